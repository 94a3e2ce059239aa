/*
 * Shows a list of events with a 16:9 auto-scrolling image banner above it, each filled by its own
 * POST request when the view is created. The list request runs again on swipe-to-refresh, and a
 * tap on a row opens the detail screen with that row's id. Banner data builds a pager of prebuilt
 * image views, one indicator dot per image, and a single-thread timer. The timer advances
 * currentPosition every four seconds and hands the page change to the main-thread handler. onStop
 * shuts that timer down and onStart rebuilds it from the saved bannerTask.
 */
package com.fenraria.streetsport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.discover.HuodongDetailActivity;
import com.fenraria.streetsport.adapter.HuoDongAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.ListReqCondition;
import com.fenraria.streetsport.bean.model.HuodongData;
import com.fenraria.streetsport.bean.model.TeamBannerModel;
import com.fenraria.streetsport.bean.res.HuoDongRes;
import com.fenraria.streetsport.bean.res.TeamBannerRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class HuoDongFragment extends Fragment {

	ListViewWithAutoLoad lisetview;
	MySwipeRefreshLayout ly_refresh;
	HuoDongAdapter huoDongAdapter;
	RelativeLayout ly_banner;
	ViewPager mTopViewPage;
	/**
	 * Moving dot that marks the selected page; it stays hidden unless there are at least two
	 * banners.
	 */
	private View mRedPoint;// 小红点
	/**
	 * Pixel distance between the left edges of the first two indicator dots, measured once after
	 * layout and used as the step for the red dot's margin.
	 */
	private int mPointWidth;// 圆点距离
	LinearLayout mIndicatorLayout;
	private ScheduledExecutorService scheduledExecutorService = null;
	/**
	 * Kept so onStart can schedule the same task on a fresh executor after onStop has shut the old
	 * one down.
	 */
	private Runnable bannerTask;
	/**
	 * Index of the banner page to show next; the timer thread advances it and the handler applies
	 * it.
	 */
	public int currentPosition;
	/**
	 * Created with the no-arg constructor, so it is bound to the thread that builds the fragment;
	 * the timer thread posts here because the ViewPager may only be changed on that thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			mTopViewPage.setCurrentItem(currentPosition);
		}
		
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_huodong, container, false);
		initView(v);
		getbanner();
		// false means no wait dialog is shown for the first load.
		getHuoDong(false);
		return v;
	}
	
	public void  initView(View v){
		ly_banner=(RelativeLayout)v.findViewById(R.id.ly_banner);
		mRedPoint =  v.findViewById(R.id.view_red_point);
		mIndicatorLayout =  (LinearLayout)v.findViewById(R.id.indicatorLayout);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_banner.getLayoutParams();
		// Keeps the banner at 16:9 of the screen width, with integer division; for example a width
		// of 1080 gives 9720 / 16 = 607 pixels.
		layoutParams.height = (ScreenUtil.screenWidth * 9)/16;
		ly_banner.setLayoutParams(layoutParams);
		mTopViewPage=(ViewPager)v.findViewById(R.id.topViewPage);
		ly_refresh=(MySwipeRefreshLayout)v.findViewById(R.id.ly_refresh);
		huoDongAdapter=new HuoDongAdapter(getActivity(),new ArrayList<HuodongData>());
		lisetview=(ListViewWithAutoLoad)v.findViewById(R.id.listViewWithAutoLoad1);
		lisetview.setAdapter(huoDongAdapter);
		lisetview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent(getActivity(),HuodongDetailActivity.class);
				// arg2 indexes straight into the adapter's current data, so the row clicked must
				// match the list last given to setDatas.
				intent.putExtra("Id", huoDongAdapter.getDatas().get(arg2).getNews_id());
				startActivity(intent);
			}
		});
		ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A swipe refresh passes false, because the swipe spinner already shows progress.
				getHuoDong(false);				
			}
		});
	}

	/**
	 * 获取活动列表
	 */
	private void getHuoDong(final boolean show_dialog){
		ListReqCondition condition=new ListReqCondition();
		condition.setToken(SM.spLoadString(getActivity(),"Token"));
		condition.setMember_id(SM.spLoadString(getActivity(),"ID"));
		final String json= JsonUtil.parse(condition);
		OkHttpUtils
		.postString()
		.url(ApiSite.huodong_post)
		.content(json)
				.build().execute(getActivity(),show_dialog,new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
						ly_refresh.setRefreshing(false);
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							// Dialog and spinner are closed before parsing, so a parse exception
							// below cannot leave either of them showing.
							Dialog_WaitMsg.waitdialog_close();
							ly_refresh.setRefreshing(false);
							 System.out.println("=="+"呜呜呜呜"+"====="+response);
					 		HuoDongRes res=JsonUtil.from(response,HuoDongRes.class);
					 		// Only status 1 replaces the whole adapter list; on any other status
					 		// the old rows stay and the server message is shown as a toast.
					 		if(res.getStatus()==1){
					 				
								huoDongAdapter.setDatas(res.getData());
								huoDongAdapter.notifyDataSetChanged();
								lisetview.removeFootView();
					 		
								
							}else{
								lisetview.removeFootView();
									SM.toast(getActivity(), res.getMessage()+"");
								
							}
					 		
						} catch (Exception e) {
							// Parse or UI exceptions are printed and otherwise ignored, so the
							// list keeps its previous contents.
							e.printStackTrace();
							
						}
					}
				});
	}
	
	private void getbanner(){
		CommonCondition condition=new CommonCondition();
		condition.setToken(SM.spLoadString(getActivity(),"Token"));
		final String json=JsonUtil.parse(condition);
		OkHttpUtils
		.postString()
		.url(ApiSite.team_home_ad)
		.content("")
				.build().execute(getActivity(), false,new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
					
					}

					@Override
					public void onResponse(String response) {
						try {
					 		TeamBannerRes res=JsonUtil.from(response, TeamBannerRes.class);
					 		if(res.getStatus()==1){
					 			initBannerValue(res.getData());
				 		
							}else{
								
									SM.toast(getActivity(), res.getMessage()+"");
								
							}
					 		
						} catch (Exception e) {
							e.printStackTrace();
							
						}
					}
				});
	}
	
	/**
	 * 初始化banner数据
	 */
	public void initBannerValue(final List<TeamBannerModel> data) {
		ImagePageAdapter adapter = new ImagePageAdapter(data);
		mTopViewPage.setAdapter(adapter);
		// With zero or one banner only the adapter is set: no dots, no page listener and no timer,
		// so nothing scrolls on its own.
		if (data.size() > 1) {
			mRedPoint.setVisibility(View.VISIBLE);
			// Clears dots left from an earlier call, so the dot count always matches data.size().
			mIndicatorLayout.removeAllViews();
			for (int i=0;i<data.size();i++) {
				View view = getActivity().getLayoutInflater().inflate(R.layout.view_tip_point,null);
				mIndicatorLayout.addView(view);
			}

			ViewTreeObserver viewTreeObserver = mIndicatorLayout.getViewTreeObserver();
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						try {
							// Removed on the first layout pass, so the measurement is taken only
							// once per banner load.
							mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							// Reading children 0 and 1 is safe here because this branch needs at
							// least two dots.
							mPointWidth = mIndicatorLayout.getChildAt(1).getLeft() - mIndicatorLayout.getChildAt(0).getLeft();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int arg0) {

							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRedPoint.getLayoutParams());
							// The red dot moves in whole steps; for example with dots 20 px apart,
							// page 2 gives a left margin of 40 px.
							params.leftMargin = mPointWidth * arg0 ;
							mRedPoint.setLayoutParams(params);

						}

						@Override
						public void onPageScrolled(int position,
								float positionOffset, int positionOffsetPixels) {

						}

						@Override
						public void onPageScrollStateChanged(int arg0) {

						}
					});

			// A new executor is created each time banner data arrives, and the one before it is
			// shut down.
			if (scheduledExecutorService != null) {
				scheduledExecutorService.shutdown();
			}
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			// Starts after one second and then runs every four seconds, at a fixed rate.
			scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {
					@Override
					public void run() {
						// Wraps around at the end; for example with 3 banners, position 2 goes to
						// (2 + 1) % 3 = 0.
						currentPosition = (currentPosition + 1) % data.size();
						handler.obtainMessage().sendToTarget();// 通过Handler切换图片
					}

			}, 1, 4, TimeUnit.SECONDS);

		}
	}

	/**
	 * All image views are built up front, one per banner, and the adapter keeps returning those
	 * same instances.
	 */
	class ImagePageAdapter extends PagerAdapter {
		List<View> imageList = new ArrayList<View>();
		List<TeamBannerModel> data;
		public ImagePageAdapter(List<TeamBannerModel> data) {
			this.data=data;
			for (int i = 0; i < data.size(); i++) {
				final ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				final TeamBannerModel bannerModel = data.get(i);
				// The click listener opens this banner's own link through the captured
				// bannerModel, with an empty third argument.
				ImageLoadUtil.loadCover(getActivity(), bannerModel.getAdver_picture(),imageView);
				imageList.add(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								HtmlActivity.start(getActivity(), bannerModel.getAdver_link(), "");
							}
				});
			}
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			container.addView(imageList.get(position));

			// The view itself is returned as the page key, which is why isViewFromObject compares
			// by identity.
			return imageList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imageList.get(position));

		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Restarts only when there is an executor that has been shut down, as after onStop; before
		// the first banner data arrives there is nothing to restart, and currentPosition carries
		// on from where it stopped.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the banner timer when the fragment is no longer visible; onStart restarts it on
		// return.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}
}
