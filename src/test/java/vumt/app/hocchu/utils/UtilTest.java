package vumt.app.hocchu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest {
	private static String mark(char c) {
		return "<FONT COLOR='#fef000'>" + c + "</FONT>";
	}

	@Test
	public void setTextHtmlMarksTheLettersFamilyOnly() {
		// A family with its tone marks, in both cases.
		assertEquals(mark('Á') + "o " + mark('à') + "i", Util.setTextHtml("Áo ài", 'A'));
		assertEquals(mark('Ự') + "a " + mark('ử'), Util.setTextHtml("Ựa ử", 'Ư'));
		// A leaves Ă and Â to their own selectors, and D leaves Đ.
		assertEquals(mark('a') + "ăâ", Util.setTextHtml("aăâ", 'A'));
		assertEquals("Đ" + mark('d'), Util.setTextHtml("Đd", 'D'));
		assertEquals(mark('Đ') + "d", Util.setTextHtml("Đd", 'Đ'));
		// A selector with no case copies the text unmarked.
		assertEquals("Sư tử", Util.setTextHtml("Sư tử", 'a'));
	}

	@Test
	public void getErrorReasonNamesTheAdErrors() {
		assertEquals("Internal error", Util.getErrorReason(0));
		assertEquals("Invalid request", Util.getErrorReason(1));
		assertEquals("Network Error", Util.getErrorReason(2));
		assertEquals("No fill", Util.getErrorReason(3));
		assertEquals("", Util.getErrorReason(4));
	}
}
