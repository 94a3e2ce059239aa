/*
 * Shows two challenge lists in a ViewPager and keeps a RadioGroup in step with it: checking a
 * button moves the pager, and selecting a page checks the matching button. The static
 * show_page_index picks the starting page and is shared by every instance, so any value stored
 * before this fragment's view is built chooses the first tab. Both list fragments are created once
 * per view and served to the pager by HomePageAdapter through the child fragment manager.
 */
package com.fenraria.streetsport.activity.own.mychallenge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;

public class MyChallengeFragment extends Fragment {

    ImageView img_back;
    RadioGroup radioGroup1;
    HomePageAdapter homePageAdapter;
    ViewPager mHomeViewPage;
    HeToMeChallengeFragment toMeChallengeFragment;
    MeToHeChallengeFragment toHeChallengeFragment;
    /**
     * Index of the selected page, kept by onPageSelected and read by MyOnClick to skip moving to
     * the page already shown.
     */
    int currIndex = 0;

    public static int show_page_index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mychallenge, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        img_back = (ImageView)v.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        radioGroup1 = (RadioGroup)v.findViewById(R.id.radioGroup1);
        mHomeViewPage = (ViewPager) v.findViewById(R.id.homeViewPage);

        toMeChallengeFragment = new HeToMeChallengeFragment();
        toHeChallengeFragment = new MeToHeChallengeFragment();

        mHomeViewPage.setAdapter(new HomePageAdapter());
        mHomeViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // Runs after setAdapter so the pager has pages to select.
        mHomeViewPage.setCurrentItem(show_page_index);

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button from onPageSelected calls back here, but moving to the page
                // already shown and checking the button already checked do nothing, so the two
                // listeners stop there.
                if (checkedId == R.id.rd_he_me){
                    mHomeViewPage.setCurrentItem(0);
                }else {
                    mHomeViewPage.setCurrentItem(1);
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
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

            // Only pages 0 and 1 exist, matching getCount.
            if(arg0 == 0){
                currIndex = 0;
                radioGroup1.check(R.id.rd_he_me);
            }else if (arg0 == 1){
                currIndex = 1;
                radioGroup1.check(R.id.rd_me_he);
            }
        }
    }


    class HomePageAdapter extends BaseFragmentAdaper {

        public HomePageAdapter() {
            // The child manager makes the two list fragments nested inside this one.
            super(getChildFragmentManager());
        }
        @Override
        public Fragment getFragment(int i) {
            // Position 1 gets the fragment held in toMeChallengeFragment, every other position the
            // one in toHeChallengeFragment, so page 0 shows the type "1" list.
            return i == 1 ?toMeChallengeFragment:toHeChallengeFragment;

        }

        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public CharSequence getPageTitle(int position) {

            // Both pages carry the same title.
            return "yb";
        }
    }

}
