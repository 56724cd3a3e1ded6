/*
 * Shows a second page of letter buttons in the same way, with its own buttons and layout but the
 * same flow. onCreateView finds the 14 buttons, applies the font at AppConstant.PATH_FONT, sends
 * their taps to onClick and creates a SoundManager, which onDestroy releases. A tap that isClick
 * allows plays a sound, fills the intent with the letter's two cases and spins the button.
 * onAnimationEnd then lifts the block and opens HinhAnhScreen.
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
 * Acts as the listener both for button taps and for the spins those taps start, so onClick and
 * onAnimationEnd work on the same fields.
 */
public class BangChuCai_Page2 extends Fragment implements View.OnClickListener,
	Animator.AnimatorListener {
	
	/**
	 * Set in onCreateView; each field is the view that its case in onClick rotates.
	 */
	private Button btnN, btnO, btnOO, btnOW, btnP, btnQ, btnR, btnS, btnT, btnU, btnUW, btnV, btnX, btnY;
	/**
	 * Holds the animator for the most recent accepted tap, whose end leads to navigation.
	 */
	private ValueAnimator anim;
	/**
	 * Milliseconds per spin; also how long after a tap the letter's screen opens and how long new
	 * taps are ignored.
	 */
	private int duration = 1200;
	/**
	 * Written by onClick and consumed by onAnimationEnd. No tap can replace it mid-spin, because
	 * isClick blocks taps until the spin ends.
	 */
	private Intent intent;
	/**
	 * Cleared by onClick when a spin begins and set again by onAnimationEnd, so one spin and one
	 * navigation happen per tap.
	 */
	private boolean isClick = true;
	private SoundManager soundManager;
	
	/**
	 * Keeps the public no-argument constructor that Android needs to recreate the fragment.
	 */
	public BangChuCai_Page2() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is not attached here; the fragment manager places it into container.
		View rootView = inflater.inflate(R.layout.fragment_bangchucai_page2,
				container, false);

		// Initialize views
		btnN = (Button) rootView.findViewById(R.id.btnN);
		btnO = (Button) rootView.findViewById(R.id.btnO);
		btnOO = (Button) rootView.findViewById(R.id.btnOO);
		btnOW = (Button) rootView.findViewById(R.id.btnOW);
		btnP = (Button) rootView.findViewById(R.id.btnP);
		btnQ = (Button) rootView.findViewById(R.id.btnQ);
		btnR = (Button) rootView.findViewById(R.id.btnR);
		btnS = (Button) rootView.findViewById(R.id.btnS);
		btnT = (Button) rootView.findViewById(R.id.btnT);
		btnU = (Button) rootView.findViewById(R.id.btnU);
		btnUW = (Button) rootView.findViewById(R.id.btnUW);
		btnV = (Button) rootView.findViewById(R.id.btnV);
		btnX = (Button) rootView.findViewById(R.id.btnX);
		btnY = (Button) rootView.findViewById(R.id.btnY);
		
		// Set font to buttons
		btnN.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnO.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnOO.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnOW.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnP.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnQ.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnR.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnS.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnT.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnU.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnUW.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnV.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnX.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));
		btnY.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppConstant.PATH_FONT));

		// Set Listener
		btnN.setOnClickListener(this);
		btnO.setOnClickListener(this);
		btnOO.setOnClickListener(this);
		btnOW.setOnClickListener(this);
		btnP.setOnClickListener(this);
		btnQ.setOnClickListener(this);
		btnR.setOnClickListener(this);
		btnS.setOnClickListener(this);
		btnT.setOnClickListener(this);
		btnU.setOnClickListener(this);
		btnUW.setOnClickListener(this);
		btnV.setOnClickListener(this);
		btnX.setOnClickListener(this);
		btnY.setOnClickListener(this);
		
		// disable sound when button press.
		btnN.setSoundEffectsEnabled(false);
		btnO.setSoundEffectsEnabled(false);
		btnOO.setSoundEffectsEnabled(false);
		btnOW.setSoundEffectsEnabled(false);
		btnP.setSoundEffectsEnabled(false);
		btnQ.setSoundEffectsEnabled(false);
		btnR.setSoundEffectsEnabled(false);
		btnS.setSoundEffectsEnabled(false);
		btnT.setSoundEffectsEnabled(false);
		btnU.setSoundEffectsEnabled(false);
		btnUW.setSoundEffectsEnabled(false);
		btnV.setSoundEffectsEnabled(false);
		btnX.setSoundEffectsEnabled(false);
		btnY.setSoundEffectsEnabled(false);
		// end disable sound when button press.
		
		soundManager = new SoundManager(getActivity());
		
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the SoundManager that onCreateView made for this page.
		soundManager.destroy();
	}
	
	@Override
	public void onClick(View v) {
		// During a spin isClick is false, so the tap is dropped entirely.
		if (isClick) {
			isClick = false;
			soundManager.playSound("sounds/chonchu.mp3", false, false);
			
			intent = new Intent(getActivity(), HinhAnhScreen.class);
			// Each of the 14 registered buttons has a case, so anim is always assigned for the
			// tapped button. Example: tapping btnOW sends "Ơ" and "ơ" and rotates btnOW.
			switch (v.getId()) {
			case R.id.btnN:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "N");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "n");
				// Rotating from 0 to 360 degrees leaves the button upright again, so a later spin
				// starting at 0 shows no jump.
				anim = ObjectAnimator.ofFloat(btnN, "rotation", 0f, 360f);
				break;
			case R.id.btnO:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "O");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "o");
				anim = ObjectAnimator.ofFloat(btnO, "rotation", 0f, 360f);
				break;
			case R.id.btnOO:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Ô");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "ô");
				anim = ObjectAnimator.ofFloat(btnOO, "rotation", 0f, 360f);
				break;
			case R.id.btnOW:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Ơ");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "ơ");
				anim = ObjectAnimator.ofFloat(btnOW, "rotation", 0f, 360f);
				break;
			case R.id.btnP:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "P");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "p");
				anim = ObjectAnimator.ofFloat(btnP, "rotation", 0f, 360f);
				break;
			case R.id.btnQ:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Q");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "q");
				anim = ObjectAnimator.ofFloat(btnQ, "rotation", 0f, 360f);
				break;
			case R.id.btnR:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "R");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "r");
				anim = ObjectAnimator.ofFloat(btnR, "rotation", 0f, 360f);
				break;
			case R.id.btnS:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "S");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "s");
				anim = ObjectAnimator.ofFloat(btnS, "rotation", 0f, 360f);
				break;
			case R.id.btnT:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "T");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "t");
				anim = ObjectAnimator.ofFloat(btnT, "rotation", 0f, 360f);
				break;
			case R.id.btnU:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "U");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "u");
				anim = ObjectAnimator.ofFloat(btnU, "rotation", 0f, 360f);
				break;
			case R.id.btnUW:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Ư");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "ư");
				anim = ObjectAnimator.ofFloat(btnUW, "rotation", 0f, 360f);
				break;
			case R.id.btnV:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "V");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "v");
				anim = ObjectAnimator.ofFloat(btnV, "rotation", 0f, 360f);
				break;
			case R.id.btnX:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "X");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "x");
				anim = ObjectAnimator.ofFloat(btnX, "rotation", 0f, 360f);
				break;
			case R.id.btnY:
				intent.putExtra(AppConstant.KEY_ALPHABET_UPPERCASE, "Y");
				intent.putExtra(AppConstant.KEY_ALPHABET_LOWERCASE, "y");
				anim = ObjectAnimator.ofFloat(btnY, "rotation", 0f, 360f);
				break;
			}
			anim.setDuration(duration);
			// Each spin is a new animator, so the listener is added exactly once per animation.
			anim.addListener(this);
			// This returns immediately; opening the letter's screen waits for onAnimationEnd.
			anim.start();
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Taps are allowed again before starting the activity, so the page is usable when the user
		// returns.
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
	 * These spins keep the default repeat count of zero, so this is not called.
	 */
	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
