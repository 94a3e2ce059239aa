/*
 * Hosts a two-page pager whose pages are an event list (page 0) and DiscoverFragment2 (page 1),
 * and keeps it in step with a radio group. Checking a radio button moves the pager, and a page
 * change checks the matching button. Both page fragments are created once in initView and handed
 * back by the adapter on every request.
 */
package com.fenraria.streetsport.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;

public class NewDiscoverFragment extends Fragment {
	DiscoverFragment2 discoverFragment2;
HuoDongFragment huoDongFragment;
ViewPager viewpager;
RadioGroup radioGroup1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_discover_new, container, false);
		initView(v);
		return v;
	}
	
	
	private void initView(View v){
		radioGroup1=(RadioGroup)v.findViewById(R.id.radioGroup1);
		discoverFragment2=new DiscoverFragment2();
		huoDongFragment=new HuoDongFragment();
	viewpager=(ViewPager)v.findViewById(R.id.viewpager);
	// Uses the child fragment manager, so both page fragments are nested in this fragment and
	// follow its lifecycle.
	viewpager.setAdapter(new HomePageAdapter());
	viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
	radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			switch (arg1) {
			case R.id.radio0:
				viewpager.setCurrentItem(0);
				break;
			case R.id.radio1:
				viewpager.setCurrentItem(1);
				break;

			}
			
		}
	});

	}
	
	class HomePageAdapter extends BaseFragmentAdaper{

		
		public HomePageAdapter() {
			super(getChildFragmentManager());
		}

		@Override
		public Fragment getFragment(int arg0) {
			// Only index 1 gives DiscoverFragment2; every other index, including 0, gives the
			// event list.
			if(arg0==1){
				return discoverFragment2;
			}else{
				return huoDongFragment;
			}
			
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every page returns the same title, so pages are told apart only by the radio
			// buttons.
			return "yb";
		}

	}
	
	class MyOnPageChangeListener  implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				// Checking a button here fires onCheckedChanged, which calls setCurrentItem with
				// the page that is already showing.
				radioGroup1.check(R.id.radio0);
				break;
			case 1:
				radioGroup1.check(R.id.radio1);
				break;
			case 2:
				radioGroup1.check(R.id.radio2);
				break;
			}
		}
		
	}

}
