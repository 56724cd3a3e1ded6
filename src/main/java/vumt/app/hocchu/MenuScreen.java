/*
 * Menu shown at launch. Both buttons send their clicks to this activity's onClick, which picks the
 * screen to start by the tapped view's id.
 */
package vumt.app.hocchu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: opens the alphabet board or the game.
 */
public class MenuScreen extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		// This activity is the listener for both buttons, so onClick must tell them apart by id.
		findViewById(R.id.btnBangChuCai).setOnClickListener(this);
		findViewById(R.id.btnTroChoi).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBangChuCai:
			startActivity(new Intent(this, BangChuCaiScreen.class));
			break;
		case R.id.btnTroChoi:
			startActivity(new Intent(this, TroChoiScreen.class));
			break;
		// Ids other than the two buttons are ignored, so any new button needs its own case.
		default:
			break;
		}
	}
}
