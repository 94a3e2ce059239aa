/*
 * Tabbed screen with two pages, the member's own activities and the activities they joined. Each
 * page is shown in a ViewPager under two radio buttons. An indicator line half the screen wide
 * slides with the pager. Button clicks go through MyOnClick, which moves the pager only to a page
 * other than currIndex. onPageSelected then updates currIndex and checks the matching button, so
 * the shared currIndex is always written from the pager side.
 */
package com.fenraria.streetsport.activity.discover.acmanagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;
import com.fenraria.streetsport.uikit.ScreenUtil;

public class AcMangementFragment extends Fragment {
    RadioGroup radioGroup1;
    RadioButton rd_my_ac;
    RadioButton rd_my_injoin_ac;
    ViewPager mHomeViewPage;
    HomePageAdapter homePageAdapter;
    MyAcFragment myAcFragment;
    MyInjoinAcFragment myInjoinAcFragment;
    int currIndex = 0;
    TextView txt_point_line;
    int red_line_width = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ac_management, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        radioGroup1 = (RadioGroup) v.findViewById(R.id.radioGroup1);
        rd_my_ac = (RadioButton) v.findViewById(R.id.rd_my_ac);
        rd_my_injoin_ac = (RadioButton) v.findViewById(R.id.rd_my_injoin_ac);
        // The listeners are on click, not on checked-change, so the pager moves only when the user
        // taps a button, not when onPageSelected checks one from code.
        rd_my_ac.setOnClickListener(new MyOnClick(0));
        rd_my_injoin_ac.setOnClickListener(new MyOnClick(1));
        mHomeViewPage = (ViewPager) v.findViewById(R.id.homeViewPage);
        txt_point_line = (TextView) v.findViewById(R.id.txt_point_line);
        // One tab's share of the screen, since there are two pages; for example a screenWidth of
        // 1080 gives 540. This relies on ScreenUtil.screenWidth already being set before this view
        // is built.
        red_line_width = ScreenUtil.screenWidth / 2;
        // The cast requires the indicator's parent to be a LinearLayout. The line is resized to
        // exactly one tab width here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_point_line.getLayoutParams();
        layoutParams.width = red_line_width;
        txt_point_line.setLayoutParams(layoutParams);
        myAcFragment = new MyAcFragment();
        myInjoinAcFragment = new MyInjoinAcFragment();
        mHomeViewPage.setAdapter(new HomePageAdapter());
        mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    class HomePageAdapter extends BaseFragmentAdaper {

        public HomePageAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getFragment(int position) {
            switch (position) {
                case 1:
                    return myInjoinAcFragment;
                default:
                    break;
            }
            return myAcFragment;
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

    class MyOnClick implements View.OnClickListener {
        int index = 0;

        MyOnClick(int position) {
            this.index = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the button of the page already shown does nothing, which avoids a needless
            // setCurrentItem call.
            if (index != currIndex) {
                mHomeViewPage.setCurrentItem(index);
            }
        }

    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int index) {
        }

        @Override
        public void onPageSelected(int index) {
            if (index == 0) {
                currIndex = 0;
                radioGroup1.check(R.id.rd_my_ac);
            } else if (index == 1) {
                currIndex = 1;
                radioGroup1.check(R.id.rd_my_injoin_ac);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // arg0 is the left visible page and arg1 the scroll fraction toward the next one. With
            // red_line_width 540, arg0 0 and arg1 0.5 give 270, the line halfway. Arriving at page
            // 1 gives 0 × 540 + 540 = 540, directly under the second tab.
            int leftMargin = (int) (red_line_width * arg1) + red_line_width * arg0;
            // The copy keeps the current width and height and takes a new left margin, so the
            // half-screen width set in initView is preserved.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(txt_point_line.getLayoutParams());
            params.leftMargin = leftMargin;
            txt_point_line.setLayoutParams(params);
        }

    }
}
