/*
 * Holds the app-wide constants: asset paths of two fonts, the names of the intent extras that
 * carry a letter to HinhAnhScreen, ad settings, and the letter table. listLetters pairs each of
 * its 29 letters with exactly two Property words. Property takes the word first and the asset path
 * second, the reverse of IllustrationObject's constructor, which Property swaps back.
 * Arrays.asList makes the table and each letter's list fixed in size: an element can be replaced,
 * but add or remove throws. A letter missing from the table, such as F, leaves the letter screen's
 * gallery empty.
 */
package vumt.app.hocchu.common;

import java.util.Arrays;
import java.util.List;

import vumt.app.hocchu.bean.LetterObject;
import vumt.app.hocchu.bean.Property;

/**
 * Every field is static and final, and the class keeps no state of its own. Words keep their tone
 * marks. For example, A's words are Gà and Lá, whose à and á belong to A's family and are the
 * letters that get marked.
 */
public class AppConstant {
	// Fonts in assets: the letter buttons and the letter screen.
	public static final String PATH_FONT = "fonts/chucai.ttf";
	/**
	 * Like the image paths in listLetters, this path is relative to the assets root and has no
	 * leading slash.
	 */
	public static final String PATH_FONT2 = "fonts/hinhanh.ttf";

	// Intent extras that carry the tapped letter to HinhAnhScreen.
	public static final String KEY_ALPHABET_UPPERCASE = "KEY_ALPHABET_UPPERCASE";
	/**
	 * BangChuCaiTest reads these back: tapping Ă sends "Ă" under the uppercase key and "ă" under
	 * the lowercase key. HinhAnhScreenTest opens the letter screen by putting both.
	 */
	public static final String KEY_ALPHABET_LOWERCASE = "KEY_ALPHABET_LOWERCASE";

	// Ads: this project has no publisher's ad unit, so the values are placeholders.
	public static final String AD_UNIT_ID = "AD_UNIT_ID";
	public static final boolean isTestMode = true;
	public static final String HASHED_DEVICE_ID_GALAXY_TAB_3 = "HASHED_DEVICE_ID_GALAXY_TAB_3";

	// The 29 letters, each with words that hold it and their pictures.
	public static final List<LetterObject> listLetters = Arrays.asList(
			new LetterObject("A", new Property("Gà", "images/ga.png"), new Property("Lá", "images/la.png")),
			new LetterObject("Ă", new Property("Khăn", "images/khan.png"), new Property("Mặt trăng", "images/mat_trang.png")),
			new LetterObject("Â", new Property("Cây", "images/cay.png"), new Property("Cân", "images/can.png")),
			new LetterObject("B", new Property("Bò", "images/bo.png"), new Property("Bóng", "images/bong.png")),
			new LetterObject("C", new Property("Cua", "images/cua.png"), new Property("Cốc", "images/coc.png")),
			new LetterObject("D", new Property("Dê", "images/de.png"), new Property("Dừa", "images/dua.png")),
			new LetterObject("Đ", new Property("Đèn", "images/den.png"), new Property("Đu đủ", "images/du_du.png")),
			new LetterObject("E", new Property("Mẹ", "images/me.png"), new Property("Bé", "images/be.png")),
			new LetterObject("Ê", new Property("Ghế", "images/ghe.png"), new Property("Lê", "images/le.png")),
			new LetterObject("G", new Property("Gấu", "images/gau.png"), new Property("Gối", "images/goi.png")),
			new LetterObject("H", new Property("Hoa", "images/hoa.png"), new Property("Hổ", "images/ho.png")),
			new LetterObject("I", new Property("Bi", "images/bi.png"), new Property("Kim", "images/kim.png")),
			new LetterObject("K", new Property("Kéo", "images/keo.png"), new Property("Kem", "images/kem.png")),
			new LetterObject("L", new Property("Lợn", "images/lon.png"), new Property("Lược", "images/luoc.png")),
			new LetterObject("M", new Property("Mèo", "images/meo.png"), new Property("Mũ", "images/mu.png")),
			new LetterObject("N", new Property("Nấm", "images/nam.png"), new Property("Nồi", "images/noi.png")),
			new LetterObject("O", new Property("Voi", "images/voi.png"), new Property("Ong", "images/ong.png")),
			new LetterObject("Ô", new Property("Ốc", "images/oc.png"), new Property("Tô", "images/to.png")),
			new LetterObject("Ơ", new Property("Cờ", "images/co.png"), new Property("Nơ", "images/no.png")),
			new LetterObject("P", new Property("Pin", "images/pin.png"), new Property("Súp lơ", "images/sup_lo.png")),
			new LetterObject("Q", new Property("Quạt", "images/quat.png"), new Property("Quả", "images/qua.png")),
			new LetterObject("R", new Property("Rùa", "images/rua.png"), new Property("Rổ", "images/ro.png")),
			new LetterObject("S", new Property("Sao", "images/sao.png"), new Property("Sách", "images/sach.png")),
			new LetterObject("T", new Property("Táo", "images/tao.png"), new Property("Tôm", "images/tom.png")),
			new LetterObject("U", new Property("Tủ", "images/tu.png"), new Property("Cú mèo", "images/cu_meo.png")),
			new LetterObject("Ư", new Property("Sư tử", "images/su_tu.png"), new Property("Mưa", "images/mua.png")),
			new LetterObject("V", new Property("Vịt", "images/vit.png"), new Property("Vở", "images/vo.png")),
			new LetterObject("X", new Property("Xe", "images/xe.png"), new Property("Xôi", "images/xoi.png")),
			new LetterObject("Y", new Property("Y tá", "images/y_ta.png"), new Property("Yếm", "images/yem.png")));
}
