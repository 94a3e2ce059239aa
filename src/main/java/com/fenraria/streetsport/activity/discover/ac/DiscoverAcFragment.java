/*
 * Builds a two-page tabbed screen: a ViewPager shows a nearby list on page 0 and a moving list on
 * page 1, and a RadioGroup of two buttons stays in step with it. Checking a radio button moves the
 * pager to the matching page. Selecting a page, by swiping or by that move, checks the matching
 * button again. Both child fragments are created once in initView and the adapter hands back those
 * same instances. A back image finishes the hosting activity with a slide-right transition.
 */
package com.fenraria.streetsport.activity.discover.ac;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;

public class DiscoverAcFragment extends Fragment {
    HomePageAdapter homePageAdapter;
    NearFragment nearFragment;
    MovingFragment movingFragment;
    RadioGroup radioGroup1;
    /**
     * Index of the page last reported by onPageSelected, either 0 or 1; nothing in this class
     * reads it.
     */
    int currIndex = 0;
    ViewPager mHomeViewPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discover_ac, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        radioGroup1 = (RadioGroup) v.findViewById(R.id.radioGroup1);
        // Built once per view creation and kept in fields so that getFragment returns the same
        // instances every time the pager asks for a page.
        nearFragment = new NearFragment();
        movingFragment = new MovingFragment();
        mHomeViewPage = (ViewPager) v.findViewById(R.id.homeViewPage);
        // The adapter is built with getChildFragmentManager, so both pages live inside this
        // fragment rather than in the activity's fragment manager.
        mHomeViewPage.setAdapter(new HomePageAdapter());
        mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        //切换顶部radiobutton时切换对应页面
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rd_near maps to page 0; any other checked id, including rd_activity, goes
                // to page 1.
                if (checkedId == R.id.rd_near) {
                    mHomeViewPage.setCurrentItem(0);
                } else {
                    mHomeViewPage.setCurrentItem(1);
                }
            }
        });
        v.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                // Called right after finish so that the closing activity leaves with the
                // slide-right animation instead of the default one.
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
        });
    }

    /**
     * Position 1 gives movingFragment and every other position gives nearFragment, so getCount
     * must stay at 2 to match.
     */
    class HomePageAdapter extends BaseFragmentAdaper {

        public HomePageAdapter() {

            super(getChildFragmentManager());
        }

        @Override
        public Fragment getFragment(int position) {
            switch (position) {
                case 1:
                    return movingFragment;
                default:
                    break;
            }
            return nearFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "yb";
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int index) {

        }

        @Override
        public void onPageSelected(int index) {
            // Only indexes 0 and 1 can arrive because the adapter reports two pages. Checking the
            // button fires onCheckedChanged, which asks for this same page again.
            if (index == 0) {
                currIndex = 0;
                radioGroup1.check(R.id.rd_near);
            } else if (index == 1) {
                currIndex = 1;
                radioGroup1.check(R.id.rd_activity);
            }
        }

        @Override
        public void onPageScrolled(int index, float arg1, int arg2) {

        }

    }
}
