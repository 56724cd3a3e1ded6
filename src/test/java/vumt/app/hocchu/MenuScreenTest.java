/*
 * Checks that each menu button starts its own screen; ScreenTestBase.open taps the button, matches
 * the started class and launches it.
 */
package vumt.app.hocchu;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuScreenTest extends ScreenTestBase {

	@Test
	public void eachButtonOpensItsScreen() {
		MenuScreen menu = Robolectric.setupActivity(MenuScreen.class);
		open(menu, R.id.btnBangChuCai, BangChuCaiScreen.class);
		open(menu, R.id.btnTroChoi, TroChoiScreen.class);
	}
}
