/*
 * Browse screen for projects: a banner carousel and four filter labels sit in a header view above
 * an auto-loading list. onCreate starts three separate requests: banners, filter options and the
 * first page of projects. The four filter fields and the adapter's page are the state that
 * getProjects sends. Picking a filter in pop_choose, pulling to refresh, or resuming after the
 * "AddApp" flag was set resets the page to 1 and reloads; the list footer loads the next page. The
 * banner pager moves a red dot along its indicator row by a spacing measured after layout.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.adapter.AppointMnetFilter1Adapter;
import com.fenraria.streetsport.adapter.AppointmentAdapter;
import com.fenraria.streetsport.bean.condition.ProjectListCondition;
import com.fenraria.streetsport.bean.model.ProjectBannerModel;
import com.fenraria.streetsport.bean.model.ProjectTypemModel;
import com.fenraria.streetsport.bean.res.ProjectBannerRes;
import com.fenraria.streetsport.bean.res.ProjectRes;
import com.fenraria.streetsport.bean.res.ProjectTypeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 约球首页
 */
public class AppointmentActivity extends BaseActivity {


    AppointmentAdapter appointmentAdapter;
    ListViewWithAutoLoad listViewWithAutoLoad1;
    RelativeLayout ly_banner;
    /**
     * 标题
     */
    TextView txt_banner_title;
    /**
     * 红点
     */
    private View mRedPoint;
    /**
     * 指示器
     */
    LinearLayout mIndicatorLayout;
    /**
     * 圆点间距
     */
    private int mPointWidth;
    /**
     * 轮播图
     */
    ViewPager mTopViewPage;

    MySwipeRefreshLayout ly_refresh;
    /**
     * 项目名称
     */
    TextView txt_projectname;
    /**
     * 项目预算
     */
    TextView txt_projectmoney;
    /**
     * 项目排序
     */
    TextView txt_projectorder;
    TextView txt_sex;
    /**
     * The first three lists start empty and are replaced by server lists in getType. The fourth is
     * filled locally in onCreate with three fixed sex labels.
     */
    List<ProjectTypemModel> projectTypemModels1=new ArrayList<>();
    List<ProjectTypemModel> projectTypemModels2=new ArrayList<>();
    List<ProjectTypemModel> projectTypemModels3=new ArrayList<>();
    List<ProjectTypemModel> projectTypemModels4=new ArrayList<>();
    /**
     * Filter values start empty and are sent as-is until the user picks something in pop_choose.
     */
    String project_type="";
    String pay_type="";
    String project_order="";
    String project_sex="";
    /**
     * 跳转
     */
    public static void start(Context mContext,String title,String sex) {
        // The Title and Sex extras are required: initView reads Title through getExtras(), which
        // returns null for an intent without extras. The transition call casts mContext, so it
        // must be an Activity.
        Intent intent = new Intent(mContext, AppointmentActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("Sex", sex);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appointment);
        super.onCreate(savedInstanceState);
        // initView runs first because getProjects reads the page from the adapter that
        // initHeadView creates. project_sex is read from the intent before getProjects, so the
        // first request already uses the caller's sex filter.
        initView();
        project_sex = getIntent().getStringExtra("Sex");
        getbanner();
        getType();
        getProjects();

        // The order of these three entries matters. pop_choose maps position 0 ("不限") to an empty
        // filter, position 1 ("女") to "0" and position 2 ("男") to "1".
        ProjectTypemModel projectTypemModel1=new ProjectTypemModel();
        projectTypemModel1.setSex("不限");
        ProjectTypemModel projectTypemModel2=new ProjectTypemModel();
        projectTypemModel2.setSex("女");
        ProjectTypemModel projectTypemModel3=new ProjectTypemModel();
        projectTypemModel3.setSex("男");
        projectTypemModels4.add(projectTypemModel1);
        projectTypemModels4.add(projectTypemModel2);
        projectTypemModels4.add(projectTypemModel3);

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getExtras().getString("Title"));
        TextView txt_edit = (TextView) findViewById(R.id.txt_edit);
        txt_edit.setVisibility(View.VISIBLE);
        txt_edit.setText("发布活动");
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A stored Token equal to "no_value" is treated as not logged in and sends the user
               // to login. Any other value opens the release screen.
               if(SM.spLoadString(AppointmentActivity.this,"Token").equals("no_value")){
                   SM.toast(AppointmentActivity.this,"尚未登录，请先登录");
                   LoginActivity.start(AppointmentActivity.this);
               }else{
                   ReleaseProjectActivity.start(AppointmentActivity.this);
               }
            }
        });

        ly_refresh=(MySwipeRefreshLayout) findViewById(R.id.ly_refresh);
        listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);


        ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                appointmentAdapter.setPage(1);
                getProjects();
            }
        });

        listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getProjects();
            }
        });
        // This must come after listViewWithAutoLoad1 is assigned, because initHeadView attaches
        // the header and the adapter to it.
        initHeadView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so it triggers only one reload; later resumes do
        // not reload.
        if(SM.spLoadBoolean(this,"AddApp")){
            SM.spSaveBoolean(this,"AddApp",false);
            appointmentAdapter.setPage(1);
            getProjects();
        }
    }

    public void initHeadView() {
        View headview = getLayoutInflater().inflate(R.layout.headview_appointment, null);
        ly_banner = (RelativeLayout) headview.findViewById(R.id.ly_banner);
        txt_banner_title = (TextView) headview.findViewById(R.id.txt_banner_title);
        mRedPoint = (View) headview.findViewById(R.id.view_red_point);
        mIndicatorLayout = (LinearLayout) headview.findViewById(R.id.indicatorLayout);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ly_banner.getLayoutParams();
        // The banner height is set to 16:9 of the screen width with integer arithmetic; a 1080 px
        // wide screen gives 1080*9/16 = 607.
        layoutParams.height= ScreenUtil.screenWidth*9/16;
        ly_banner.setLayoutParams(layoutParams);
        txt_projectname=(TextView) headview.findViewById(R.id.txt_projectname);
        txt_projectmoney=(TextView) headview.findViewById(R.id.txt_projectmoney);
        txt_projectorder=(TextView) headview.findViewById(R.id.txt_projectorder);
        txt_sex=(TextView) headview.findViewById(R.id.txt_sex);


        mTopViewPage = (ViewPager) headview.findViewById(R.id.topViewPage);
        // The header is added before setAdapter, which older ListView versions require.
        listViewWithAutoLoad1.addHeaderView(headview);
        appointmentAdapter = new AppointmentAdapter(this, new ArrayList<>());
        listViewWithAutoLoad1.setAdapter(appointmentAdapter);


        txt_projectname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_choose(txt_projectname,1);
            }
        });

        txt_projectmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_choose(txt_projectmoney,2);
            }
        });

        txt_projectorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_choose(txt_projectorder,3);
            }
        });


        txt_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_choose(txt_sex,4);
            }
        });

    }

    public void initBannerValue(final List<ProjectBannerModel> data){
        ImagePageAdapter adapter = new ImagePageAdapter(data);
        //给viewpager设置适配器
        mTopViewPage.setAdapter(adapter);
        // The title starts at the first banner's title. An empty banner list throws here, and
        // getbanner's catch absorbs it.
        txt_banner_title.setText(data.get(0).getAdver_title() + "");
        // Dots and the page listener are only set up for two or more banners. A single banner
        // shows its title with no indicator.
        if (data.size() > 1) {
            //创建同等于图片数量的viewpager数量的小圆点
            //清空原有的点
            mIndicatorLayout.removeAllViews();
            //创建N个点
            for (int i = 0; i < data.size(); i++) {
                View point = getLayoutInflater().inflate(R.layout.view_tip_point, null);
                mIndicatorLayout.addView(point);
            }
            //给LinearLayout上的view添加观察监听者
            ViewTreeObserver viewTreeObserver = mIndicatorLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        //layout方法执行完成的回调
                        mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //间距
                        mPointWidth = (mIndicatorLayout.getChildAt(1).getLeft()) - (mIndicatorLayout.getChildAt(0).getLeft());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                    //获取小红点的布局
                    //通过改变view在viewpager小圆点这个linearlayout的left值，去改变小红点的位移
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRedPoint.getLayoutParams());
                    params.leftMargin = position * mPointWidth;//按当前页码把红点移到对应的小圆点上
                    mRedPoint.setLayoutParams(params);
                    // The title follows the selected page, using the same list that built the
                    // pages.
                    txt_banner_title.setText(data.get(position).getAdver_title() + "");
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void getbanner(){
        // An error is ignored, so the banner area stays empty.
        OkHttpUtils.postString().url(ApiSite.project_ad_lists).content("").build().execute(this,false, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    ProjectBannerRes res=JsonUtil.from(response,ProjectBannerRes.class);
                    if(res.getStatus()==1){
                        initBannerValue(res.getData());

                    }else{
                        SM.toast(AppointmentActivity.this,res.getMessage()+"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void getType(){
        OkHttpUtils.postString().url(ApiSite.project_search_condition).content("").build().execute(this,false, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    ProjectTypeRes res=JsonUtil.from(response,ProjectTypeRes.class);
                    if(res.getStatus()==1){
                         // The filter popups read these fields when opened. A popup opened before
                         // this response arrives, or after a failed one, lists nothing for the
                         // first three filters.
                         projectTypemModels1=res.getProject_type();
                         projectTypemModels2=res.getPay_type();
                         projectTypemModels3=res.getProject_order();
                    }else{
                        SM.toast(AppointmentActivity.this,res.getMessage()+"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the query from the current filters, the adapter's page and the location held
     * statically in MainActivity; "+""" turns the coordinates into strings.
     */
    private void getProjects(){
        ProjectListCondition condition=new ProjectListCondition();
        condition.setPay_type(pay_type);
        condition.setSex(project_sex);
        condition.setProject_type(project_type);
        condition.setProject_order(project_order);
        condition.setPage(appointmentAdapter.getPage());
        condition.setMember_latitude(MainActivity.member_latitude+"");
        condition.setMember_longitude(MainActivity.member_longitude+"");
        String josn= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.project_search_lists).content(josn).build().execute(this,false, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ly_refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The refresh spinner is stopped on a response as on an error, and an error
                    // leaves the page unchanged.
                    ly_refresh.setRefreshing(false);
                    // Prints the raw response to standard output.
                    System.out.println("===response===2=" + response);
                    ProjectRes res=JsonUtil.from(response,ProjectRes.class);
                    if (res.getStatus() == 1) {
                        if (appointmentAdapter.getPage() == 1) {
                            appointmentAdapter.setDatas(res.getData());
                        } else {
                            appointmentAdapter.getDatas().addAll(res.getData());
                        }
                        appointmentAdapter.notifyDataSetChanged();
                        // A response with fewer than 14 items is treated as the last page. For
                        // example, 14 items on page 3 show the footer and move to page 4, while 9
                        // items remove the footer and keep page 3.
                        if (res.getData().size() < 14) {
                            //隐藏加载更多
                            listViewWithAutoLoad1.removeFootView();
                        } else {
                            //展示加载更多
                            int page=appointmentAdapter.getPage()+1;
                            appointmentAdapter.setPage(page);
                            listViewWithAutoLoad1.showFootView();
                            listViewWithAutoLoad1.setCheckBottom(true);
                        }
                    } else {
                        // A non-success status removes the footer, so no more pages load, and
                        // toasts the server message.
                        listViewWithAutoLoad1.removeFootView();
                        SM.toast(AppointmentActivity.this, res.getMessage() + "");
                    }
                }catch (Exception e){
                    // Parse failures end here without changing the list or the page.
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Opens a full-width dropdown under the tapped label. type chooses the option list and which
     * field of the chosen model becomes the filter. Each pick dismisses the popup, updates the
     * label, resets to page 1 and reloads. A type other than 1 to 4 shows an empty popup.
     */
    public void pop_choose(TextView view,int type) {
        try {
            View popupWindow = LayoutInflater.from(this).inflate(R.layout.pop_choose_project, null);
            final PopupWindow mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set so that touches outside can dismiss the popup.
            ColorDrawable dw = new ColorDrawable(0x90000000);
            mPopupWindow.setBackgroundDrawable(dw);
            mPopupWindow.setOutsideTouchable(true);

            mPopupWindow.showAsDropDown(view);
            // Focusability is changed after showing, so update() is needed for it to take effect.
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();
            ListView listView1 = (ListView) popupWindow.findViewById(R.id.listView1);


            switch (type){
                case 1:
                    AppointMnetFilter1Adapter adapterChooseAdapter = new AppointMnetFilter1Adapter(this, projectTypemModels1,1);
                    listView1.setAdapter(adapterChooseAdapter);
                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            mPopupWindow.dismiss();
                            // For project type, the name is both the value sent and the text
                            // shown.
                            project_type = projectTypemModels1.get(position).getName();
                            view.setText(projectTypemModels1.get(position).getName());
                            appointmentAdapter.setPage(1);
                            getProjects();
                        }
                    });
                    break;
                case 2:
                    AppointMnetFilter1Adapter adapterChooseAdapter2 = new AppointMnetFilter1Adapter(this, projectTypemModels2,2);
                    listView1.setAdapter(adapterChooseAdapter2);
                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            mPopupWindow.dismiss();
                            // For payment, the query field is sent while the name is shown.
                            pay_type = projectTypemModels2.get(position).getQuery();
                            view.setText(projectTypemModels2.get(position).getName());
                            appointmentAdapter.setPage(1);
                            getProjects();
                        }
                    });
                    break;
                case 3:
                    AppointMnetFilter1Adapter adapterChooseAdapter3 = new AppointMnetFilter1Adapter(this, projectTypemModels3,3);
                    listView1.setAdapter(adapterChooseAdapter3);
                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            mPopupWindow.dismiss();
                            // For ordering, the field is sent while the title is shown.
                            project_order = projectTypemModels3.get(position).getField();
                            view.setText(projectTypemModels3.get(position).getTitle());
                            appointmentAdapter.setPage(1);
                            getProjects();
                        }
                    });
                    break;
                case 4:
                    AppointMnetFilter1Adapter adapterChooseAdapter4 = new AppointMnetFilter1Adapter(this, projectTypemModels4,4);
                    listView1.setAdapter(adapterChooseAdapter4);
                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            mPopupWindow.dismiss();
                            // The position is mapped to the value sent: 0 clears the filter, 1
                            // sends "0", 2 sends "1".
                            if(position==0){
                                project_sex="";
                            }else if(position==1){
                                project_sex="0";
                            }else if(position==2){
                                project_sex="1";
                            }
                            view.setText(projectTypemModels4.get(position).getSex());

                            appointmentAdapter.setPage(1);
                            getProjects();
                        }
                    });
                    break;
            }

        }catch (Exception e){
            // Any failure while building the popup is only logged.
            e.printStackTrace();
        }

    }


    /**
     * Builds one ImageView per banner up front and starts loading each cover image.
     * instantiateItem adds the prebuilt view and returns it as the page key, which is why
     * isViewFromObject compares identity. destroyItem only detaches the view; it stays in
     * imageList for reuse.
     */
    public class ImagePageAdapter extends PagerAdapter {
        List<View> imageList = new ArrayList<>();
        List<ProjectBannerModel> data;
        public ImagePageAdapter(List<ProjectBannerModel> data) {
            this.data=data;
            ImageView imageView = null;

            for (int i = 0; i < data.size(); i++) {

                imageView = new ImageView(AppointmentActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadCover(AppointmentActivity.this, data.get(i).getAdver_picture(), imageView);
                imageList.add(imageView);
            }
        }

        //返回要滑动的View的个数
        @Override
        public int getCount() {
            // The page count comes from data, which matches imageList because the constructor adds
            // one view per banner.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(imageList.get(position));
            return imageList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageList.get(position));
        }
    }

}
