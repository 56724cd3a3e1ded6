/*
 * Three independent static helpers with no shared state: one turns a name into HTML text with one
 * letter family highlighted, one converts density-independent units to pixels for the current
 * display, and one maps a small integer code to an English reason. The highlighter walks the
 * string one character at a time and appends either a colored tag or the plain character. The
 * other two are single calculations or lookups.
 */
package vumt.app.hocchu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Util {
	/**
	 * Builds an HTML string in which every character of name that belongs to the selected
	 * letter's family is wrapped in a yellow FONT tag, while all other characters are copied
	 * unchanged. The selector must be one of the uppercase cases below. A lowercase or unlisted
	 * selector hits the default branch on every character, which copies the text with nothing
	 * marked.
	 */
	public static String setTextHtml(String name, Character letter) {
		// The result grows by concatenation, one append per input character. For example, name
		// "Ba" with selector 'B' gives "<FONT COLOR='#fef000'>B</FONT>a". An empty name skips the
		// loop and returns "".
		String textHtml = "";
		Character x;
		// The loop steps through UTF-16 code units. Every listed letter is a single precomposed
		// unit, so it is matched whole. A letter written as a base plus a separate combining mark
		// has only its base compared, and the mark is copied as its own unit.
		for (int i = 0; i < name.length(); i++) {
			x = name.charAt(i);
			// Unboxing the Character selector here throws NullPointerException when it is null. A
			// null name fails earlier, at length().
			switch (letter) {
			// This matches the plain vowel and its five tone-marked forms, in both cases, for
			// twelve characters. Ă and Â have their own branches further down, so with selector
			// 'A' the name "Ăn" is copied with nothing marked.
			case 'A':
				if (x == 'a' || x == 'á' || x == 'à' || x == 'ạ' || x == 'ả' || x == 'ã' || x == 'A' || x == 'Á'  
					|| x == 'À' || x == 'Ạ' || x == 'Ả' || x == 'Ã') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'B':
				if (x == 'b' || x == 'B') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'C':
				if (x == 'c' || x == 'C') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			// Only plain d and D match here. Đ and đ belong to the separate 'Đ' branch, so
			// selector 'D' leaves "Đi" unmarked.
			case 'D':
				if (x == 'd' || x == 'D') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'E':
				if (x == 'e' || x == 'é' || x == 'è' || x == 'ẻ' || x == 'ẹ' || x == 'ẽ' || x == 'E' || x == 'É' 
					|| x == 'È' || x == 'Ẻ' || x == 'Ẹ' || x == 'Ẽ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'F':
				if (x == 'f' || x == 'F') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'G':
				if (x == 'g' || x == 'G') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'H':
				if (x == 'h' || x == 'H') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'I':
				if (x == 'i' || x == 'í' || x == 'ì' || x == 'ỉ' || x == 'ị' || x == 'ĩ' || x == 'I' || x == 'Í'  
					|| x == 'Ì' || x == 'Ỉ' || x == 'Ị' || x == 'Ĩ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'J':
				if (x == 'j' || x == 'J') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'K':
				if (x == 'k' || x == 'K') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'L':
				if (x == 'l' || x == 'L') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'M':
				if (x == 'm' || x == 'M') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'N':
				if (x == 'n' || x == 'N') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'O':
				if (x == 'o' || x == 'ó' || x == 'ò' || x == 'ỏ' || x == 'ọ' || x == 'õ' || x == 'O' || x == 'Ó'  
					|| x == 'Ò' || x == 'Ỏ' || x == 'Õ' || x == 'Ọ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'P':
				if (x == 'p' || x == 'P') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Q':
				if (x == 'q' || x == 'Q') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'R':
				if (x == 'r' || x == 'R') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'S':
				if (x == 's' || x == 'S') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'T':
				if (x == 't' || x == 'T') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'U':
				if (x == 'u' || x == 'ú' || x == 'ù' || x == 'ủ' || x == 'ụ' || x == 'ũ' || x == 'U' || x == 'Ú' 
					|| x == 'Ù' || x == 'Ủ' || x == 'Ũ' || x == 'Ụ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'V':
				if (x == 'v' || x == 'V') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'W':
				if (x == 'w' || x == 'W') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'X':
				if (x == 'x' || x == 'X') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Y':
				if (x == 'y' || x == 'ý' || x == 'ỳ' || x == 'ỷ' || x == 'ỵ' || x == 'ỹ' || x == 'Y' || x == 'Ý'  
					|| x == 'Ỳ' || x == 'Ỷ' || x == 'Ỹ' || x == 'Ỵ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Z':
				if (x == 'z' || x == 'Z') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			// Each of the breve and circumflex families lists its own base letter and five
			// tone-marked forms, in lowercase and uppercase. The plain vowel without the diacritic
			// is excluded, so with selector 'Ă' the name "Ăa" marks only the first character.
			case 'Ă':
				if (x == 'ă' || x == 'ắ' || x == 'ằ' || x == 'ẵ' || x == 'ẳ' || x == 'ặ' || x == 'Ă' || x == 'Ắ'  
					|| x == 'Ằ' || x == 'Ẵ' || x == 'Ẳ' || x == 'Ặ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Â':
				if (x == 'â' || x == 'ấ' || x == 'ầ' || x == 'ẫ' || x == 'ẩ' || x == 'ậ' || x == 'Â' || x == 'Ấ'  
					|| x == 'Ầ' || x == 'Ẫ' || x == 'Ẩ' || x == 'Ậ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Đ':
				if (x == 'đ' || x == 'Đ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Ê':
				if (x == 'ê' || x == 'ế' || x == 'ề' || x == 'ễ' || x == 'ể' || x == 'ệ' || x == 'Ê' 
					|| x == 'Ề' || x == 'Ể' || x == 'Ễ' || x == 'Ệ' || x == 'Ế') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Ô':
				if (x == 'ô' || x == 'ố' || x == 'ồ' || x == 'ổ' || x == 'ỗ' || x == 'ộ' || x == 'Ô' || x == 'Ố'  
					|| x == 'Ồ' || x == 'Ổ' || x == 'Ỗ' || x == 'Ộ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Ơ':
				if (x == 'ơ' || x == 'ớ' || x == 'ờ' || x == 'ở' || x == 'ỡ' || x == 'ợ' || x == 'Ơ' || x == 'Ớ'  
					|| x == 'Ờ' || x == 'Ở' || x == 'Ỡ' || x == 'Ợ') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			case 'Ư':
				if (x == 'ư' || x == 'ứ' || x == 'ừ' || x == 'ử' || x == 'ữ' || x == 'ự'|| x == 'Ư' || x == 'Ứ'  
					|| x == 'Ừ' || x == 'Ử' || x == 'Ữ' || x == 'Ự') {
					textHtml += "<FONT COLOR='#fef000'>" + x + "</FONT>";
				} else {
					textHtml += x;
				}
				break;
			// A selector that matches no case, including any lowercase letter, still walks the
			// whole name. Every character is appended unchanged.
			default:
				textHtml += x;
				break;
			}
		}
		return textHtml;
	}

	/**
	 * Scales by the display's density relative to the 160 dpi baseline and truncates the result
	 * toward zero. For example, 16 dp at densityDpi 480 gives 16 × 3 = 48 px, and 1 dp at 213 dpi
	 * gives 1.33, which becomes 1.
	 */
	public static int convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// The 160f literal forces floating-point division. With integer division, 213 / 160 would
		// drop to 1 before the multiplication.
		int px = (int) (dp * (metrics.densityDpi / 160f));
		return px;
	}

	// Maps an ad error code to a readable reason; unknown codes give "".
	public static String getErrorReason(int errorCode) {
		String errorReason = "";
		// With no default branch, negative codes and codes above 3 leave the initial empty string
		// in place. Callers therefore have to treat "" as the unknown case.
		switch (errorCode) {
		case 0:
			errorReason = "Internal error";
			break;
		case 1:
			errorReason = "Invalid request";
			break;
		case 2:
			errorReason = "Network Error";
			break;
		case 3:
			errorReason = "No fill";
			break;
		}

		return errorReason;
	}
}
