// Stand-in for the EcoGallery library (not served by any reachable registry): the base of the
// gallery. It holds the selected position and, like an AdapterView, tells its listener of a
// change after the current call returns.
package us.feras.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemSelectedListener {
		void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

		void onNothingSelected(EcoGalleryAdapterView<?> parent);
	}

	int selectedPosition = -1;
	private int notifiedPosition = -1;
	private OnItemSelectedListener onItemSelectedListener;
	private final Runnable selectionNotifier = new Runnable() {
		@Override
		public void run() {
			if (selectedPosition == notifiedPosition) {
				return;
			}
			notifiedPosition = selectedPosition;
			if (onItemSelectedListener == null) {
				return;
			}
			if (selectedPosition >= 0) {
				onItemSelectedListener.onItemSelected(EcoGalleryAdapterView.this, getChildAt(selectedPosition),
						selectedPosition, selectedPosition);
			} else {
				onItemSelectedListener.onNothingSelected(EcoGalleryAdapterView.this);
			}
		}
	};

	public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	void select(int position) {
		selectedPosition = position;
		requestLayout();
		removeCallbacks(selectionNotifier);
		post(selectionNotifier);
	}
}
