/*
 * Builds each gallery item of the letter screen from an IllustrationObject. It reuses or inflates
 * item_illustration, decodes the picture from the assets, and sets the word as HTML in which
 * Util.setTextHtml has marked every letter of the chosen letter's family.
 */
package vumt.app.hocchu.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import vumt.app.hocchu.R;
import vumt.app.hocchu.bean.IllustrationObject;
import vumt.app.hocchu.utils.UCLog;
import vumt.app.hocchu.utils.Util;

/**
 * Gallery items of the letter screen: the picture, and the word with the letter marked.
 */
public class GalleryAdapter extends ArrayAdapter<IllustrationObject> {
	/**
	 * The letter whose family is marked in every word of this gallery.
	 */
	private Character letter;

	public GalleryAdapter(Context context, int resource, List<IllustrationObject> objects, Character letter) {
		super(context, resource, objects);
		this.letter = letter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a new row is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_illustration, parent, false);
		}
		IllustrationObject ill = getItem(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		try {
			// The image path is relative to the assets root, e.g. images/su_tu.png.
			InputStream is = getContext().getAssets().open(ill.getImagePath());
			image.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			// Only IOException is caught; the row still gets its word, and the failure is logged
			// only in debug builds.
			UCLog.e("GalleryAdapter", ill.getImagePath() + ": " + e.getMessage());
		}
		// Util.setTextHtml wraps each marked letter in a FONT tag, and Html.fromHtml turns those
		// tags into colour spans. For "Sư tử" with Ư, both ư and ử are marked, which gives two
		// spans.
		name.setText(Html.fromHtml(Util.setTextHtml(ill.getName(), letter)));
		return convertView;
	}
}
