/*
 * Shows one court's detail page. On creation it reads the court id from the launch intent, builds
 * the list's header and footer, and then posts two JSON requests: one for banner images and one
 * for court info. The banner reply fills a ViewPager that a single-thread scheduler advances every
 * four seconds through a Handler; onStop shuts that scheduler down and onStart recreates it. The
 * info reply stores court_info and fills the header, the services, either ticket rows or day rows,
 * and the first comments, so taps that read court_info or the booking fields work only after it
 * arrives. Ticket rows can post an order and open payment, day rows open session choice, and the
 * collect icon toggles a favourite through a further request.
 */
package com.fenraria.streetsport.activity.stadium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.own.order.OrderPayActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.adapter.StadiumCommentAdapter;
import com.fenraria.streetsport.bean.condition.StadiumDetailBannerConditioan;
import com.fenraria.streetsport.bean.condition.TicketOrderCondition;
import com.fenraria.streetsport.bean.condition.TicketOrderRes;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.model.CourtTicketModel;
import com.fenraria.streetsport.bean.model.StadiumDetailBannerModel;
import com.fenraria.streetsport.bean.model.StadiumDetailModel;
import com.fenraria.streetsport.bean.model.StadiumScheduleModel;
import com.fenraria.streetsport.bean.model.StadiumServerModel;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.bean.res.StadiumCommentRes;
import com.fenraria.streetsport.bean.res.StadiumDetailBannerRes;
import com.fenraria.streetsport.bean.res.StadiumInfoRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class StadiumDetailctivity extends BaseActivityForOrder{
    ViewPager mTopViewPage;
    LinearLayout mIndicatorLayout;
    /**
     * Stays null unless a banner reply brings more than one image, so onStart and onStop skip it
     * otherwise.
     */
    private ScheduledExecutorService scheduledExecutorService = null;
    /**
     * Kept so onStart can schedule the same runnable on a fresh executor.
     */
    private Runnable bannerTask;
    private View mRedPoint;
    /**
     * Pixel distance between the left edges of the first two indicator points, measured after
     * layout; the red point's margin is this times the page index.
     */
    private int mPointWidth;
    /**
     * Written on the scheduler thread and read by the handler on the main thread.
     */
    public int currentPosition;
    ListViewWithAutoLoad listViewWithAutoLoad1;
    StadiumCommentAdapter adapter;
    TextView txt_name;TextView txt_address;TextView txt_tip;TextView txt_show_all;
    LinearLayout ly_special_ticket;
    LinearLayout ly_scroll_reservation;
    LinearLayout ly_server;
    LinearLayout ly_temp;
    RelativeLayout ly_banner;
    /**
     * Null until the court info reply succeeds.
     */
    StadiumDetailModel court_info;
    ImageView txt_mobile;
    LinearLayout ly_start;
    ImageView img_collect;
    /**
     * The booking defaults are overwritten by initHeadValue from the info reply.
     */
    String court_id="";String tel="";String court_name="";String court_place_order_time_type="0";String court_place_order_cross="0";
    /**
     * Each keeps 1 when the server sends a blank value for it.
     */
    int court_min_order_hour=1;int court_max_order_hour=1;
    
    /**
     * The context is cast to Activity for the slide animation, so a non-Activity context throws
     * after startActivity has already run.
     */
    public static void start(Context mContext,String id,String court_ticket_way){
        Intent intent=new Intent(mContext, StadiumDetailctivity.class);
        intent.putExtra("ID",id);
        intent.putExtra("court_ticket_way",court_ticket_way);
        mContext.startActivity(intent);
        ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_stadium_detailctivity);
		super.onCreate(savedInstanceState);
		manager.putActivity(this);
		// Launching without an extras bundle throws here; start() always supplies "ID".
		court_id=getIntent().getExtras().getString("ID");
        // initView must come first because initHeadView adds header and footer to the list it
        // finds; both run before the requests because their callbacks write to these views.
        initView();
        initHeadView();
        getbanner(court_id);
        getStaiumInfo(court_id);
	}

    @Override
    public void initView() {
        listViewWithAutoLoad1=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad1);
        ly_temp=(LinearLayout)findViewById(R.id.ly_temp);
        img_collect=(ImageView)findViewById(R.id.img_collect);
        img_collect.setVisibility(View.VISIBLE);
        img_collect.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // When the stored Token equals "no_value", the user is sent to login instead of
                // posting the collect request.
                if(SM.spLoadString(StadiumDetailctivity.this,"Token").equals("no_value")){
                    SM.toast(StadiumDetailctivity.this,"尚未登录，请先登录");
                    LoginActivity.start(StadiumDetailctivity.this);
                }else{
                    doCollect();
                }
            }
        });
    }

    /**
     * Header and footer are added before setAdapter further down, which older ListView versions
     * require.
     */
    public void initHeadView(){
        View headview=getLayoutInflater().inflate(R.layout.headview_stadium_detail,null);
        ly_scroll_reservation=(LinearLayout)headview.findViewById(R.id.ly_scroll_reservation);
        View footView=getLayoutInflater().inflate(R.layout.foot_view_show_all,null);
        txt_show_all=(TextView)footView.findViewById(R.id.txt_show_all);
        listViewWithAutoLoad1.addHeaderView(headview);
        listViewWithAutoLoad1.addFooterView(footView);
        txt_mobile=(ImageView)findViewById(R.id.txt_mobile);
        txt_tip=(TextView)findViewById(R.id.txt_tip);
        ly_banner=(RelativeLayout)findViewById(R.id.ly_banner);
        mRedPoint =findViewById(R.id.view_red_point);
        mIndicatorLayout=(LinearLayout)findViewById(R.id.indicatorLayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)  ly_banner.getLayoutParams();
        // Integer 16:9 height from screen width, e.g. 1080 wide gives 9720/16 = 607 pixels.
        layoutParams.height= ScreenUtil.screenWidth*9/16;
        ly_banner.setLayoutParams(layoutParams);
        mTopViewPage = (ViewPager) findViewById(R.id.topViewPage);
        // Starts empty; the info and comment replies replace its data.
        adapter=new StadiumCommentAdapter(this,new ArrayList<>());
        listViewWithAutoLoad1.setAdapter(adapter);
        ly_server=(LinearLayout)findViewById(R.id.ly_server);
        ly_special_ticket=(LinearLayout)findViewById(R.id.ly_special_ticket);
        ly_start=(LinearLayout)findViewById(R.id.ly_start);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_address=(TextView)findViewById(R.id.txt_address);

        listViewWithAutoLoad1.setScrollFirstViewListener(new ListViewWithAutoLoad.ScrollFirstViewListener() {
            @SuppressLint("NewApi") @Override
            public void callback(int height, int height_visible) {
                // Fades ly_temp by the visible share of the first view, e.g. 300 of 600 pixels
                // visible gives alpha 0.5.
                float scale=(float)height_visible/height;
                ly_temp.setAlpha(scale);
            }
        });
    }
    /**
     * Reads court_info, so it is called only from the info reply after that field is set.
     */
    public void initHeadValue(){
        txt_name.setText(court_info.getCourt_name());
        // StringBuilder appends a null part as the text "null", so missing address pieces show up
        // that way.
        final String address_ste=new StringBuilder(String.valueOf(court_info.getCourt_province())).append(court_info.getCourt_city()).append(court_info.getCourt_district()).append(court_info.getCourt_address()).toString();
        txt_address.setText(address_ste);
        txt_address.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tries two installed map apps in order and falls back to the in-app
                // EaseBaiduMapActivity; name and address go unescaped into the URI, and a
                // URISyntaxException from parsing is only printed.
                if(isAppInstalled("com.autonavi.minimap")){
                    try {
                        Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=运动街区&poiname="+address_ste+"&lat="+court_info.getCourt_latitude()+"&lon="+court_info.getCourt_longitude()+"&dev=0");
                        startActivity(intent);
                    }catch (URISyntaxException e){
                        e.printStackTrace();
                    }
                }else if(isAppInstalled("com.baidu.BaiduMap")){
                    try {

                        Intent intent = Intent.getIntent("intent://map/marker?location="+court_info.getCourt_latitude()+","+court_info.getCourt_longitude()+"&title="+court_info.getCourt_name()+"&content="+address_ste+"&src=sampleworks|运动街区#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                        startActivity(intent);

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }else{
                    Intent intent=new Intent(StadiumDetailctivity.this, EaseBaiduMapActivity.class);
                    // Double.parseDouble throws on null or non-numeric coordinates, and nothing
                    // here catches it.
                    intent.putExtra("latitude",Double.parseDouble(court_info.getCourt_latitude()));
                    intent.putExtra("longitude",Double.parseDouble(court_info.getCourt_longitude()));
                    intent.putExtra("address",address_ste);
                    startActivity(intent);
                }
            }
        });
        txt_tip.setText(court_info.getCourt_tips());
        // These fields feed ChooseSessionActivity.start in the day rows, which are built after
        // this method in the same reply.
        tel=court_info.getCourt_telephone();
        court_place_order_time_type=court_info.getCourt_place_order_time_type();
        court_name=court_info.getCourt_name();
        court_place_order_cross=court_info.getCourt_place_order_cross();
        // A non-numeric value throws NumberFormatException, which reaches the catch in the info
        // reply and skips the rest of that reply's setup.
        if(!StringUtil.isBlank(court_info.getCourt_min_order_hour())){
            court_min_order_hour=Integer.parseInt(court_info.getCourt_min_order_hour());
        }
        if(!StringUtil.isBlank(court_info.getCourt_max_order_hour())){
            court_max_order_hour=Integer.parseInt(court_info.getCourt_max_order_hour());
        }
        // ACTION_DIAL only opens the dialer with the number filled in; a failure such as having no
        // dialer app is printed.
        txt_mobile.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +  court_info.getCourt_telephone()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_show_all.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Fetches the page that the adapter reports as current.
                getAllComment(court_id);
            }
        });
        // A grade such as "4.5" fails to parse and is caught, leaving no stars; a grade of 0
        // leaves the star row unchanged.
        try {
        	int start_sum=Integer.parseInt(court_info.getCourt_grade());
            if(start_sum!=0){
                initStartValue(start_sum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the collected state is set here; otherwise the icon keeps its layout default.
        if(court_info.isIs_collected()){
            img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
        }
    }
    /**
     * True unless the package lookup throws NameNotFoundException.
     */
    private boolean isAppInstalled(String strApp) {
        boolean b=true;
        try {
            getPackageManager().getApplicationInfo(strApp,0);
        } catch (PackageManager.NameNotFoundException e) {
            b = false;
        }
        return b;
    }
    /**
     * Clears the row first so repeated calls do not stack; a grade of 3 gives three star views.
     */
    public void initStartValue(int court_reviews_rate){
        ly_start.removeAllViews();
        for (int i = 0; i < court_reviews_rate; i++) {
            View view_start=getLayoutInflater().inflate(R.layout.view_start,null);
            ly_start.addView(view_start);
        }
    }
    /**
     * Builds one row per ticket; each row's listeners capture that row's own data and quantity
     * text.
     */
    public void initSpecialTicketValue(List<CourtTicketModel> datas){
        ly_special_ticket.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final CourtTicketModel data=datas.get(i);
            View view=getLayoutInflater().inflate(R.layout.view_special_ticket,null);
            TextView txt_name=(TextView)view.findViewById(R.id.txt_name);
            TextView txt_price=(TextView)view.findViewById(R.id.txt_price);
            TextView txt_name_old=(TextView)view.findViewById(R.id.txt_name_old);
            TextView txt_order=(TextView)view.findViewById(R.id.txt_order);
            final TextView txt_sum1=(TextView)view.findViewById(R.id.txt_sum1);
            ImageView img_cut1=(ImageView)view.findViewById(R.id.img_cut1);
            ImageView img_add1=(ImageView)view.findViewById(R.id.img_add1);
            // Strikes through the old price text.
            txt_name_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            txt_name.setText(data.getCourt_ticket_name());
            txt_price.setText("¥"+data.getCourt_ticket_price());
            txt_name_old.setText("¥"+data.getCourt_ticket_price_old());
            img_cut1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The quantity is read back from its own text, so that text must hold an
                    // integer; minus stops at 1 and plus stops at 99, e.g. 99 stays 99 after plus.
                    int sum1=Integer.parseInt(txt_sum1.getText().toString().trim());
                    if(sum1>1){
                        sum1--;
                    }
                    txt_sum1.setText(new StringBuilder(String.valueOf(sum1)).toString());
                }
            });
            img_add1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    int sum1=Integer.parseInt(txt_sum1.getText().toString().trim());
                    if(sum1<99){
                        sum1++;
                    }
                    txt_sum1.setText(new StringBuilder(String.valueOf(sum1)).toString());
                }
            });
            txt_order.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(SM.spLoadString(StadiumDetailctivity.this,"Token").equals("no_value")){
                        SM.toast(StadiumDetailctivity.this,"尚未登录，请先登录");
                        LoginActivity.start(StadiumDetailctivity.this);
                    }else{
                        // In the dialog, rb1 dials the court, and any other state, including no
                        // button checked, orders that row's ticket at the shown quantity.
                        final Dialog dialog=new Dialog(StadiumDetailctivity.this,R.style.msg_dialog);
                        dialog.setContentView(R.layout.dialog_call);
                        dialog.show();
                        final RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.radioGroup1);
                        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if(radioGroup.getCheckedRadioButtonId()==R.id.rb1){
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" +  court_info.getCourt_telephone()));
                                    startActivity(intent);
                                }else{
                                    doOrder(court_id,data.getCourt_ticket_id(),txt_sum1.getText().toString().trim());
                                }
                            }
                        });
                    }
                }
            });
            ly_special_ticket.addView(view);
        }
    }
    /**
     * The adapter is set for any image count, but the indicator and auto-advance are set up only
     * when there are two or more images.
     */
    public void initBannerValue(final List<StadiumDetailBannerModel> data){
        ImagePageAdapter adapter=new ImagePageAdapter(data);
        mTopViewPage.setAdapter(adapter);
        if (data.size() > 1) {
        	mIndicatorLayout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                View point= getLayoutInflater().inflate(R.layout.view_tip_point,null);
                mIndicatorLayout.addView(point);
            }
            // Spacing can be read only after layout; the listener removes itself on the first
            // pass, and child 1 exists because the size is above 1.
            ViewTreeObserver viewTreeObserver = mIndicatorLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        mPointWidth = mIndicatorLayout.getChildAt(1).getLeft() - mIndicatorLayout.getChildAt(0).getLeft();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
          /*
         * 切换轮播图时移动指示点
         * */
            mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            mRedPoint.getLayoutParams());
                    // Copying the point's current params keeps its other settings; e.g. 24-pixel
                    // spacing on page 2 gives a 48-pixel left margin.
                    params.leftMargin = mPointWidth * position;
                    mRedPoint.setLayoutParams(params);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        /*
         * 每隔4秒切换viewpager
         * */
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {
                @Override
                public void run() {
                    // Wraps around, e.g. with 3 images 0→1→2→0; the first tick comes after 1
                    // second, and since it runs off the main thread the page change goes through
                    // the handler.
                    currentPosition = (currentPosition + 1 ) % data.size();
                    handler.obtainMessage().sendToTarget();
                }
            }, 1, 4, TimeUnit.SECONDS);

        }
    }
    /**
     * Created on the main thread during construction, so handleMessage runs there; setCurrentItem
     * then fires onPageSelected, which moves the red point.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            mTopViewPage.setCurrentItem(currentPosition);
        }
    };
    @Override
    public void onStart() {
        super.onStart();
        // A shut-down executor cannot be reused, so a new one is made; the first onStart runs
        // before the banner reply, while the field is still null, and is skipped.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭线程池
        if (scheduledExecutorService != null) {
            // Stops future ticks; currentPosition is kept, so rotation resumes from the same page.
            scheduledExecutorService.shutdown();
        }
    }
    /**
     * One row per schedule day, with the first row given a different background and text color.
     */
    public void initScrollReservation(List<StadiumScheduleModel> schedule_lists){
        ly_scroll_reservation.removeAllViews();
        for (int i = 0; i < schedule_lists.size(); i++) {
            View view=getLayoutInflater().inflate(R.layout.item_reservation,null);
            TextView txt_day=(TextView)view.findViewById(R.id.txt_day);
            TextView txt_time=(TextView)view.findViewById(R.id.txt_time);
            TextView txt_order=(TextView)view.findViewById(R.id.txt_order);
            final StadiumScheduleModel data=schedule_lists.get(i);
            txt_day.setText(data.getCs_weekday());
            txt_time.setText(data.getCs_monthday());
            if(i==0){
                txt_order.setBackgroundResource(R.drawable.bg_ring_grad_3);
                txt_order.setTextColor(getResources().getColor(R.color.black_all));
            }
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Only "1" counts as bookable; any other value shows the not-bookable toast.
                    if(data.getCs_bookable().equals("1")){
                        final Dialog dialog=new Dialog(StadiumDetailctivity.this,R.style.msg_dialog);
                        dialog.setContentView(R.layout.dialog_call);
                        dialog.show();
                        final RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.radioGroup1);
                        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if(radioGroup.getCheckedRadioButtonId()==R.id.rb1){
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" +  court_info.getCourt_telephone()));
                                    startActivity(intent);
                                }else{
                                    // Passes the booking settings that initHeadValue copied from
                                    // court_info earlier in the same reply.
                                    ChooseSessionActivity.start(StadiumDetailctivity.this,court_name,court_id,data.getCs_id(),tel,court_min_order_hour,court_place_order_time_type,court_place_order_cross,court_max_order_hour);
                                }
                            }
                        });
                    }else{
                        SM.toast(StadiumDetailctivity.this,"当前时间段不可预定");
                    }
                }
            });
            ly_scroll_reservation.addView(view);
        }
    }
    /**
     * One row per service, showing its icon and name.
     */
    public void initServers(List<StadiumServerModel> service_lists){
        ly_server.removeAllViews();
        for (int i = 0; i < service_lists.size(); i++) {
            View view=getLayoutInflater().inflate(R.layout.view_server_item,null);
            ImageView img_icon=(ImageView)view.findViewById(R.id.img_icon);
            ImageLoadUtil.loadCover(this, service_lists.get(i).getService_thumb(), img_icon);
            TextView txt_name=(TextView)view.findViewById(R.id.txt_name);
            txt_name.setText(service_lists.get(i).getService_name());
            ly_server.addView(view);
        }
    }

    /**
     * Builds every ImageView up front and reuses the same view for each position; because
     * instantiateItem returns the view itself, isViewFromObject can compare by identity.
     */
    public  class ImagePageAdapter extends PagerAdapter {
        List<StadiumDetailBannerModel> data;
        List<View> imageList=new ArrayList<View>();
        public ImagePageAdapter(List<StadiumDetailBannerModel> data) {
            this.data=data;
            for(int i=0;i<data.size();i++){
                ImageView imageView=new ImageView(StadiumDetailctivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadCover(StadiumDetailctivity.this, data.get(i).getCa_picture(), imageView);
                imageList.add(imageView);
            }
        }
        @Override
        public int getCount() {return data.size();}

        @Override
        public boolean isViewFromObject(View view, Object object) {return view == object; }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageList.get(position));
            return imageList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageList.get(position));
        }
    }
    /**
     * On status 1 the images go to initBannerValue; other statuses toast the server message, and a
     * network error leaves the banner empty.
     */
    private void getbanner(String court_id){
        StadiumDetailBannerConditioan condition=new StadiumDetailBannerConditioan();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setCourt_id(court_id);
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.court_adver_lists).content(json).build().execute(this,true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("==response=="+response);
                    StadiumDetailBannerRes res= JsonUtil.from(response,StadiumDetailBannerRes.class);
                    if(res.getStatus()==1){
                        initBannerValue(res.getData());
                    }else{
                        SM.toast(StadiumDetailctivity.this,new StringBuilder(String.valueOf(res.getMessage())).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Adds the member id to the court id and token in the request.
     */
    private void getStaiumInfo(String court_id){
        StadiumDetailBannerConditioan condition=new StadiumDetailBannerConditioan();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setCourt_id(court_id);
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.court_info).content(json).build().execute(this,false,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response=ww=="+response);
                    StadiumInfoRes res= JsonUtil.from(response,StadiumInfoRes.class);
                    if(res.getStatus()==1){
                        court_info=res.getCourt_info();
                        initHeadValue();
                        initServers(res.getService_lists());
                        // A non-empty ticket list shows ticket rows and hides the day strip;
                        // otherwise the day strip is filled. A null list throws and is caught,
                        // skipping the remaining setup.
                        if(res.getCourt_ticket_lists().size()!=0){
                            initSpecialTicketValue(res.getCourt_ticket_lists());
                            ly_scroll_reservation.setVisibility(View.GONE);
                        }else{
                            initScrollReservation(res.getSchedule_lists());
                        }
                        if(res.getComment_lists().size()!=0){
                        	adapter.setDatas(res.getComment_lists());
                            adapter.notifyDataSetChanged();
                            listViewWithAutoLoad1.removeFootView();
                            // With a total of 5 the link reads "(5)"; a total of exactly 2 hides
                            // the link.
                            txt_show_all.setText("查看全部评论（"+res.getComment_total()+"）");
                            if(res.getComment_total()==2){
                                txt_show_all.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            txt_show_all.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        // A non-1 status only removes the list's foot view.
                        listViewWithAutoLoad1.removeFootView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * On status 1 the show-all link is hidden; a non-empty page replaces the adapter's data and
     * turns the list's bottom check and foot view on, while an empty page removes the foot view.
     */
    private void getAllComment(String court_id){
        StadiumDetailBannerConditioan condition=new StadiumDetailBannerConditioan();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setCourt_id(court_id);
        condition.setPage(adapter.getPage());
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.court_comment_lists).content(json).build().execute(this,false,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response==="+response);
                    StadiumCommentRes res= JsonUtil.from(response,StadiumCommentRes.class);
                    if(res.getStatus()==1){
                        txt_show_all.setVisibility(View.INVISIBLE);
                        if(res.getData().size()!=0){
                        	adapter.setDatas(res.getData());
                            adapter.notifyDataSetChanged();
                            listViewWithAutoLoad1.setCheckBottom(true);
                            listViewWithAutoLoad1.showFootView();
                        }else{
                            listViewWithAutoLoad1.removeFootView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The quantity travels as the counter's text; on success the payment screen opens with the new
     * order id, and this activity finishes so Back skips it.
     */
    private void doOrder(String court_id,String court_ticket_id,String order_sum){
        TicketOrderCondition condition=new TicketOrderCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setCo_court_id(court_id);
        condition.setCourt_ticket_id(court_ticket_id);
        condition.setCourt_ticket_num(order_sum);
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.send_court_ticket_order).content(json).build().execute(this,false,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response==="+response);
                    TicketOrderRes res= JsonUtil.from(response,TicketOrderRes.class);
                    if(res.getStatus()==1){
                        OrderPayActivity.start(StadiumDetailctivity.this,res.getCourt_order_id());
                        finish();
                    }else{
                        SM.toast(StadiumDetailctivity.this,new StringBuilder(String.valueOf(res.getMessage())).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The icon and toast follow the is_collected value in the reply rather than a local toggle; a
     * network error only closes the wait dialog.
     */
    private void doCollect(){
        doCollectCondition condition=new doCollectCondition();
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setCollection_type("court");
        condition.setCollection_primary_id(court_id);
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.send_collection).content(json).build()
                .execute(this,true,new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("===response===" + response);
                            DoCollectRes res = JsonUtil.from(response, DoCollectRes.class);
                            if(res.getStatus()==1){
                                if(res.isIs_collected()){
                                    SM.toast(StadiumDetailctivity.this,"收藏成功");
                                    img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
                                }else{
                                    img_collect.setImageResource(R.drawable.mark_icon);
                                    SM.toast(StadiumDetailctivity.this,"取消收藏成功");
                                }
                            }else{
                                SM.toast(StadiumDetailctivity.this,new StringBuilder(String.valueOf(res.getMessage())).toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
