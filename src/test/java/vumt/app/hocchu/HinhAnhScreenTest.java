/*
 * Opens HinhAnhScreen directly with an intent that carries both letter extras. It checks the
 * letter display, the gallery built from AppConstant's table with the letter's family marked, the
 * arrows that step through the words and turn off at either end, and the sounds, ads and home
 * button. A letter with no words, F, must give an empty gallery and must not close the screen when
 * its sound fails.
 */
package vumt.app.hocchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import vumt.app.hocchu.common.AppConstant;

public class HinhAnhScreenTest extends ScreenTestBase {

	private HinhAnhScreen open(String upper, String lower) {
		Intent intent = new Intent().putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, upper)
				.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, lower);
		return start(HinhAnhScreen.class, intent);
	}

	@Test
	public void showsTheLetterAndStepsThroughItsWords() throws Exception {
		HinhAnhScreen screen = open("Ư", "ư");
		// The uppercase letter is shown exactly as passed in the intent.
		assertEquals("Ư", ((TextView) screen.findViewById(R.id.imgUppercase)).getText().toString());
		// As drawn: after the button's transformation (a theme's all caps), if it has one.
		TextView lower = (TextView) screen.findViewById(R.id.imgLowercase);
		CharSequence drawn = lower.getTransformationMethod() == null ? lower.getText()
				: lower.getTransformationMethod().getTransformation(lower.getText(), lower);
		assertEquals("ư", drawn.toString());

		ViewGroup gallery = (ViewGroup) screen.findViewById(R.id.gallery);
		// Ư has two words in the table, so the gallery has two items.
		assertEquals(2, gallery.getChildCount());
		TextView name = (TextView) gallery.getChildAt(0).findViewById(R.id.name);
		assertEquals("Sư tử", name.getText().toString());
		// The two letters of the family are marked, nothing else.
		Spanned marked = (Spanned) name.getText();
		ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
		// "Sư tử" has two letters of the Ư family, ư and ử, and so two spans; the first span
		// covers the ư in "Sư".
		assertEquals(2, spans.length);
		assertEquals("ư", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString());
		// The picture, images/su_tu.png, was decoded and set.
		assertTrue(((ImageView) gallery.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);

		View left = screen.findViewById(R.id.left_arrow);
		View right = screen.findViewById(R.id.right_arrow);
		// On the first item, only the right arrow is enabled.
		assertFalse(left.isEnabled());
		assertTrue(right.isEnabled());
		int middle = gallery.getChildAt(0).getLeft();
		right.performClick();
		pass(100);
		// After one step right, the second item sits where the first one was, so the gallery moved
		// by exactly one item.
		assertEquals(middle, gallery.getChildAt(1).getLeft());
		assertTrue(left.isEnabled());
		assertFalse(right.isEnabled());
		left.performClick();
		pass(100);
		assertFalse(left.isEnabled());
		assertTrue(right.isEnabled());
		// By this point the recorded sounds include chonchu.mp3 as the second entry.
		assertEquals(asset("sounds/chonchu.mp3"), played.get(1));

		screen.findViewById(R.id.btnSound).performClick();
		// The sound button plays the letter's own sound, sounds/UW.mp3 for Ư.
		assertEquals(asset("sounds/UW.mp3"), played.get(2));
		assertEquals(3, played.size());

		// No ad ever loads: the banner stays empty, or the interstitial's failure is logged.
		assertTrue(((ViewGroup) screen.findViewById(R.id.layout_ads)).getChildCount() == 1
				|| ShadowLog.getLogsForTag("A0_error_ads_full_screen").get(0).msg.equals("No fill"));

		screen.findViewById(R.id.btnHome).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void letterWithoutWordsLeavesAnEmptyGallery() {
		HinhAnhScreen screen = open("F", "f");
		// F is not in listLetters, so no items are made.
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.gallery)).getChildCount());
		// The arrow must cope with an empty gallery.
		screen.findViewById(R.id.right_arrow).performClick();
		// F has no sound: the player fails to open it, and the screen stays.
		screen.findViewById(R.id.btnSound).performClick();
		// Opening the missing asset fails before any data source reaches a player, so nothing is
		// recorded.
		assertTrue(played.isEmpty());
		assertFalse(screen.isFinishing());
	}
}
