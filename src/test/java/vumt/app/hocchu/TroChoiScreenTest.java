/*
 * Plays the game screen through its buttons and clock. Tapping Play deals letters to five animal
 * buttons and shows three target letters in tv01 to tv03. Touching the animal that holds the
 * current target scores +100; touching any other animal scores -10. Each touch floats its score as
 * a label. The score starts at 100, and the timer counts down from 15. The tests check the win
 * dialog after all three targets, the lose dialog when time runs out, replay, leaving, and how far
 * an animal moves on a wide screen.
 */
package vumt.app.hocchu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

public class TroChoiScreenTest extends ScreenTestBase {
	/**
	 * The five moving animals. The helpers search them in this order, so animal(..., false)
	 * returns the first animal that does not hold the letter, whether it is blank or holds another
	 * letter.
	 */
	private static final int[] ANIMALS = { R.id.btnCa1, R.id.btnCa2, R.id.btnRua, R.id.btnSua1, R.id.btnSua2 };

	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	private TroChoiScreen play(TroChoiScreen game) {
		game.findViewById(R.id.btnPlay).performClick();
		return game;
	}

	private String target(TroChoiScreen game, int position) {
		return text(game.findViewById(new int[] { R.id.tv01, R.id.tv02, R.id.tv03 }[position]));
	}

	/** The animal that carries the letter, or one that does not. */
	private Button animal(TroChoiScreen game, String letter, boolean carries) {
		for (int id : ANIMALS) {
			Button button = (Button) game.findViewById(id);
			if (text(button).equals(letter) == carries) {
				return button;
			}
		}
		// Reached only when no animal matches, for example when no animal holds the target.
		throw new AssertionError(letter);
	}

	/** Touches and taps an animal, and returns the label that the touch floats. */
	private TextView tap(TroChoiScreen game, Button button) {
		// onTouch is called directly because performClick delivers no touch. ACTION_DOWN adds the
		// floating label as the container's last child, so the label is read before the click.
		game.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ViewGroup container = (ViewGroup) game.findViewById(R.id.container);
		TextView label = (TextView) container.getChildAt(container.getChildCount() - 1);
		button.performClick();
		return label;
	}

	private void findAll(TroChoiScreen game, int from) {
		for (int i = from; i < 3; i++) {
			// Finds the targets from position from up to 2, in order, each through the animal that
			// holds it.
			assertEquals("+100", text(tap(game, animal(game, target(game, i), true))));
		}
	}

	/** One animal holds the target, two hold other letters, two are blank. */
	private void assertDealt(TroChoiScreen game, String target) {
		List<String> targets = Arrays.asList(target(game, 0), target(game, 1), target(game, 2));
		int carrying = 0, blank = 0, others = 0;
		for (int id : ANIMALS) {
			String letter = text(game.findViewById(id));
			if (letter.equals(target)) {
				carrying++;
			} else if (letter.isEmpty()) {
				blank++;
			} else if (!targets.contains(letter)) {
				others++;
			}
		}
		// The three counts add up to 5 only if no animal holds another target, so [1, 2, 2] also
		// rules that out.
		assertEquals(Arrays.asList(1, 2, 2), Arrays.asList(carrying, blank, others));
	}

	private Dialog assertDialog(int background, String points, String found) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(points, text(dialog.findViewById(R.id.tv_result_diem)));
		assertEquals(found, text(dialog.findViewById(R.id.tv_result_dung)));
		View layout = dialog.findViewById(R.id.relayout_dialog);
		// The background's resource id tells the win dialog from the lose dialog.
		assertEquals(background, shadowOf(layout.getBackground()).getCreatedFromResId());
		return dialog;
	}

	@Test
	public void roundIsPlayedWonAndReplayed() throws Exception {
		TroChoiScreen game = play(open(Robolectric.setupActivity(MenuScreen.class), R.id.btnTroChoi, TroChoiScreen.class));
		pass(600);
		// 600 ms after Play, the timer still reads 15.
		assertEquals("15", text(game.findViewById(R.id.text_timer)));
		// The second recorded sound is the background music.
		assertEquals(asset("sounds/background_sound_game.mp3"), played.get(1));
		assertDealt(game, target(game, 0));

		TextView label = tap(game, animal(game, target(game, 0), false));
		assertEquals("-10", text(label));
		// A wrong touch takes the score from 100 to 90.
		assertEquals("90", text(game.findViewById(R.id.text_point)));
		// The label appears halfway down the play area and rises 100 px.
		int spot = (game.findViewById(R.id.container).getHeight() - game.findViewById(R.id.rootTop).getHeight()) / 2;
		pass(1600);
		assertEquals(spot - 100, label.getTop() + (int) label.getTranslationY());

		assertEquals("+100", text(tap(game, animal(game, target(game, 0), true))));
		assertDealt(game, target(game, 1));
		// A wrong touch after a right one floats "-10".
		assertEquals("-10", text(tap(game, animal(game, target(game, 1), false))));
		findAll(game, 1);
		// The score runs 100 − 10 + 100 − 10 + 100 + 100 = 380, with all 3 targets found.
		Dialog dialog = assertDialog(R.drawable.background_dialog_win, "380", "3");

		dialog.findViewById(R.id.btn_replay).performClick();
		assertFalse(dialog.isShowing());
		// Replay closes the dialog and resets the score to 100.
		assertEquals("100", text(game.findViewById(R.id.text_point)));
		pass(600);
		assertEquals("15", text(game.findViewById(R.id.text_timer)));
		assertDealt(game, target(game, 0));
		game.findViewById(R.id.btnHome).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void timeRunningOutLosesWithTheScoreNeverBelowZero() {
		TroChoiScreen game = play(start(TroChoiScreen.class, new Intent()));
		// Eleven wrong touches would give 100 − 110 = −10, but the score stops at 0.
		for (int i = 0; i < 11; i++) {
			tap(game, animal(game, target(game, 0), false));
		}
		assertEquals("0", text(game.findViewById(R.id.text_point)));
		// 16.5 s outlasts the 15 s timer, so the lose dialog shows 0 points and 0 found.
		pass(16500);
		Dialog dialog = assertDialog(R.drawable.background_dialog_lost, "0", "0");
		dialog.findViewById(R.id.btn_menu).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void timeRunningOutLosesWhenTheLastTickIsLate() {
		TroChoiScreen game = play(start(TroChoiScreen.class, new Intent()));
		pass(14600);
		assertEquals("01", text(game.findViewById(R.id.text_timer)));
		// The clock jumps 1.5 s without the looper running, so the tick that would show 00 is
		// late. The next 10 ms step must still end the round.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		pass(10);
		assertDialog(R.drawable.background_dialog_lost, "100", "0");
	}

	@Test
	public void leavingTheGameStopsEveryAnimal() {
		ActivityController<TroChoiScreen> controller = launch(TroChoiScreen.class, new Intent());
		TroChoiScreen game = play(controller.get());
		pass(100);
		controller.pause();
		float[] places = places(game);
		pass(500);
		// After pause, no animal moves at all over 500 ms; the tolerance is 0.
		assertArrayEquals(places, places(game), 0);
	}

	/** Where each animal has moved to, across and down. */
	private float[] places(TroChoiScreen game) {
		float[] places = new float[ANIMALS.length * 2];
		for (int i = 0; i < ANIMALS.length; i++) {
			View animal = game.findViewById(ANIMALS[i]);
			places[2 * i] = animal.getTranslationX();
			places[2 * i + 1] = animal.getTranslationY();
		}
		return places;
	}

	@Test
	public void findingTheLastLetterInTheLastSecondWins() {
		TroChoiScreen game = play(start(TroChoiScreen.class, new Intent()));
		// After 15.6 s the timer reads 00, but the round is still open.
		pass(15600);
		assertEquals("00", text(game.findViewById(R.id.text_timer)));
		findAll(game, 0);
		// Three right touches score 100 + 3 × 100 = 400.
		assertDialog(R.drawable.background_dialog_win, "400", "3");
		pass(1000);
		// The timer ends later without showing a lose dialog on top of the win dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp")
	public void milkSweepsDownWithinThePlayAreaOfAWideScreen() {
		TroChoiScreen game = play(start(TroChoiScreen.class, new Intent()));
		View milk = game.findViewById(R.id.btnSua1);
		// The lowest point that milk can reach while staying inside the container.
		int bottom = game.findViewById(R.id.container).getHeight() - milk.getHeight();
		float lowest = 0;
		for (int i = 0; i < 40; i++) {
			pass(100);
			lowest = Math.max(lowest, milk.getTranslationY());
		}
		// Sampled every 100 ms for 4 s, the milk's lowest point must stay within the play area and
		// reach past 95% of it.
		assertTrue(lowest <= bottom && lowest > bottom * 0.95);
	}
}
