/*
 * Shows the pictures for one letter, taken from the intent extras, in a swipeable gallery with
 * arrow buttons, a button that plays the letter's sound, and either a banner or an interstitial
 * ad. onCreate runs initView, randomADS, getData and setupUI in that order: getData writes into
 * the letter buttons that initView binds, and setupUI builds the adapter from the list and letter
 * that getData fills. The arrow handlers and the gallery's selection callback share
 * selectedImagePosition and keep the two arrows' enabled states in step with it.
 */
package vumt.app.hocchu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import us.feras.ecogallery.EcoGallery;
import us.feras.ecogallery.EcoGalleryAdapterView;

import vumt.app.hocchu.adapter.GalleryAdapter;
import vumt.app.hocchu.bean.IllustrationObject;
import vumt.app.hocchu.bean.LetterObject;
import vumt.app.hocchu.bean.Property;
import vumt.app.hocchu.common.AppConstant;
import vumt.app.hocchu.utils.SoundManager;
import vumt.app.hocchu.utils.UCLog;
import vumt.app.hocchu.utils.Util;

public class HinhAnhScreen extends FragmentActivity implements View.OnClickListener, EcoGalleryAdapterView.OnItemSelectedListener {

	private ImageButton leftArrowImageView, rightArrowImageView;
	private List<IllustrationObject> listIllustration;
	private GalleryAdapter adapter;
	private RelativeLayout layoutADS;
	/**
	 * Taken from the first character of each letter extra; alphabetUP also selects the sound file
	 * and is handed to the gallery adapter.
	 */
	private Character alphabetUP, alphabetLOW;
	private Button imgUppercase, imgLowercase, btnSound, btnHome;
	/**
	 * Index of the illustration in view, from 0 to listIllustration.size() - 1; written by both
	 * arrow handlers and by onItemSelected.
	 */
	private int selectedImagePosition = 0;
	private EcoGallery ecoGallery;
	/**
	 * Stays null unless randomADS picks the banner, which is why the lifecycle methods check it.
	 */
	private AdView adView;
	private SoundManager soundManager;
	/**
	 * Stays null unless randomADS picks the full-screen ad.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hinhanh);
		initView();
		// Created on every path, so onDestroy can release it without a null check.
		soundManager = new SoundManager(this);
		randomADS();
		getData();
		setupUI();
	}

	// Randomly shows either a banner or a full-screen ad
	private void randomADS() {
		Random r = new Random();
		// nextInt(100) returns 0 to 99, so values 0 to 48 (49 of 100) pick the banner and 49 to 99
		// (51 of 100) pick the interstitial; the i1 >= 0 test always holds.
		int i1 = r.nextInt(100);
		if (i1 >= 0 && i1 < 49) {
			setupADSBanner();
		} else {
			setupADSFullScreen();
		}
	}

	private void setupADSFullScreen() {
		UCLog.d("A0_type_ads", "setupADSFullScreen");
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConstant.AD_UNIT_ID);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The interstitial is shown as soon as it loads, whatever the user is doing on
				// this screen at that moment, unless the user has closed the screen.
				if (interstitialAd.isLoaded() && !isFinishing()) {
					interstitialAd.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				UCLog.e("A0_error_ads_full_screen", Util.getErrorReason(errorCode));
			}
		});
		// In test mode the emulator and one hashed device ID are registered as test devices;
		// otherwise a plain request is sent.
		AdRequest adRequest;
		if (AppConstant.isTestMode) {
			adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(AppConstant.HASHED_DEVICE_ID_GALAXY_TAB_3).build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		interstitialAd.loadAd(adRequest);
	}

	private void setupADSBanner() {
		UCLog.d("A0_type_ads", "setupADSBanner");
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AppConstant.AD_UNIT_ID);
		// The view is added to the ads container here, but the container is only made visible in
		// onAdLoaded, so a failed load leaves it in its layout state.
		layoutADS.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdLoaded() {
				layoutADS.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
		AdRequest adRequest;
		if (AppConstant.isTestMode) {
			adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(AppConstant.HASHED_DEVICE_ID_GALAXY_TAB_3).build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		adView.loadAd(adRequest);
	}

	private void initView() {
		imgUppercase = (Button) findViewById(R.id.imgUppercase);
		imgLowercase = (Button) findViewById(R.id.imgLowercase);
		btnSound = (Button) findViewById(R.id.btnSound);
		btnHome = (Button) findViewById(R.id.btnHome);
		btnSound.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		btnHome.setSoundEffectsEnabled(false);
		btnSound.setSoundEffectsEnabled(false);

		layoutADS = (RelativeLayout) findViewById(R.id.layout_ads);
	}

	private void getData() {

		Bundle bundle = getIntent().getExtras();
		// Needs the extras bundle with non-empty strings under both keys; a missing bundle or key,
		// or an empty string, throws here and onCreate fails.
		alphabetUP = bundle.getString(AppConstant.KEY_ALPHABET_UPPERCASE).charAt(0);
		alphabetLOW = bundle.getString(AppConstant.KEY_ALPHABET_LOWERCASE).charAt(0);
		imgUppercase.setTypeface(Typeface.createFromAsset(getAssets(), AppConstant.PATH_FONT2));
		imgLowercase.setTypeface(Typeface.createFromAsset(getAssets(), AppConstant.PATH_FONT2));
		imgUppercase.setText(Character.toString(alphabetUP.charValue()));
		imgLowercase.setText(Character.toString(alphabetLOW.charValue()));

		// Looks the letter up by its full uppercase string, not by the single character; if no
		// letter matches, the list stays empty and the gallery shows nothing.
		LetterObject letter = getLetter(bundle.getString(AppConstant.KEY_ALPHABET_UPPERCASE));
		listIllustration = new ArrayList<IllustrationObject>();
		if (letter != null) {
			List<Property> listProperties = letter.getListProperties();
			for (int i = 0; i < listProperties.size(); i++) {
				Property pro = listProperties.get(i);
				// Each Property becomes one gallery item carrying its image path and name, in the
				// order the letter stores them.
				IllustrationObject ill = new IllustrationObject(pro.getImagePath(), pro.getName());
				listIllustration.add(ill);
			}
		}

	}

	private void setupUI() {
		leftArrowImageView = (ImageButton) findViewById(R.id.left_arrow);
		rightArrowImageView = (ImageButton) findViewById(R.id.right_arrow);
		leftArrowImageView.setOnClickListener(this);
		rightArrowImageView.setOnClickListener(this);

		leftArrowImageView.setSoundEffectsEnabled(false);
		rightArrowImageView.setSoundEffectsEnabled(false);

		ecoGallery = (EcoGallery) findViewById(R.id.gallery);
		// The adapter gets the same list the arrow handlers measure, so both agree on the last
		// index.
		adapter = new GalleryAdapter(HinhAnhScreen.this, 0, listIllustration, alphabetUP);
		ecoGallery.setAdapter(adapter);
		ecoGallery.setSpacing(10);
		ecoGallery.setSelection(selectedImagePosition);
		ecoGallery.setOnItemSelectedListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the home, sound and arrow buttons register this listener; the two letter buttons
		// display text and have no click handler.
		switch (v.getId()) {
		case R.id.btnHome:
			finish();
			break;
		case R.id.left_arrow:
			eventClickLeftArrow();
			break;
		case R.id.right_arrow:
			eventClickRightArrow();
			break;
		case R.id.btnSound:
			playSound();
			break;
		default:
			break;
		}
	}


	private void playSound() {

		String fileName = "";
		// Switches on the unboxed uppercase letter; letters with a diacritic map to a two-letter
		// base name, e.g. 'Ă' gives "sounds/AW.mp3" and 'Đ' gives "sounds/DD.mp3".
		switch (alphabetUP) {
		case 'A':
			fileName = "sounds/A.mp3";
			break;
		case 'Ă':
			fileName = "sounds/AW.mp3";
			break;
		case 'Â':
			fileName = "sounds/AA.mp3";
			break;
		case 'B':
			fileName = "sounds/B.mp3";
			break;
		case 'C':
			fileName = "sounds/C.mp3";
			break;
		case 'D':
			fileName = "sounds/D.mp3";
			break;
		case 'Đ':
			fileName = "sounds/DD.mp3";
			break;
		case 'E':
			fileName = "sounds/E.mp3";
			break;
		case 'Ê':
			fileName = "sounds/EE.mp3";
			break;
		case 'G':
			fileName = "sounds/G.mp3";
			break;
		case 'H':
			fileName = "sounds/H.mp3";
			break;
		case 'I':
			fileName = "sounds/I.mp3";
			break;
		case 'K':
			fileName = "sounds/K.mp3";
			break;
		case 'L':
			fileName = "sounds/L.mp3";
			break;
		case 'M':
			fileName = "sounds/M.mp3";
			break;
		case 'N':
			fileName = "sounds/N.mp3";
			break;
		case 'O':
			fileName = "sounds/O.mp3";
			break;
		case 'Ô':
			fileName = "sounds/OO.mp3";
			break;
		case 'Ơ':
			fileName = "sounds/OW.mp3";
			break;
		case 'P':
			fileName = "sounds/P.mp3";
			break;
		case 'Q':
			fileName = "sounds/Q.mp3";
			break;
		case 'R':
			fileName = "sounds/R.mp3";
			break;
		case 'S':
			fileName = "sounds/S.mp3";
			break;
		case 'T':
			fileName = "sounds/T.mp3";
			break;
		case 'U':
			fileName = "sounds/U.mp3";
			break;
		case 'Ư':
			fileName = "sounds/UW.mp3";
			break;
		case 'V':
			fileName = "sounds/V.mp3";
			break;
		case 'X':
			fileName = "sounds/X.mp3";
			break;
		case 'Y':
			fileName = "sounds/Y.mp3";
			break;

		default:
			break;
		}

		soundManager.playSound(fileName, false, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}

	@Override
	public void onPause() {
		// The banner is paused before super.onPause(), and in onDestroy it is destroyed before
		// super.onDestroy().
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) adView.destroy();
		soundManager.destroy();
		super.onDestroy();
	}

	private void eventClickLeftArrow() {
		// Only moves when not already at the first item; a positive distance moves the gallery
		// back by one item width. Example: with 3 items at position 1, a click moves to 0,
		// disables the left arrow and enables the right one, since 0 < 2.
		if (selectedImagePosition > 0) {
			selectedImagePosition--;
			int widthView = (int) getResources().getDimension(R.dimen.hinhanh_screen_layout_width_01);
			ecoGallery.moveItemDistance(widthView);
			soundManager.playSound("sounds/chonchu.mp3", false, false);
		}

		if (selectedImagePosition == 0) {
			leftArrowImageView.setEnabled(false);
		}

		if (selectedImagePosition < listIllustration.size() - 1) {
			rightArrowImageView.setEnabled(true);
		}
	}

	/**
	 * A negative distance moves the gallery forward by one item width. Example: with 3 items at
	 * position 1, a click moves to 2, which equals size - 1, so the right arrow is disabled and
	 * the left one enabled. With an empty list, size - 1 is -1, so none of the three checks passes
	 * and nothing changes.
	 */
	private void eventClickRightArrow() {
		if (selectedImagePosition < listIllustration.size() - 1) {
			selectedImagePosition++;
			int widthView = (int) getResources().getDimension(R.dimen.hinhanh_screen_layout_width_01);
			widthView = widthView * (-1);
			ecoGallery.moveItemDistance(widthView);
			soundManager.playSound("sounds/chonchu.mp3", false, false);
		}

		if (selectedImagePosition == listIllustration.size() - 1) {
			rightArrowImageView.setEnabled(false);
		}
		if (selectedImagePosition > 0) {

			leftArrowImageView.setEnabled(true);
		}
	}

	/**
	 * Linear search of the shared letter list that returns the first case-insensitive name match,
	 * or null when none matches.
	 */
	private LetterObject getLetter(String name) {
		for (int i = 0; i < AppConstant.listLetters.size(); i++) {
			if (AppConstant.listLetters.get(i).getName().equalsIgnoreCase(name))
			 return AppConstant.listLetters.get(i);
		}
		return null;
	}

	@Override
	public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
		// Keeps the shared position in step when the user swipes, so the arrow handlers continue
		// from the item actually shown.
		selectedImagePosition = position;
		// Position 0 is checked before the last index, and the last index before the middle case.
		if (position == 0) {
			leftArrowImageView.setEnabled(false);
			rightArrowImageView.setEnabled(true);
		} else if (position == listIllustration.size() - 1) {
			leftArrowImageView.setEnabled(true);
			rightArrowImageView.setEnabled(false);
		} else {
			leftArrowImageView.setEnabled(true);
			rightArrowImageView.setEnabled(true);
		}

	}

	/**
	 * Nothing happens here, so the arrows keep the states set by the last selection or click.
	 */
	@Override
	public void onNothingSelected(EcoGalleryAdapterView<?> parent) {

	}

}
