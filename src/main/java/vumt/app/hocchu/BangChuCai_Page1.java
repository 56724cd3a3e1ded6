/*
 * Shows one page of letter buttons as a fragment and opens HinhAnhScreen for the letter a user
 * taps. onCreateView finds the buttons, gives each the font at AppConstant.PATH_FONT, routes their
 * taps to onClick and creates the SoundManager that onDestroy later releases. onClick and
 * onAnimationEnd share the isClick flag and the intent field. A tap plays a sound, loads the
 * intent with the letter's uppercase and lowercase forms, and spins the button. Only when the spin
 * ends does the activity start and tapping become possible again.
 */
package vumt.app.hocchu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import vumt.app.hocchu.common.AppConstant;
import vumt.app.hocchu.utils.SoundManager;

/**
 * Serves as the click listener for every letter button and as the listener of each spin it starts,
 * so both callbacks run on this instance and read the same fields.
 */
public class BangChuCai_Page1 extends Fragment implements View.OnClickListener,
		Animator.AnimatorListener {

	/**
	 * Assigned in onCreateView; onClick spins the field matching the tapped id, so each field and
	 * its switch case must refer to the same view.
	 */
	private Button btnA, btnAW, btnAA, btnB, btnC, btnD, btnDD, btnE, btnEE,
			btnG, btnH, btnI, btnK, btnL, btnM;
	/**
	 * Holds the animator for the latest accepted tap; its end is what triggers navigation.
	 */
	private ValueAnimator anim;
	/**
	 * Spin length in milliseconds. Because taps stay blocked until the spin ends, it is also the
	 * delay between a tap and the letter's screen opening, and the time during which further taps
	 * are ignored.
	 */
	private int duration = 1200;
	/**
	 * Built in onClick and read in onAnimationEnd. Taps are refused while a spin runs, so it still
	 * holds the tapped letter when the spin finishes.
	 */
	private Intent intent;
	/**
	 * True while no spin is running. onClick clears it when it starts a spin and onAnimationEnd
	 * sets it back, so a second tap within the 1200 ms does nothing.
	 */
	private boolean isClick = true;
	private SoundManager soundManager;
	
	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must
	 * remain even though it is empty.
	 */
	public BangChuCai_Page1() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.fragment_bangchucai_page1,
				container, false);
		
		// Initialize views
		btnA = (Button) rootView.findViewById(R.id.btnA);
		btnAW = (Button) rootView.findViewById(R.id.btnAW);
		btnAA = (Button) rootView.findViewById(R.id.btnAA);
		btnB = (Button) rootView.findViewById(R.id.btnB);
		btnC = (Button) rootView.findViewById(R.id.btnC);
		btnD = (Button) rootView.findViewById(R.id.btnD);
		btnDD = (Button) rootView.findViewById(R.id.btnDD);
		btnE = (Button) rootView.findViewById(R.id.btnE);
		btnEE = (Button) rootView.findViewById(R.id.btnEE);
		btnG = (Button) rootView.findViewById(R.id.btnG);
		btnH = (Button) rootView.findViewById(R.id.btnH);
		btnI = (Button) rootView.findViewById(R.id.btnI);
		btnK = (Button) rootView.findViewById(R.id.btnK);
		btnL = (Button) rootView.findViewById(R.id.btnL);
		btnM = (Button) rootView.findViewById(R.id.btnM);

		// Set font to buttons
		btnA.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnAW.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnAA.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnB.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnC.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnD.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnDD.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnE.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnEE.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnG.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnH.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnI.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnK.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnL.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnM.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		
		// Set Listener
		btnA.setOnClickListener(this);
		btnAW.setOnClickListener(this);
		btnAA.setOnClickListener(this);
		btnB.setOnClickListener(this);
		btnC.setOnClickListener(this);
		btnD.setOnClickListener(this);
		btnDD.setOnClickListener(this);
		btnE.setOnClickListener(this);
		btnEE.setOnClickListener(this);
		btnG.setOnClickListener(this);
		btnH.setOnClickListener(this);
		btnI.setOnClickListener(this);
		btnK.setOnClickListener(this);
		btnL.setOnClickListener(this);
		btnM.setOnClickListener(this);
		
		// disable sound when button press.
		btnA.setSoundEffectsEnabled(false);
		btnAW.setSoundEffectsEnabled(false);
		btnAA.setSoundEffectsEnabled(false);
		btnB.setSoundEffectsEnabled(false);
		btnC.setSoundEffectsEnabled(false);
		btnD.setSoundEffectsEnabled(false);
		btnDD.setSoundEffectsEnabled(false);
		btnE.setSoundEffectsEnabled(false);
		btnEE.setSoundEffectsEnabled(false);
		btnG.setSoundEffectsEnabled(false);
		btnH.setSoundEffectsEnabled(false);
		btnI.setSoundEffectsEnabled(false);
		btnK.setSoundEffectsEnabled(false);
		btnL.setSoundEffectsEnabled(false);
		btnM.setSoundEffectsEnabled(false);
		// end disable sound when button press.
		
		// init SoundManager
		soundManager = new SoundManager(getActivity());
		
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the SoundManager that onCreateView created for this fragment's tap sounds.
		soundManager.destroy();
	}
	
	@Override
	public void onClick(View v) {
		// A tap that arrives while isClick is false, that is, during a spin, gets no sound,
		// animation or navigation.
		if (isClick) {
			isClick = false;
			soundManager.playSound("sounds/chonchu.mp3", false, false);
			intent = new Intent(getActivity(), HinhAnhScreen.class);
			// Every button registered in onCreateView has a case here, so anim is always a new
			// animator for the tapped button before it is configured below. Example: tapping btnAW
			// puts "Ă" and "ă" into the intent and spins btnAW.
			switch (v.getId()) {
			case R.id.btnA:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "A");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "a");
				// The spin runs from 0 to 360 degrees and ends at the angle it started from, so
				// the next spin of this button restarts at 0 with no visible jump.
				anim = ObjectAnimator.ofFloat(btnA, "rotation", 0f, 360f);
				break;
			case R.id.btnAW:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Ă");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "ă");
				anim = ObjectAnimator.ofFloat(btnAW, "rotation", 0f, 360f);
				break;
			case R.id.btnAA:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Â");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "â");
				anim = ObjectAnimator.ofFloat(btnAA, "rotation", 0f, 360f);
				break;
			case R.id.btnB:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "B");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "b");
				anim = ObjectAnimator.ofFloat(btnB, "rotation", 0f, 360f);
				break;
			case R.id.btnC:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "C");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "c");
				anim = ObjectAnimator.ofFloat(btnC, "rotation", 0f, 360f);
				break;
			case R.id.btnD:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "D");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "d");
				anim = ObjectAnimator.ofFloat(btnD, "rotation", 0f, 360f);
				break;
			case R.id.btnDD:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Đ");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "đ");
				anim = ObjectAnimator.ofFloat(btnDD, "rotation", 0f, 360f);
				break;
			case R.id.btnE:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "E");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "e");
				anim = ObjectAnimator.ofFloat(btnE, "rotation", 0f, 360f);
				break;
			case R.id.btnEE:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Ê");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "ê");
				anim = ObjectAnimator.ofFloat(btnEE, "rotation", 0f, 360f);
				break;
			case R.id.btnG:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "G");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "g");
				anim = ObjectAnimator.ofFloat(btnG, "rotation", 0f, 360f);
				break;
			case R.id.btnH:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "H");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "h");
				anim = ObjectAnimator.ofFloat(btnH, "rotation", 0f, 360f);
				break;
			case R.id.btnI:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "I");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "i");
				anim = ObjectAnimator.ofFloat(btnI, "rotation", 0f, 360f);
				break;
			case R.id.btnK:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "K");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "k");
				anim = ObjectAnimator.ofFloat(btnK, "rotation", 0f, 360f);
				break;
			case R.id.btnL:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "L");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "l");
				anim = ObjectAnimator.ofFloat(btnL, "rotation", 0f, 360f);
				break;
			case R.id.btnM:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "M");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "m");
				anim = ObjectAnimator.ofFloat(btnM, "rotation", 0f, 360f);
				break;
			}
			// A new animator is created for each accepted tap, so this listener is attached once
			// per spin and never twice to the same one.
			anim.setDuration(duration);
			anim.addListener(this);
			// start returns at once; the screen change happens later in onAnimationEnd, not here.
			anim.start();
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Taps are re-enabled before navigating, so the board responds again when the user comes
		// back to it.
		isClick = true;
		// Navigation waits for the spin to finish, which is duration ms after the tap, and is
		// dropped if the user has left the board meanwhile.
		if (isAdded()) {
			startActivity(intent);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	/**
	 * Not reached for these spins, since their repeat count is never set and so stays at zero.
	 */
	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
