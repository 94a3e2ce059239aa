/*
 * Shows four child fragments in a swipeable ViewPager under a four-button radio tab bar with a
 * sliding indicator line. onCreateView inflates the layout, and initView wires it up. A radio
 * check drives the pager. The pager's listener moves the indicator while scrolling and checks the
 * matching radio once a page settles. The indicator width, both index mappings and getCount all
 * assume exactly four tabs, so they must change together.
 */
package com.fenraria.streetsport.activity.own.collect;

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

public class MyCollectFragment extends Fragment {


    TextView txt_line;
    RadioGroup radioGroup1;
    ViewPager mHomeViewPage;

    HomePageAdapter homePageAdapter;

    /**
     * Index of the settled page. Only onPageSelected writes it, and MyOnClick reads it to skip
     * redundant switches.
     */
    int currIndex = 0;
    /**
     * Indicator width in pixels, set in initView. onPageScrolled multiplies it by the page
     * position to place the line.
     */
    int red_line_width = 0;

    CollectStadiumFragment collectStadiumFragment;
    CollectTeamFragment collectTeamFragment;
    CollectProjectFragment collectProjectFragment;
    CollectNewsFragment collectNewsFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_collect, container, false);
        initView(v);

        return v;
    }

    public void initView(View view) {

        txt_line = (TextView) view.findViewById(R.id.txt_line);
        radioGroup1 =  (RadioGroup)view.findViewById(R.id.radioGroup1);
        mHomeViewPage = (ViewPager)view.findViewById(R.id.homeViewPage);
        // the indicator line spans one of the four tabs
        red_line_width = ScreenUtil.screenWidth / 4;
        // With a 1080-pixel screen the line becomes 270 pixels wide, so on page n its left margin
        // starts at 270 times n.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_line.getLayoutParams();
        layoutParams.width = red_line_width;
        txt_line.setLayoutParams(layoutParams);

        // The pages are created here and handed out by HomePageAdapter.getFragment, so every
        // onCreateView replaces them with new instances.
        collectStadiumFragment = new CollectStadiumFragment();
        collectTeamFragment = new CollectTeamFragment();
        collectProjectFragment = new CollectProjectFragment();
        collectNewsFragment = new CollectNewsFragment();

        mHomeViewPage.setAdapter(new HomePageAdapter());
        mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {

                // Any id other than radio0 to radio2, including radio3, falls to the last branch
                // and shows page 3.
                if (arg1 == R.id.radio0) {
                    mHomeViewPage.setCurrentItem(0);
                } else if (arg1 == R.id.radio1) {
                    mHomeViewPage.setCurrentItem(1);
                } else if (arg1 == R.id.radio2) {

                    mHomeViewPage.setCurrentItem(2);

                } else {
                    mHomeViewPage.setCurrentItem(3);
                }
            }
        });

    }

    class MyOnClick implements View.OnClickListener {
        int index = 0;

        MyOnClick(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Skips the switch when the target page is already the selected one.
            if (index != currIndex) {

                mHomeViewPage.setCurrentItem(index);

            }
        }
    }


    class MyOnPageChangeListener implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // The margin follows the drag. With position 1, offset 0.5 and width 270, the margin
            // is 270 + 135 = 405.
            int curr_left = red_line_width * arg0
                    + (int) (red_line_width * (arg1));
            // Builds the new params from the current ones, so the width set in initView stays and
            // only the left margin changes.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    txt_line.getLayoutParams());
            layoutParams2.leftMargin = curr_left;

            txt_line.setLayoutParams(layoutParams2);
        }

        @Override
        public void onPageSelected(int arg0) {

            // Checking the radio keeps the tab bar in step with swipes. Indexes outside 0 to 3
            // leave currIndex and the tabs untouched.
            if (arg0 == 0) {
                currIndex = 0;
                radioGroup1.check(R.id.radio0);
            } else if (arg0 == 1) {
                currIndex = 1;
                radioGroup1.check(R.id.radio1);
            } else if (arg0 == 2) {
                currIndex = 2;
                radioGroup1.check(R.id.radio2);
            } else if (arg0 == 3) {
                currIndex = 3;
                radioGroup1.check(R.id.radio3);
            }
        }
    }


    class HomePageAdapter extends BaseFragmentAdaper {

        public HomePageAdapter() {
            // Uses the child fragment manager so the pages are nested inside this fragment.
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getFragment(int i) {
            // Maps 1 to the team page, 2 to the project page, 3 to the news page, and any other
            // index, including 0, to the stadium page.
            return i == 1 ? collectTeamFragment : i==2? collectProjectFragment:i==3?collectNewsFragment: collectStadiumFragment;
        }

        @Override
        public int getCount() {
            // Must match the four tabs and the four fragments above.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets the same title regardless of position.
            return "yb";
        }

    }

}
