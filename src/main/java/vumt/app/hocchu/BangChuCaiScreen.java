/*
 * Shows the alphabet board as two swipeable pages in a ViewPager. The pages are the fragments
 * BangChuCai_Page1 and BangChuCai_Page2, made on demand by a FragmentPagerAdapter that is fixed at
 * two pages.
 */
package vumt.app.hocchu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The alphabet board: its two pages of letters in a ViewPager.
 */
public class BangChuCaiScreen extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bangchucai);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so
		// each page is built once and then reused.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 gets page 2, so getCount must stay 2 for every
				// position to map to a real page.
				return position == 0 ? new BangChuCai_Page1() : new BangChuCai_Page2();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}
}
