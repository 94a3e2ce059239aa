/*
 * Builds a pager that inflates one page per URL and removes pages when the pager lets them go. A
 * number label is kept in step with the page shown. The start page comes from the intent; the
 * label is set once by hand after that, then by the listener on each swipe.
 */
package com.zhy;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.view.HackyViewPager;

/**
 * Pictures of the server full screen, one a page. The extra "image_urls" (String[]) holds their
 * paths as the backend gives them, relative to ApiSite.commonUrl_pic; "image_index" is the page
 * to open on. The indicator shows the page's number and the count.
 */
public class ImagePagerActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		final String[] urls = getIntent().getStringArrayExtra("image_urls");
		final TextView indicator = (TextView) findViewById(R.id.indicator);
		HackyViewPager pager = (HackyViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Pages are the inflated views themselves, so the key and the view are the same
				// object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(R.layout.image_detail_fragment, container, false);
				// Each page loads its picture when the pager creates it, so only the pages the
				// pager keeps load at all.
				ImageLoadUtil.loadCover(ImagePagerActivity.this, urls[position],
						(ImageView) page.findViewById(R.id.image));
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		ViewPager.OnPageChangeListener showNumber = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				indicator.setText(getString(R.string.viewpager_indicator, position + 1, urls.length));
			}
		};
		pager.addOnPageChangeListener(showNumber);
		pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
		// setCurrentItem to the page already shown, as for index 0, fires no onPageSelected, so
		// the label is set here. For index 2 of 5, this passes 3 and 5 to the format.
		showNumber.onPageSelected(pager.getCurrentItem());
	}
}
