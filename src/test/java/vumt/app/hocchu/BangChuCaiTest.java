/*
 * Checks the alphabet board. A tapped letter plays one sound, ignores further taps during its
 * spin, and opens HinhAnhScreen with the letter's two cases between 1100 and 1300 ms after the
 * tap. Leaving the board during a spin opens nothing.
 */
package vumt.app.hocchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vumt.app.hocchu.common.AppConstant;

public class BangChuCaiTest extends ScreenTestBase {

	@Test
	public void tappedLetterSpinsThenOpensItsScreen() throws Exception {
		BangChuCaiScreen board = open(Robolectric.setupActivity(MenuScreen.class), R.id.btnBangChuCai,
				BangChuCaiScreen.class);
		assertTap(board, R.id.btnAW, R.id.btnB, "Ă", "ă");
		assertTap(board, R.id.btnUW, R.id.btnY, "Ư", "ư");
		// Only the two accepted taps are recorded; the ignored taps add no sound, and the first
		// entry is the selection sound.
		assertEquals(asset("sounds/chonchu.mp3"), played.get(0));
		assertEquals(2, played.size());
	}

	@Test
	public void leavingTheBoardDuringASpinOpensNothing() {
		ActivityController<BangChuCaiScreen> controller = launch(BangChuCaiScreen.class, new Intent());
		BangChuCaiScreen board = controller.get();
		// The second tap falls inside the first tap's spin, so only one spin is pending when the
		// board is torn down.
		board.findViewById(R.id.btnAW).performClick();
		board.findViewById(R.id.btnUW).performClick();
		controller.pause().stop().destroy();
		// 1300 ms covers a whole spin; because the activity is destroyed, the delayed start must
		// not happen.
		pass(1300);
		assertNull(shadowOf(board).getNextStartedActivity());
	}

	private void assertTap(BangChuCaiScreen board, int buttonId, int otherId, String upper, String lower) {
		board.findViewById(buttonId).performClick();
		// Another tap on the page during the spin is ignored: no sound, no second screen.
		board.findViewById(otherId).performClick();
		// At 1100 ms the spin is still running, so no screen has started yet.
		pass(1100);
		assertNull(shadowOf(board).getNextStartedActivity());
		pass(200);
		Intent intent = shadowOf(board).getNextStartedActivity();
		assertEquals(HinhAnhScreen.class.getName(), intent.getComponent().getClassName());
		assertEquals(upper, intent.getStringExtra(AppConstant.KEY_ALPHABET_UPPERCASE));
		assertEquals(lower, intent.getStringExtra(AppConstant.KEY_ALPHABET_LOWERCASE));
		// Exactly one screen is started per accepted tap.
		assertNull(shadowOf(board).getNextStartedActivity());
	}
}
