/*
 * Runs a letter-hunt game. Three distinct target letters are drawn into listChars and shown in
 * tv1..tv3. Five buttons move back and forth, and each round they show the current target, two
 * decoys, or nothing. Play starts the animators, a 16-second CountDownTimer and background sound;
 * each click is scored in onClick, while onTouch, which runs first for the same press, floats a
 * "+100" or "-10" label. currentPosition is the shared cursor into listChars: it picks the target,
 * the highlighted box and the win condition, and the timer running out ends the round with a loss
 * dialog.
 */
package vumt.app.hocchu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jakewharton.nineoldandroids.sample.droidflakes.FlakeView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vumt.app.hocchu.bean.Animal;
import vumt.app.hocchu.common.AppConstant;
import vumt.app.hocchu.utils.SoundManager;

public class TroChoiScreen extends Activity implements OnClickListener, AnimatorListener, OnTouchListener{
	private RelativeLayout container,root_container,rootTop;
	private Button btnCa1,btnCa2,btnRua,btnSua1,btnSua2,btnPlay,btnHome;
	private TextView tv1,tv2,tv3,text_point,text_timer,tvPoint;
	private ValueAnimator animCa1,animCa2,animRua,animSua1,animSua2,animTextTrans,animTextAlpha;
	/**
	 * Milliseconds for one pass of each moving button; the animators reverse after each pass, so
	 * btnCa1 takes 4.5 s one way and 9 s for a round trip.
	 */
	private int durationCa1 = 4500;
	private int durationCa2 = 3200;
	private int durationRua = 6000;
	private int durationSua1 = 3500;
	private int durationSua2 = 4500;
	private int durationTextTrans = 1500;
	private int durationTextAlpha = 2000;
	/**
	 * Flipped on every reversal of the matching animator to choose which image that button shows
	 * next.
	 */
	private boolean styleCa1 = false;
	private boolean styleCa2 = false;
	private boolean styleRua = false;
	
	/**
	 * Rebuilt each round by resetList in the fixed order Ca1, Ca2, Sua1, Sua2, Rua, so indexes 0
	 * to 4 drawn by nextInt(5) always name the same buttons.
	 */
	private List<Animal> listAnimals;
	private Random rnd = new Random();
	
	private ImageView animation_rongreu;
	private AnimationDrawable frameAnimation;
	private CountDownTimer countDownTimer;
	private boolean blink;
	private SoundManager soundManagerBG,soundManager;
	private RelativeLayout layoutADS;
	private AdView adView;
	
	/**
	 * The round lasts 16 s; once less than 5 s remain, the timer text starts blinking.
	 */
	private long totalTimeCountInMilliseconds = 16 * 1000;
	private long timeBlinkInMilliseconds = 5 * 1000;
	
	private String randomLetters = "AĂÂBCDĐEÊGHIKLMNOÔƠPQRSTUƯVXY";	
	/**
	 * Index into listChars of the letter being sought; it runs from 0 to 3, and 3 means all
	 * letters are found.
	 */
	private int currentPosition = 0;
	/**
	 * Starts at 100, gains 100 per hit and loses 10 per miss while above zero; every step is a
	 * multiple of 10, so it never drops below zero.
	 */
	private int point = 100;
	private FlakeView flakeView;
	private List<Character> listChars ;
	
	private long seconds = 0;
	/**
	 * Stay -1 until the first press; onTouch then sets them to the label position.
	 */
	private int touchX = -1;
	private int touchY = -1;

	/**
	 * The lists and SoundManager fields are created before initView, and initView must run before
	 * the two setup calls because both write into the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trochoi);
		
		listAnimals = new ArrayList<Animal>();
		soundManagerBG = new SoundManager(this);
		soundManager = new SoundManager(this);
		listChars = new ArrayList<Character>();
		initView();
		setupTextBoxRandom();		
		setupTextButtonRandom();
		
		/**** Setup AD */
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AppConstant.AD_UNIT_ID);
		layoutADS = (RelativeLayout) findViewById(R.id.layout_ads);
		// Add AdView to RelativeLayout
		layoutADS.addView(adView);
		// Init Ad Request
		AdRequest adRequest;
		// Test mode registers the emulator and one hashed device id as test devices; otherwise a
		// plain request is sent.
		if (AppConstant.isTestMode) {
			adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice(AppConstant.HASHED_DEVICE_ID_GALAXY_TAB_3).build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		// Start loading ad to AdView
		adView.loadAd(adRequest);
	}
	
	/**
	 * Appends three letters, each different from those already added because the growing list
	 * itself is passed as the exclusion list, then shows them by index. The list must be empty on
	 * entry, or indexes 0 to 2 would still show the old letters.
	 */
	private void setupTextBoxRandom() {
		for (int i = 0; i < 3; i++) {
			Character c = getCharRandom(randomLetters,listChars);
			listChars.add(c);
		}
		tv1.setText("" + listChars.get(0));
		tv2.setText("" + listChars.get(1));
		tv3.setText("" + listChars.get(2));
	}

	/**
	 * Deals one round: two distinct random slots get no text, a third distinct slot gets the
	 * current target, and the other two get decoys. Example: n1 = 1 and n2 = 4 leave btnCa2 and
	 * btnRua blank, n3 = 2 puts the target on btnSua1, and the fill loops give c1 to index 0
	 * (btnCa1) and c2 to index 3 (btnSua2).
	 */
	private void setupTextButtonRandom() {
		// Clearing first keeps resetList from appending five more entries after the old five,
		// which would leave indexes 0 to 4 pointing at the previous round's Animal objects.
		if (listAnimals.size() > 0) {
			listAnimals.clear();
		}

		resetList();

		Random r = new Random();
		int n1 = r.nextInt(5);
		int n2;
		do {
			n2 = r.nextInt(5);
		} while (n1==n2);
		listAnimals.get(n1).isEmpty = true;
		listAnimals.get(n2).isEmpty = true;				
		int n3;
		do {
			n3 = r.nextInt(5);
		} while (n3==n1||n3==n2);		
		listAnimals.get(n3).text = "" + listChars.get(currentPosition);
		// Decoys are drawn against a copy holding all three targets, so no decoy matches any
		// target; c1 is not added to that copy, so the loop below redraws c2 until it differs from
		// c1.
		List<Character> listCharTemp = new ArrayList<Character>(listChars);
		Character c1 = getCharRandom(randomLetters,listCharTemp);
		Character c2;
		do{
			c2 = getCharRandom(randomLetters,listCharTemp);
		}while(c1.equals(c2));
		
		// Exactly three slots are non-empty and the target slot already has text, so this loop and
		// the next each fill the first still-blank slot, which places both decoys.
		for (int i = 0; i < listAnimals.size(); i++) {
			Animal ani = listAnimals.get(i);
			if (!ani.isEmpty) {
				if (ani.text.equals("")) {
					ani.text = c1+"";
					break;
				}
			}
		}
		
		for (int i = 0; i < listAnimals.size(); i++) {
			Animal ani = listAnimals.get(i);
			if (!ani.isEmpty) {
				if (ani.text.equals("")) {
					ani.text = c2+"";
					break;
				}
			}
		}		
		// Only the current box is turned yellow here; earlier boxes stay yellow until replay sets
		// all three back to black.
		if (currentPosition==0) {
			tv1.setTextColor(Color.YELLOW);
		} else if(currentPosition==1){
			tv2.setTextColor(Color.YELLOW);
		}else if(currentPosition==2){
			tv3.setTextColor(Color.YELLOW);
		}				
		// Each Animal is matched to its button by view id; blank slots set the text to an empty
		// string, clearing the previous round's letter.
		for (int i = 0; i < listAnimals.size(); i++) {
			Animal ani = listAnimals.get(i);
			if (ani.button.getId()==btnCa1.getId()) {
				btnCa1.setText(ani.text);
			}else if (ani.button.getId()==btnCa2.getId()) {
				btnCa2.setText(ani.text);
			}else if (ani.button.getId()==btnSua1.getId()) {
				btnSua1.setText(ani.text);
			}else if (ani.button.getId()==btnSua2.getId()) {
				btnSua2.setText(ani.text);
			}else if (ani.button.getId()==btnRua.getId()) {
				btnRua.setText(ani.text);
			}
		}
	}
	
	/**
	 * Draws random chars from the pool until one is not in the list; with an empty list, the first
	 * draw is returned. The loop ends only while the list leaves some pool letter out, which holds
	 * here because the list never has more than three entries.
	 */
	private Character getCharRandom(String chars,List<Character> list){
		Character c;
		if (list.size()==0) {
			c = chars.charAt(rnd.nextInt(chars.length()));
		}else{
			do{
				c = chars.charAt(rnd.nextInt(chars.length()));
			}while(hasCharacter(list,c));
		}
		return c;
	}
	
	/**
	 * Linear scan with equals, so a boxed Character is matched by value.
	 */
	private boolean hasCharacter(List<Character> list, Character c) {
		for (int i = 0; i < list.size(); i++) {
			if (c.equals(list.get(i))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Makes this activity the click listener for all buttons and the touch listener for the five
	 * moving ones; the game views and the FlakeView stay hidden until Play.
	 */
	private void initView() {
		container = (RelativeLayout) findViewById(R.id.container);
		root_container = (RelativeLayout) findViewById(R.id.root_container);
		rootTop = (RelativeLayout) findViewById(R.id.rootTop);
		flakeView = new FlakeView(this);
		root_container.addView(flakeView);
		
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnHome = (Button) findViewById(R.id.btnHome);
		btnCa1 = (Button) findViewById(R.id.btnCa1);
		btnCa2 = (Button) findViewById(R.id.btnCa2);
		btnRua = (Button) findViewById(R.id.btnRua);
		btnSua1 = (Button) findViewById(R.id.btnSua1);
		btnSua2 = (Button) findViewById(R.id.btnSua2);

		btnCa1.setOnClickListener(this);
		btnCa2.setOnClickListener(this);
		btnRua.setOnClickListener(this);
		btnSua1.setOnClickListener(this);
		btnSua2.setOnClickListener(this);
		
		btnCa1.setOnTouchListener(this);
		btnCa2.setOnTouchListener(this);
		btnSua1.setOnTouchListener(this);
		btnSua2.setOnTouchListener(this);
		btnRua.setOnTouchListener(this);
		
		btnPlay.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		btnCa1.setVisibility(View.INVISIBLE);
		btnCa2.setVisibility(View.INVISIBLE);
		btnRua.setVisibility(View.INVISIBLE);
		btnSua1.setVisibility(View.INVISIBLE);
		btnSua2.setVisibility(View.INVISIBLE);
		flakeView.setVisibility(View.INVISIBLE);

		tv1 = (TextView) findViewById(R.id.tv01);
		tv2 = (TextView) findViewById(R.id.tv02);
		tv3 = (TextView) findViewById(R.id.tv03);

		tv1.setVisibility(View.INVISIBLE);
		tv2.setVisibility(View.INVISIBLE);
		tv3.setVisibility(View.INVISIBLE);

		text_point = (TextView) findViewById(R.id.text_point);
		text_timer = (TextView) findViewById(R.id.text_timer);
		
		text_point.setVisibility(View.INVISIBLE);
		text_timer.setVisibility(View.INVISIBLE);

		btnHome.setSoundEffectsEnabled(false);
		btnPlay.setSoundEffectsEnabled(false);

		animation_rongreu = (ImageView) findViewById(R.id.animation_rongreu);
		// The frame animation is set up only when the layout contains this ImageView.
		if (animation_rongreu != null) {
			animation_rongreu.setVisibility(View.VISIBLE);
			frameAnimation = (AnimationDrawable) animation_rongreu.getDrawable();
			frameAnimation.setCallback(animation_rongreu);
			// The second argument true restarts the drawable's frames from the first one.
			frameAnimation.setVisible(true, true);
		}
	}

	/**
	 * Appends five blank, non-empty entries; callers must clear the list first.
	 */
	private void resetList(){
		Animal ca1 = new Animal(btnCa1,false,"");
		Animal ca2 = new Animal(btnCa2,false,"");
		Animal sua1 = new Animal(btnSua1,false,"");
		Animal sua2 = new Animal(btnSua2,false,"");
		Animal rua = new Animal(btnRua,false,"");
		listAnimals.add(ca1);
		listAnimals.add(ca2);
		listAnimals.add(sua1);
		listAnimals.add(sua2);
		listAnimals.add(rua);
	}

	/**
	 * A match with the current target advances currentPosition and adds 100, and a new round is
	 * dealt only while letters remain. A mismatch, including a press on a blank button, costs 10.
	 * Example: starting from 100, two misses give 80 and a hit then gives 180.
	 */
	@Override
	public void onClick(View v) {
		/*** Phat am thanh click */
		soundManager.playSound("sounds/chonchu.mp3", false, false);
		// Read before the switch, so the press is judged against the target that was current when
		// it happened.
		String text = "" + listChars.get(currentPosition);
		switch (v.getId()) {
		case R.id.btnHome:
			finish();
			break;
		case R.id.btnCa1:
			String textCa1 = btnCa1.getText().toString();
			if (textCa1.equals(text)) {
				currentPosition++;
				point+=100;				
				if (currentPosition<3) {
					setupTextButtonRandom();
				}
			} else {
				if (point>0) {
					point-=10;
				}
			}
			text_point.setText(point+"");
			break;
		case R.id.btnCa2:
			String textCa2 = btnCa2.getText().toString();
			if (textCa2.equals(text)) {
				currentPosition++;
				point+=100;				
				if (currentPosition<3) {
					setupTextButtonRandom();
				}
			} else {
				if (point>0) {
					point-=10;
				}
			}
			text_point.setText(point+"");
			break;
		case R.id.btnRua:
			String textRua = btnRua.getText().toString();
			if (textRua.equals(text)) {
				currentPosition++;
				point+=100;				
				if (currentPosition<3) {
					setupTextButtonRandom();
				}
			} else {
				if (point>0) {
					point-=10;
				}
			}
			text_point.setText(point+"");
			break;
		case R.id.btnSua1:
			String textSua1 = btnSua1.getText().toString();
			if (textSua1.equals(text)) {
				currentPosition++;
				point+=100;				
				if (currentPosition<3) {
					setupTextButtonRandom();
				}
			} else {
				if (point>0) {
					point-=10;
				}
			}
			text_point.setText(point+"");
			break;
		case R.id.btnSua2:
			String textSua2 = btnSua2.getText().toString();
			if (textSua2.equals(text)) {
				currentPosition++;
				point+=100;				
				if (currentPosition<3) {
					setupTextButtonRandom();
				}
			} else {
				if (point>0) {
					point-=10;
				}
			}
			text_point.setText(point+"");
			break;
		case R.id.btnPlay:
			eventClickPlay();
			break;
		default:
			break;
		}
		// All three letters found before the timer finishes is a win.
		if (currentPosition==3) {
			showDialog(true);
		}
	}
	
	/**
	 * The timer is cancelled and the moving buttons and flakes are hidden, then a dialog shows the
	 * score and the number of letters found. The animators are not cancelled here, so after replay
	 * the buttons reappear wherever their motion has reached.
	 */
	private void showDialog(final boolean isWin){
		
		if (countDownTimer!=null) {
			countDownTimer.cancel();
		}
		btnCa1.setVisibility(View.INVISIBLE);
		btnCa2.setVisibility(View.INVISIBLE);
		btnSua1.setVisibility(View.INVISIBLE);
		btnSua2.setVisibility(View.INVISIBLE);
		btnRua.setVisibility(View.INVISIBLE);
		
		flakeView.setVisibility(View.INVISIBLE);
		
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_game);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
				
		Button btnMenu = (Button) dialog.findViewById(R.id.btn_menu);
		Button btnReplay = (Button) dialog.findViewById(R.id.btn_replay);
		
		btnMenu.setSoundEffectsEnabled(false);
		btnReplay.setSoundEffectsEnabled(false);
		
		RelativeLayout relayout = (RelativeLayout)dialog.findViewById(R.id.relayout_dialog);
		if (isWin) {
			relayout.setBackgroundResource(R.drawable.background_dialog_win);
		} else {
			relayout.setBackgroundResource(R.drawable.background_dialog_lost);
		}
		
		btnMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/*** Phat am thanh click */
				soundManager.playSound("sounds/chonchu.mp3", false, false);
				finish();
			}
		});
		
		btnReplay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/*** Phat am thanh click */
				soundManager.playSound("sounds/chonchu.mp3", false, false);
				
				// Replay resets the cursor, colours and score and starts a new timer; the old
				// timer was already cancelled when this dialog opened.
				dialog.dismiss();				
				currentPosition = 0;
				
				btnCa1.setVisibility(View.VISIBLE);
				btnCa2.setVisibility(View.VISIBLE);
				btnRua.setVisibility(View.VISIBLE);
				btnSua1.setVisibility(View.VISIBLE);
				btnSua2.setVisibility(View.VISIBLE);				
				flakeView.setVisibility(View.VISIBLE);				
				text_timer.setVisibility(View.VISIBLE);
				
				tv1.setTextColor(Color.BLACK);
				tv2.setTextColor(Color.BLACK);
				tv3.setTextColor(Color.BLACK);
				text_timer.setTextColor(Color.WHITE);
				
				point = 100;
				text_point.setText(point+"");
				
				startTimer();	
				
				// listChars must be emptied before setupTextBoxRandom, which appends three letters
				// and reads indexes 0 to 2. That call must come before setupTextButtonRandom,
				// which reads the target at currentPosition.
				if (listChars.size()>0) {
					listChars.clear();
				}
				
				setupTextBoxRandom();
				setupTextButtonRandom();				
			}
		});
				
		TextView resultDiem = (TextView) dialog.findViewById(R.id.tv_result_diem);
		TextView resultDung = (TextView) dialog.findViewById(R.id.tv_result_dung);
				
		resultDiem.setText(point+"");
		// currentPosition is the count of letters found here: 3 on a win, 0 to 2 on a timeout.
		resultDung.setText(currentPosition+"");
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With cancel disabled, the back key does not close the dialog, so the player must pick
		// menu or replay.
		dialog.setCancelable(false);
		dialog.show();
	}

	private void eventClickPlay(){
		btnPlay.setVisibility(View.GONE);
		tv1.setVisibility(View.VISIBLE);
		tv2.setVisibility(View.VISIBLE);
		tv3.setVisibility(View.VISIBLE);
		
		text_point.setVisibility(View.VISIBLE);
		text_timer.setVisibility(View.VISIBLE);
		
		btnCa1.setVisibility(View.VISIBLE);
		btnCa2.setVisibility(View.VISIBLE);
		btnRua.setVisibility(View.VISIBLE);
		btnSua1.setVisibility(View.VISIBLE);
		btnSua2.setVisibility(View.VISIBLE);
		
		flakeView.setVisibility(View.VISIBLE);
		
		// The travel distance is the container width minus the button width, so the button crosses
		// the container edge to edge; the sizes are read at click time, after layout.
		int xValue = container.getWidth() - btnCa1.getWidth();
		animCa1 = ObjectAnimator.ofFloat(btnCa1, "translationX", 0, xValue);
		animCa1.setDuration(durationCa1);
		// INFINITE with REVERSE makes the button move back and forth, and each turn calls
		// onAnimationRepeat.
		animCa1.setRepeatCount(ObjectAnimator.INFINITE);
		animCa1.setRepeatMode(ObjectAnimator.REVERSE);
		animCa1.addListener(this);
		animCa1.start();
		
		int xValue2 = container.getWidth() - btnCa2.getWidth();
		// A negative distance starts btnCa2 in the opposite direction to btnCa1; btnRua and
		// btnSua2 also move toward negative values.
		animCa2 = ObjectAnimator.ofFloat(btnCa2, "translationX", 0, -xValue2);
		animCa2.setDuration(durationCa2);
		animCa2.setRepeatCount(ObjectAnimator.INFINITE);
		animCa2.setRepeatMode(ObjectAnimator.REVERSE);
		animCa2.addListener(this);
		animCa2.start();
		
		int xValue3 = container.getWidth() - btnRua.getWidth();
		animRua = ObjectAnimator.ofFloat(btnRua, "translationX", 0, -xValue3);
		animRua.setDuration(durationRua);
		animRua.setRepeatCount(ObjectAnimator.INFINITE);
		animRua.setRepeatMode(ObjectAnimator.REVERSE);
		animRua.addListener(this);
		animRua.start();	
		
		int yValue1 = container.getHeight() - btnSua1.getHeight();
		animSua1 = ObjectAnimator.ofFloat(btnSua1, "translationY", 0, yValue1);
		animSua1.setDuration(durationSua1);
		animSua1.setRepeatCount(ObjectAnimator.INFINITE);
		animSua1.setRepeatMode(ObjectAnimator.REVERSE);
		animSua1.addListener(this);
		animSua1.start();
		
		int yValue2 = container.getHeight() - btnSua2.getHeight();
		animSua2 = ObjectAnimator.ofFloat(btnSua2, "translationY", 0, -yValue2);
		animSua2.setDuration(durationSua2);
		animSua2.setRepeatCount(ObjectAnimator.INFINITE);
		animSua2.setRepeatMode(ObjectAnimator.REVERSE);
		animSua2.addListener(this);
		animSua2.start();
		
		startTimer();
		
		soundManagerBG.playSound("sounds/background_sound_game.mp3", true, true);
		
	}


	@Override
	protected void onStop() {			
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}

	/**
	 * Leaving the screen stops every animator, the timer and the background sound, pauses the ad
	 * and finishes the activity, so a game never resumes.
	 */
	@Override
	protected void onPause() {			
		super.onPause();
		if (animCa1 != null) animCa1.cancel();
		if (animCa2 != null) animCa2.cancel();
		if (animRua != null) animRua.cancel();
		if (animSua1 != null) animSua1.cancel();
		if (animSua2 != null) animSua2.cancel();
		if (countDownTimer != null) countDownTimer.cancel();
		soundManagerBG.destroy();
		if (adView != null) adView.pause();
		finish();
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	/**
	 * Runs at each reversal and switches the background of btnCa1, btnCa2 or btnRua between its
	 * two drawables, with btnCa2's mapping inverted relative to btnCa1; the vertical movers keep
	 * one image.
	 */
	@Override
	public void onAnimationRepeat(Animator animation) {
		if(animation == animCa1){
			styleCa1 = !styleCa1;
			if(styleCa1){
				btnCa1.setBackgroundResource(R.drawable.img_ca);
			}else{
				btnCa1.setBackgroundResource(R.drawable.img_ca_2);
			}
		}
		if(animation == animCa2){
			styleCa2 = !styleCa2;
			if(styleCa2){
				btnCa2.setBackgroundResource(R.drawable.img_ca_2);
			}else{
				btnCa2.setBackgroundResource(R.drawable.img_ca);
			}
		}
		if(animation == animRua){
			styleRua = !styleRua;
			if(styleRua){
				btnRua.setBackgroundResource(R.drawable.img_rua_2);
			}else{
				btnRua.setBackgroundResource(R.drawable.img_rua);
			}
		}
	}	 
	 
	 /**
	  * Ticks every 500 ms, so once blinking starts, the visibility changes every half second.
	  */
	 private void startTimer()
	 {
		countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {
			@Override
			public void onTick(long leftTimeInMilliseconds) {
				// Integer division truncates: 15800 ms left shows "15" and 4500 ms shows "04".
				seconds = leftTimeInMilliseconds / 1000;
				// Below 5000 ms, the blink style is applied on each tick; the blink flag is not
				// reset between rounds.
				if (leftTimeInMilliseconds < timeBlinkInMilliseconds)
				{
					text_timer.setTextAppearance(getApplicationContext(),
							R.style.blinkText);
					if (blink) {
						text_timer.setVisibility(View.VISIBLE);
					} else {
						text_timer.setVisibility(View.INVISIBLE);
					}
					blink = !blink;
				}
				text_timer
						.setText(String.format("%02d", seconds % 60));
			}
			@Override
			public void onFinish() {
				// No time is left, even when the last tick ran late and recorded a second, so the
				// loss dialog appears if fewer than three letters were found.
				if (currentPosition<3) {
					showDialog(false);
				}
			}
		}.start();
	}
	
	/**
	 * Adds a new red label to the container and runs two animations at once; the fade to
	 * transparent lasts 2 s, so it goes on after the 1.5 s rise has stopped.
	 */
	private void animationText(String text , int x , int y){
		tvPoint = createTextView(text);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top margin puts the label at y below the container top, and it rises 100 px from
		// there.
		params.setMargins(x, y, 0, 0);
		container.addView(tvPoint,params);
		animTextTrans = ObjectAnimator.ofFloat(tvPoint, "translationY", 0, -100);
		animTextAlpha = ObjectAnimator.ofFloat(tvPoint, "alpha", 1f , 0);
		animTextTrans.setDuration(durationTextTrans);
		animTextAlpha.setDuration(durationTextAlpha);
		animTextTrans.start();
		animTextAlpha.start();		
	}
	
	/**
	 * setTextSize(float) uses scaled pixels, so 25 follows the user's font scale.
	 */
	private TextView createTextView(String content){
		TextView textview = new TextView(this);
		textview.setText(content);
		textview.setTextColor(Color.RED);
		textview.setTextSize(25);
		return textview;
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// ACTION_DOWN arrives before onClick, so this touch's outcome is judged here from the
		// button's letter.
		case MotionEvent.ACTION_DOWN:
			// The label does not appear at the touch point. It goes at the container's horizontal
			// centre and halfway down the height left after subtracting rootTop: a container 800
			// wide and 600 high with rootTop 100 gives (400, 250).
			int height = rootTop.getHeight();
			touchX = container.getWidth()/2;
			touchY = (container.getHeight() - height)/2;			
			if (((Button) v).getText().toString().equals("" + listChars.get(currentPosition))) {
				animationText("+100",touchX , touchY);			
			} else {			
				animationText("-10", touchX , touchY);			
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the button still handles it and onClick
		// runs.
		return false;
	}
}
