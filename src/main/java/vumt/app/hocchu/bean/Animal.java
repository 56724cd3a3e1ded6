package vumt.app.hocchu.bean;

import android.widget.Button;

/**
 * One moving button of the game, with the letter it carries ("" until dealt) and whether it is
 * left blank.
 */
public class Animal {
	public Button button;
	public boolean isEmpty;
	public String text;

	public Animal(Button button, boolean isEmpty, String text) {
		this.button = button;
		this.isEmpty = isEmpty;
		this.text = text;
	}
}
