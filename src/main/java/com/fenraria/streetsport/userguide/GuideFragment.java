/*
 * Builds a swipeable intro of three pages with a row of three dot indicators. initView creates the
 * page fragments and hands them to HomePageAdapter. It then attaches MyOnPageChangeListener, which
 * redraws the dots each time a page becomes selected.
 */
package com.fenraria.streetsport.userguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;

public class GuideFragment extends Fragment{
	HomePageAdapter homePageAdapter;
	ViewPager mHomeViewPage;
	int currIndex = 0;
	Page1Fragment page1Fragment;
	Page2Fragment page2Fragment;
	ImageView img_point1,img_point2,img_point3;
	Page3Fragment page3Fragment;
	Page2_1Fragment page2_1Fragment;
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer,	Bundle savedInstanceState) {
		View v = aInflater.inflate(R.layout.fragment_guide, aContainer, false);
		initView(v);
		return v;
	}

	public void initView(View v){
		img_point1 = (ImageView) v.findViewById(R.id.img_point1);
		img_point2 = (ImageView) v.findViewById(R.id.img_point2);
		img_point3 = (ImageView) v.findViewById(R.id.img_point3);
		page1Fragment = new Page1Fragment();
		page2Fragment = new Page2Fragment();
		page2_1Fragment = new Page2_1Fragment();
		page3Fragment = new Page3Fragment();
		mHomeViewPage = (ViewPager) v.findViewById(R.id.homeViewPage);
		mHomeViewPage.setAdapter(new HomePageAdapter());
		mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	
	class HomePageAdapter extends BaseFragmentAdaper{
		
		public HomePageAdapter() {
			// The pages are nested inside this fragment, so they are managed by its child fragment
			// manager rather than the activity's.
			super(getChildFragmentManager());
		}

		@Override
		public Fragment getFragment(int i) {
			// With getCount at 3, only positions 0 to 2 are requested: 0 gives page1Fragment, 1
			// gives page2Fragment and 2 gives page3Fragment.
			return i==1?page2Fragment:i==2?page3Fragment:i==3? page2_1Fragment: page1Fragment;
		}


		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int i) {
			// Every page returns the same fixed title.
			return "doc.qian";
		}
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int pos) {
			// The dot for the selected position gets btn_intro_dot_p and the other two get
			// btn_intro_dot_n, so swiping to position 2 lights only the third dot. Any other
			// position leaves the dots unchanged. Before the first swipe, the dots look as the
			// layout sets them.
			switch (pos) {
			case 0:
				img_point1.setImageResource(R.drawable.btn_intro_dot_p);
				img_point2.setImageResource(R.drawable.btn_intro_dot_n);
				img_point3.setImageResource(R.drawable.btn_intro_dot_n);
				break;
			case 1:
				img_point2.setImageResource(R.drawable.btn_intro_dot_p);
				img_point1.setImageResource(R.drawable.btn_intro_dot_n);
				img_point3.setImageResource(R.drawable.btn_intro_dot_n);
				break;
			case 2:
				img_point3.setImageResource(R.drawable.btn_intro_dot_p);
				img_point1.setImageResource(R.drawable.btn_intro_dot_n);
				img_point2.setImageResource(R.drawable.btn_intro_dot_n);
				break;
				
		default:
			break;
		}
		}
	}
	
	
}
