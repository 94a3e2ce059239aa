/*
 * Hosts the My Orders screen as two pages, court orders at index 0 and game orders at index 1, in
 * a ViewPager kept in step with a two-button RadioGroup. Checking a radio button moves the pager,
 * and a page selection checks the matching button and records currIndex. An underline view half
 * the screen wide slides under the tabs as the pager scrolls. While the fragment lives, a receiver
 * for the TIP broadcast shows the intent's Tip text in txt_tip.
 */
package com.fenraria.streetsport.activity.own.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;
import com.fenraria.streetsport.uikit.ScreenUtil;

/**
 * 说明： 我的订单
 */
public class MyOrderFragment extends Fragment {

	int currIndex = 0;
	/**
	 * Width of the tab underline in pixels, half the screen width; it is also the step per page
	 * when positioning the underline.
	 */
	int red_line_width = 0;

	RadioGroup radioGroup1;
	ViewPager mHomeViewPage;


	TextView txt_line;
	HomePageAdapter homePageAdapter;

	OrderStadiumFragment orderStadiumFragment;
	OrderGameFragment orderGameFragment;
	TextView txt_tip;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_myorder, container, false);
		initView(v);
		
		// Registered on the host activity rather than the fragment and removed in onDestroy; an
		// intent without extras would make getExtras() null and throw here.
		broadcastReceiver_new_notic = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context arg0, Intent intent) {
				String tip = intent.getExtras().getString("Tip");
				txt_tip.setText(tip);
			}
		};
		IntentFilter intentFilter_tips_02 = new IntentFilter();
		intentFilter_tips_02.addAction("TIP");
		getActivity().registerReceiver(broadcastReceiver_new_notic,intentFilter_tips_02);
		
		return v;
	}

	BroadcastReceiver broadcastReceiver_new_notic;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(broadcastReceiver_new_notic);
	}
	
	public void initView(View v) {

		txt_line = (TextView) v.findViewById(R.id.txt_line);

		radioGroup1 = (RadioGroup) v.findViewById(R.id.radioGroup1);
		mHomeViewPage = (ViewPager) v.findViewById(R.id.homeViewPage);
		txt_tip = (TextView) v.findViewById(R.id.txt_tip);

		red_line_width = ScreenUtil.screenWidth / 2;
		android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) txt_line.getLayoutParams();
		layoutParams.width = red_line_width;
		txt_line.setLayoutParams(layoutParams);

		orderStadiumFragment = new OrderStadiumFragment();
		orderGameFragment = new OrderGameFragment();

		mHomeViewPage.setAdapter(new HomePageAdapter());
		mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
		radioGroup1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						// Any id other than radio0 selects page 1, so the group is expected to
						// hold exactly two buttons.
						if (arg1 == R.id.radio0) {
							mHomeViewPage.setCurrentItem(0);
						} else {
							mHomeViewPage.setCurrentItem(1);
						}

					}
				});
	}

	class HomePageAdapter extends BaseFragmentAdaper {

		public HomePageAdapter() {
			super(getChildFragmentManager());

		}

		@Override
		public Fragment getFragment(int i) {
			// Index 1 is the game list; every other index falls back to the court list.
			return i == 1 ? orderGameFragment : orderStadiumFragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// All pages share the same title.
			String title = "yb";
			return title;
		}
	}

	class MyOnClick implements View.OnClickListener {

		int index = 0;

		MyOnClick(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			// Tapping the tab already shown does nothing.
			if (index != currIndex) {
				mHomeViewPage.setCurrentItem(index);
			}

		}
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Example: with a 1080 px screen, red_line_width is 540; halfway from page 0 to page 1
			// (position 0, offset 0.5) gives a left margin of 270, and resting on page 1 gives
			// 540.
			int offset = (int) (red_line_width * positionOffset)
					+ red_line_width * position;
			// A copy of the current params is made and only its left margin changed, keeping the
			// width set in initView.
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					txt_line.getLayoutParams());
			params.leftMargin = offset;
			txt_line.setLayoutParams(params);
		}

		@Override
		public void onPageSelected(int arg0) {
			// currIndex is updated here, so swipes and radio taps both keep it current for
			// MyOnClick.
			if (arg0 == 0) {
				currIndex = 0;
				radioGroup1.check(R.id.radio0);
			} else if (arg0 == 1) {
				currIndex = 1;
				radioGroup1.check(R.id.radio1);
			}
		}

	}

}
