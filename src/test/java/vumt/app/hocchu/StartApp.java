/*
 * Finds the launcher activity by querying the package manager for MAIN and LAUNCHER in this
 * package. It then starts that activity through Robolectric and prints its visible view tree, one
 * line per view that has an id, with the text of each TextView.
 */
package vumt.app.hocchu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: finds the launcher activity in the manifest, starts it and prints what its
 * screen shows. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Takes the first match; if the manifest declares no launcher, get(0) throws.
		ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		// asSubclass throws ClassCastException if the declared class is not an Activity.
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
		System.out.println("Started " + info.activityInfo.name);
		print(activity.findViewById(android.R.id.content));
	}

	private void print(View view) {
		// A hidden or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view without an id is not printed, but its children are still visited.
		if (view.getId() != View.NO_ID) {
			// Buttons are TextViews, so their labels print too.
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
