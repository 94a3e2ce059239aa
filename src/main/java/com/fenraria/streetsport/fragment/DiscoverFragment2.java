/*
 * Builds the discover tab: a banner header sized to half the screen width, filled from the first
 * entry returned by the project search endpoint, above a three-page ViewPager of news, games and
 * training child fragments. A RadioGroup and the ViewPager follow each other: checking an option
 * selects its page, and swiping to a page checks its option. Tapping the banner opens the
 * appointment screen with that first entry's title and sex value.
 */
package com.fenraria.streetsport.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.TrainningFragment;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentActivity;
import com.fenraria.streetsport.activity.discover.game.GamesFragment;
import com.fenraria.streetsport.activity.discover.news.NewsFragment;
import com.fenraria.streetsport.adapter.BaseFragmentAdaper;
import com.fenraria.streetsport.bean.model.ProjectSearchModel;
import com.fenraria.streetsport.bean.res.ProjectSearchRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

public class DiscoverFragment2 extends Fragment {

    /**
     * Each page fragment is created once in initView, and HomePageAdapter returns the same
     * instance for its position every time.
     */
    NewsFragment newsFragment;
    GamesFragment gamesFragment;
    TrainningFragment trainningFragment;
    RadioGroup radioGroup1;
    ViewPager viewpager;
    RelativeLayout ly_top_discover;
    ImageView img_she;
    /**
     * Only the _she views are filled by the shown code; the _he text views are bound but left as
     * laid out.
     */
    TextView txt_title_she,txt_title_he,txt_info_she,txt_info_he;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_discover2,container,false);
        initView(v);
        // Requested after initView because the callback writes into the views bound there.
        getAppoint();
        return v;
    }

    private void initView(View v)
    {

        img_she=(ImageView)v.findViewById(R.id.img_she);
        txt_title_she=(TextView)v.findViewById(R.id.txt_title_she);
        txt_title_he=(TextView)v.findViewById(R.id.txt_title_he);
        txt_info_she=(TextView)v.findViewById(R.id.txt_info_she);
        txt_info_he=(TextView)v.findViewById(R.id.txt_info_he);

        ly_top_discover=(RelativeLayout)v.findViewById(R.id.ly_top_discover);


        // The cast requires the banner's parent to be a LinearLayout; height is half the screen
        // width, so a 1080 px wide screen gives a 540 px banner.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ly_top_discover.getLayoutParams();
        layoutParams.height=(int)(ScreenUtil.screenWidth*0.5);
        ly_top_discover.setLayoutParams(layoutParams);

        radioGroup1=(RadioGroup)v.findViewById(R.id.radioGroup1);
        newsFragment=new NewsFragment();
        gamesFragment=new GamesFragment();
        trainningFragment=new TrainningFragment();

        viewpager=(ViewPager) v.findViewById(R.id.viewpager);
        // The adapter uses the child fragment manager, since the pages live inside this fragment.
        viewpager.setAdapter(new HomePageAdapter());
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());


        // Option IDs map to pages 0, 1 and 2; any other ID is ignored. The page listener below
        // checks the option back, and the exchange settles once the page and the option agree.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.radio0:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.radio1:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.radio2:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    private void getAppoint()
    {
        // Posted with an empty body and no wait dialog.
        OkHttpUtils.postString().url(ApiSite.project_search_entry).content("").build().execute(getActivity(), false,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    ProjectSearchRes res=JsonUtil.from(response,ProjectSearchRes.class);
                    if(res.getStatus()==1)
                    {
                        // Only the first entry is used, and it is final so the click listener can
                        // read it later.
                        final List<ProjectSearchModel> datas=res.getData();
                        ImageLoadUtil.loadCover(getActivity(),datas.get(0).getThumb(),img_she);
                        txt_title_she.setText(datas.get(0).getTitle());
                        txt_info_she.setText(datas.get(0).getMark());

                        img_she.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The sex value is turned into a string before it is passed.
                                AppointmentActivity.start(getActivity(),datas.get(0).getTitle(),datas.get(0).getSex()+"");
                            }
                        });
                    }else
                    {
                        // A status other than 1 shows the server message, and the banner stays
                        // unset.
                        SM.toast(getActivity(),res.getMessage()+"");
                    }
                }catch (Exception e)
                {
                    // Errors while parsing or filling the banner are printed and then ignored.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Position 1 maps to games and 2 to training; position 0, and any other, falls through to
     * news.
     */
    class HomePageAdapter extends BaseFragmentAdaper
    {

        public HomePageAdapter() {
            // Ties the pages to the child fragment manager passed to the base adapter.
            super(getChildFragmentManager());
        }

        public Fragment getFragment(int position) {

            if(position==1)
            {
                return gamesFragment;
            }else if(position==2)
            {
                return trainningFragment;
            }else
            {
                return newsFragment;
            }
        }


        public int getCount() {
            // Three pages, matching the three radio options.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page returns the same title string.
            return "yb";
        }
    }



    /**
     * Only onPageSelected acts; the scroll callbacks are left empty.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        public void onPageScrollStateChanged(int arg0) {

        }


        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        /**
         * Keeps the radio option in step when the user swipes; indexes outside 0 to 2 are ignored.
         */
        public void onPageSelected(int index) {
            switch (index)
            {
                case 0:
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
