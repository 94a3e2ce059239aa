/*
 * Builds the team tab: a 16:9 image carousel from the team_home_ad endpoint and a list of team
 * types from team_nav, both requested when the view is created. The list adapter starts empty and
 * is refilled in place when the nav response arrives. The carousel's auto-scroll ticks
 * currentPosition on a single-thread scheduled executor and a main-thread Handler moves the
 * ViewPager. onStop stops and onStart restarts the scheduling. The my-team label opens
 * LadderInfoActivity.
 */
package com.fenraria.streetsport.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.team.LadderInfoActivity;
import com.fenraria.streetsport.adapter.AllTeamTypeAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.model.TeamBannerModel;
import com.fenraria.streetsport.bean.res.TeamBannerRes;
import com.fenraria.streetsport.bean.res.TeamNavRes;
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

public class TeamFragment extends Fragment {
	RelativeLayout ly_banner;
	ViewPager mTopViewPage;
	// 红点距离
	private int mPointWidth;
	private View mRedPoint; // 小红点
	LinearLayout mIndicatorLayout; // 焦点父控件
	/**
	 * Page index advanced on the executor thread and read on the main thread by handler.
	 */
	public int currentPosition;
	/**
	 * Null until a banner with two or more images arrives; shut down in onStop and rebuilt in
	 * onStart.
	 */
	private ScheduledExecutorService scheduledExecutorService = null;
	/**
	 * Saved so onStart can reschedule it; it keeps the last banner list for its modulo.
	 */
	private Runnable bannerTask;
	ListViewWithAutoLoad listViewWithAutoLoad1;

	AllTeamTypeAdapter adapter;
	List<TextView> line_list;

	TextView txt_my_team;

	/**
	 * Bound to the main thread that constructs the fragment, so the page change runs where views
	 * may be changed.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 使用下面代码 轮播图自动切换
			mTopViewPage.setCurrentItem(currentPosition);
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_steam, container, false);
		// Views are found before the requests start, so the callbacks can use them.
		initView(v);
		getbanner();
		getTeamNav();
		return v;
	}

	public void initView(View v) {
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) v
				.findViewById(R.id.listViewWithAutoLoad1);
		ly_banner = (RelativeLayout) v.findViewById(R.id.ly_banner);
		// 圆点
		mRedPoint = v.findViewById(R.id.view_red_point);
		mIndicatorLayout = (LinearLayout) v.findViewById(R.id.indicatorLayout);

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_banner
				.getLayoutParams();
		// Height from screen width at 16:9, e.g. 1080 × 9 / 16 = 607, since integer division drops
		// the .5.
		layoutParams.height = ScreenUtil.screenWidth * 9 / 16;
		ly_banner.setLayoutParams(layoutParams);

		// 轮播
		mTopViewPage = (ViewPager) v.findViewById(R.id.topViewPage);
		// The list gets an empty adapter now so it has one before the nav response arrives.
		adapter = new AllTeamTypeAdapter(getActivity(),
				new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);

		txt_my_team = (TextView) v.findViewById(R.id.txt_my_team);

		txt_my_team.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				LadderInfoActivity.start(getActivity(), "1", "");
			}
		});

	}

	/**
	 * 获取战队类型
	 */
	private void getTeamNav() {
		OkHttpUtils.postString().url(ApiSite.team_nav)
				.content("").build()
				.execute(getActivity(), false, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
					}

					@Override
					public void onResponse(String arg0) {
						try {
							TeamNavRes res = JsonUtil.from(arg0,
									TeamNavRes.class);
							if (res.getStatus() == 1) {
								// Replaces the adapter's data and refreshes, then removes the
								// list's footer view after a successful load; failures and other
								// statuses leave the list empty.
								adapter.setDatas(res.getData());
								adapter.notifyDataSetChanged();
								listViewWithAutoLoad1.removeFootView();

							} else {
								SM.toast(getActivity(), res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

	}

	/**
	 * 获取轮播
	 */
	private void getbanner() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		JsonUtil.parse(condition);
		// Posts an empty body; a status-1 response goes to initBannerValue and any other status is
		// toasted.
		OkHttpUtils.postString().url(ApiSite.team_home_ad)
				.content("").build()
				.execute(getActivity(), false, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
					}

					@Override
					public void onResponse(String arg0) {
						try {
							TeamBannerRes res = JsonUtil.from(arg0,
									TeamBannerRes.class);
							if (res.getStatus() == 1) {
								initBannerValue(res.getData());
							} else {
								SM.toast(getActivity(), res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

	}

	/**
	 * 初始化轮播控件
	 * 
	 * @param data
	 */
	public void initBannerValue(final List<TeamBannerModel> data) {

		ImagePageAdapter adapter = new ImagePageAdapter(data);
		mTopViewPage.setAdapter(adapter);
		// Dots, the page listener and auto-scroll are set up only for two or more images; the
		// adapter is set in every case.
		if (data.size() > 1) {
			mRedPoint.setVisibility(View.VISIBLE);
			// 清空所有的焦点
			mIndicatorLayout.removeAllViews();
			// 添加焦点
			for (int i = 0; i < data.size(); i++) {

				View view = getActivity().getLayoutInflater().inflate(
						R.layout.view_tip_point, null);
				mIndicatorLayout.addView(view);
			}

			// 界面视图树监听焦点的距离
			ViewTreeObserver viewTreeObserver = mIndicatorLayout
					.getViewTreeObserver();
			// 添加获取两个小白点的距离的监听
			viewTreeObserver
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						// 当布局结束后回调
						@Override
						public void onGlobalLayout() {
							try {
								mIndicatorLayout.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								// Runs on the first layout only because the listener removes
								// itself; two children exist since size > 1. Dots at 0 and 30 give
								// 30.
								mPointWidth = mIndicatorLayout.getChildAt(1)
										.getLeft()
										- mIndicatorLayout.getChildAt(0)
												.getLeft();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			// 监听页面切换
			mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int arg0) {
					// 计算原点坐标值
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							mRedPoint.getLayoutParams());
					// Red dot offset is the spacing times the page, e.g. 30 × 2 = 60 px.
					params.leftMargin = mPointWidth * arg0;
					mRedPoint.setLayoutParams(params);

				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});

			// 实现轮播图自动切换
			if (scheduledExecutorService != null) {
				// Stops the earlier ticker so a reload keeps only one.
				scheduledExecutorService.shutdown();
			}
			scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {

				@Override
				public void run() {
					// Wraps to 0 after the last page; the page change itself is done by handler.
					currentPosition = (currentPosition + 1) % data.size();
					handler.obtainMessage().sendToTarget();
				}
			}, 1, 4, TimeUnit.SECONDS);
		} else {
			return;
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Reschedules only after onStop shut the executor; with no multi-image banner it is null
		// and nothing runs.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
		}
	}

	// 切换有用
	@Override
	public void onStop() {
		super.onStop();
		if (scheduledExecutorService != null) {
			// Stops further periodic ticks while the fragment is not started.
			scheduledExecutorService.shutdown();
		}
	}

	/**
	 * 轮播适配器
	 * 
	 */
	class ImagePageAdapter extends PagerAdapter {
		/**
		 * One ImageView per model is built eagerly in the constructor; paging only attaches and
		 * detaches these views.
		 */
		List<View> imageList = new ArrayList<View>();
		List<TeamBannerModel> data;

		public ImagePageAdapter(final List<TeamBannerModel> data) {
			this.data = data;
			for (int i = 0; i < data.size(); i++) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				final TeamBannerModel bannerModel = data.get(i);
				ImageLoadUtil.loadCover(getActivity(),
						bannerModel.getAdver_picture(), imageView);

				imageList.add(imageView);

				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Opens the model's adver_link in HtmlActivity.
						HtmlActivity.start(getActivity(),
								bannerModel.getAdver_link(), "");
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
