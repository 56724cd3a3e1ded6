// Stand-in for the EcoGallery library (not served by any reachable registry): a small gallery
// that shows its adapter's item views in a row, the selected one in the middle.
package us.feras.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> {
	private int spacing;

	public EcoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(SpinnerAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		select(adapter.getCount() > 0 ? 0 : -1);
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
		requestLayout();
	}

	public void setSelection(int position) {
		select(Math.min(position, getChildCount() - 1));
	}

	/**
	 * Scrolls by px, a positive distance toward earlier items, and selects the item it lands on:
	 * at least one item away, and no further than the ends.
	 */
	public void moveItemDistance(int px) {
		View child = getChildAt(Math.max(selectedPosition, 0));
		int step = (child != null && child.getWidth() > 0 ? child.getWidth() : Math.abs(px)) + spacing;
		int items = Math.max(1, Math.round(Math.abs(px) / (float) step));
		int position = selectedPosition - Integer.signum(px) * items;
		select(Math.min(Math.max(position, 0), getChildCount() - 1));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			height = Math.max(height, getChildAt(i).getMeasuredHeight());
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int center = (r - l) / 2;
		int selected = Math.max(selectedPosition, 0);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int left = center - width / 2 + (i - selected) * (width + spacing);
			child.layout(left, 0, left + width, child.getMeasuredHeight());
		}
	}
}
