/*
 * Shows one stadium type's detail screen: an auto-rotating image banner on top and a paged list of
 * venues below, both fetched by the court type id from the launching intent. onCreate reads that
 * id and builds the views, then fires the banner request and the first list request. The list
 * footer's callback requests later pages, and the adapter holds the current page number. When
 * there is more than one banner image, a single-thread scheduled executor advances currentPosition
 * and posts to a Handler, which moves the ViewPager. onStop shuts that executor down, and onStart
 * schedules the same task on a new one.
 */
package com.fenraria.streetsport.activity.stadium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.adapter.StadiumsAdapter;
import com.fenraria.streetsport.bean.condition.StadiumInfoBannerCondition;
import com.fenraria.streetsport.bean.condition.StadiumLisCondition;
import com.fenraria.streetsport.bean.model.StadiumBannerModel;
import com.fenraria.streetsport.bean.res.StadiumBannerRes;
import com.fenraria.streetsport.bean.res.StadiumItemRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

/**
 * 场馆类型详情：广告轮播和场地列表
 *
 */
public class StadiumInfoActivity extends BaseActivityForOrder {
	TextView txt_title;
	ImageView img_filter;
	ViewPager mTopViewPage;

    LinearLayout mIndicatorLayout;
    /**
     * 小蓝点
     */
    private View mRedPoint;
    /**
     * 两个小蓝点之间的距离
     */
    private int mPointWidth;
	
	RelativeLayout ly_banner;
	TextView txt_banner_title;
	
	ListViewWithAutoLoad listViewWithAutoLoad1;
	StadiumsAdapter stadiumsAdapter;
	
	/**
	 * Puts the court type id and display name into extras; the Context is cast to Activity for the
	 * slide transition, so callers must pass an Activity.
	 */
	public static void start(Context mContext,String id,String name) {
		Intent intent = new Intent(mContext, StadiumInfoActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_stadium_info);
		super.onCreate(savedInstanceState);
		manager.putActivity(StadiumInfoActivity.this);
		// The id must be read before getbanner and getStadiumList run, because both put
		// court_type_id into their request bodies.
		court_type_id = this.getIntent().getExtras().getString("id");
		initView();
		this.getbanner();
		// Passing true shows the request's waiting dialog for the first page only;
		// footer-triggered loads pass false.
		getStadiumList(true);
	}
	

	public void initView() {
		txt_title=(TextView) findViewById(R.id.txt_title);
		img_filter=(ImageView) findViewById(R.id.img_filter);
		ly_banner=(RelativeLayout) findViewById(R.id.ly_banner);
		
		mRedPoint = findViewById(R.id.view_red_point);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
		// Sizes the banner to a 16:9 box from the screen width using integer math: a
		// 1080-pixel-wide screen gives 1080*9/16 = 607 pixels high.
		RelativeLayout.LayoutParams ly=(android.widget.RelativeLayout.LayoutParams) ly_banner.getLayoutParams();
		ly.height=ScreenUtil.screenWidth*9/16;
		ly_banner.setLayoutParams(ly);
		 
		txt_banner_title=(TextView) findViewById(R.id.txt_banner_title);
		mTopViewPage = (ViewPager) findViewById(R.id.topViewPage);
		
		txt_title.setText(this.getIntent().getExtras().getString("name"));
		listViewWithAutoLoad1=(ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		// Starts with an empty list; the adapter also carries the page number that getStadiumList
		// sends and advances.
		stadiumsAdapter=new StadiumsAdapter(this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(stadiumsAdapter);
		
		img_filter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(StadiumInfoActivity.this,FilterStadiumActivity.class);
				StadiumInfoActivity.this.startActivityForResult(intent,1);
			}
		});
		
		// Reaching the footer fetches the next page without a dialog; the footer is only shown
		// while the server reports another page.
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				getStadiumList(false);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
	}
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there; the executor
	 * thread only posts an empty message, and this handler does the ViewPager update, since views
	 * must be changed on the UI thread.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mTopViewPage.setCurrentItem(currentPosition);
        }
    };
    private ScheduledExecutorService scheduledExecutorService = null;
    private Runnable bannerTask;
    /**
     * 当前轮播到的位置
     */
    public int currentPosition;
    
    /**
     * Requires a non-empty list, since the first title is read unconditionally; getbanner only
     * calls it when the data size is not zero. With one image, the pager is filled but no dots,
     * page listener or timer are created.
     */
    public void initBannerValue(final List<StadiumBannerModel> data) {
        // Clears dots from any earlier call so the indicator count matches the new list.
        mIndicatorLayout.removeAllViews();

        ImagePageAdapter adapter = new ImagePageAdapter(data);
        mTopViewPage.setAdapter(adapter);

        txt_banner_title.setText(data.get(0).getCa_title()+"");
        if (data.size() > 1) {
            //只有一个的情况下不需要滑动,不需要紫色的点
            for (int i = 0; i < data.size(); i++) {
                View point = getLayoutInflater().inflate(R.layout.view_tip_point, null);
                mIndicatorLayout.addView(point);
            }
            //获得xml布局文件的小蓝点移动的距离
            mIndicatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                     ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    try {
                        // Runs once: the listener removes itself, then measures the spacing
                        // between the first two dots after layout, when getLeft values are real.
                        // At least two dots exist because this branch needs more than one image.
                        mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //两个圆点之间的距离;
                        mPointWidth = mIndicatorLayout.getChildAt(1).getLeft() - mIndicatorLayout
                                .getChildAt(0).getLeft();
                    } catch (Exception localE) {
                        localE.printStackTrace();
                    }
                }
            });

            //这个是低版本的兼容方法
            mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //页面状态发生变化 参数state有3个值 0，1，2 0是空闲 1是拖拽 2是飞舞

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                //页面移动过程 第一个参数position当前是第几页，第二个参数是滑动得到偏移百分比（0-1的小数），第三个参数是偏移的像素值
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {

                }

                //页面选中，参数position当前页面
                @Override
                public void onPageSelected(int position) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRedPoint
                            .getLayoutParams());
                    // Slides the highlight dot by whole dot spacings; for example, a spacing of 30
                    // px on page 2 gives a left margin of 60.
                    params.leftMargin = mPointWidth * position;
                    mRedPoint.setLayoutParams(params);
                    
                    //显示title标题
                    txt_banner_title.setText(data.get(position).getCa_title()+"");
                }
           
            });

           // The first advance comes after 1 second, then one every 4 seconds.
           scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
           scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {
               @Override
               public void run() {
                   // Wraps around the list: with 3 images the position goes 1, 2, 0, 1 and so on.
                   currentPosition = (currentPosition + 1) % data.size();
                   handler.obtainMessage().sendToTarget();
               }
           }, 1, 4, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only restarts a timer that onStop shut down; with one image or no banner yet the
        // executor is null and nothing is scheduled. bannerTask is reused, so it still refers to
        // the same data list.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scheduledExecutorService != null) {
            // Stops the auto-advance while the screen is not visible; onStart brings it back.
            scheduledExecutorService.shutdown();
        }
        
    }
    String court_type_id="";
    /**获取场馆类型里面场地列表*/
    private void getStadiumList(boolean is_show_dialog){
    	StadiumLisCondition condition=new StadiumLisCondition();
    	condition.setToken(SM.spLoadString(this, "Token"));
    	// The page number comes from the adapter and advances only after a successful response
    	// that reports a next page.
    	condition.setPage(stadiumsAdapter.getPage());
    	condition.setCourt_type_id(court_type_id);
    	// The coordinates held in MainActivity's static fields are turned into strings and sent
    	// with the request.
    	condition.setMember_latitude(MainActivity.member_latitude+"");
    	condition.setMember_longitude(MainActivity.member_longitude+"");
    	
    	String json=JsonUtil.parse(condition);
    	
    	 OkHttpUtils
         .postString()
         .url(ApiSite.court_lists)
         .content(json)
         .build()
         .execute(this,is_show_dialog, new StringCallback() {
             @Override
             public void onError(Request request, Exception e) {
            	
             }

             @Override
             public void onResponse(String response) {
                 try {
                	 System.out.println("=="+"response========"+response);
                	 StadiumItemRes res=JsonUtil.from(response, StadiumItemRes.class);
             		if (res.getStatus()==1) {
             			// Page 1 replaces the list and later pages append to it, so reloading page
             			// 1 never duplicates rows.
             			if (stadiumsAdapter.getPage()==1) {
             				stadiumsAdapter.setDatas(res.getData());
	           			}else{
	           				stadiumsAdapter.getDatas().addAll(res.getData());
	           			}
	             		stadiumsAdapter.notifyDataSetChanged();
	             		
	             		// The next-page flag decides both the page increment and whether the
	             		// footer stays to trigger another load.
	             		if (res.isNext()) {
	             			stadiumsAdapter.setPage(stadiumsAdapter.getPage()+1);
	             			listViewWithAutoLoad1.showFootView();
	             		}else{
	             			listViewWithAutoLoad1.removeFootView();
	             		}
             		}else{
            			// A status other than 1 only shows the server message; the list and footer
            			// are left as they were.
            			SM.toast(StadiumInfoActivity.this, res.getMessage()+"");
            		} 	
            	 } catch (Exception e) {
            		 // Any exception while parsing or updating is printed and otherwise ignored,
            		 // leaving the screen unchanged.
            		 e.printStackTrace();
            	 }
             }
         });
    }
    
    /**获取场馆类型里面广告图片*/
    private void getbanner(){
    	StadiumInfoBannerCondition condition=new StadiumInfoBannerCondition();
    	condition.setToken(SM.spLoadString(this, "Token"));
    	condition.setCourt_type_id(court_type_id);
    	
    	String json=JsonUtil.parse(condition);
    	
    	 OkHttpUtils
         .postString()
         .url(ApiSite.court_type_adver_lists)
         .content(json)
         .build()
         .execute(this,false, new StringCallback() {
             @Override
             public void onError(Request request, Exception e) {
            	
             }

             @Override
             public void onResponse(String response) {
                 try {
                	 StadiumBannerRes res=JsonUtil.from(response, StadiumBannerRes.class);
             		if (res.getStatus()==1) {
             			// An empty banner list leaves the banner with no pages, dots or timer,
             			// which also keeps initBannerValue's first-item read within range.
             			if (res.getData().size()!=0) {
							initBannerValue(res.getData());
						}
             		}else{
            			SM.toast(StadiumInfoActivity.this, res.getMessage()+"");
            		} 	
            	 } catch (Exception e) {
            		 e.printStackTrace();
            	 }
             }
         });
    }


    /**
     * Builds one ImageView per banner up front and keeps them all; the pager adds and removes
     * these same views rather than creating new ones.
     */
    class ImagePageAdapter extends PagerAdapter {

        List<StadiumBannerModel> data;

        List<View> imageList;

        public ImagePageAdapter(List<StadiumBannerModel> data) {
            imageList = new ArrayList<View>();
            this.data = data;
            for (int i = 0; i < data.size(); i++) {
                ImageView imageView = new ImageView(StadiumInfoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
              
                final StadiumBannerModel bannerModel = data.get(i);
                ImageLoadUtil.loadCover(StadiumInfoActivity.this, bannerModel.getCa_picture(), imageView);
                imageList.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each image opens its own banner's link in HtmlActivity, passing an empty
						// string as the last argument; bannerModel is captured per iteration, so
						// each click uses its own link.
						HtmlActivity.start(StadiumInfoActivity.this, bannerModel.getCa_link(),"");
					}
				});
            }
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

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

}
