/*
 * Builds the stadium tab: a top image carousel filled from the court_home_ad endpoint and a column
 * of overlapping court-type cards filled from the court_type endpoint, both requested once when
 * the view is created. The carousel advances on a single-thread scheduled executor that only bumps
 * currentPosition and posts to a main-thread Handler, which then moves the ViewPager. onStop shuts
 * that executor down and onStart rebuilds it with the saved bannerTask. Card and banner sizes
 * derive from item_height and tilt_height. Tapping search, a banner or a card opens the filter
 * screen, a web page or the stadium info screen.
 */
package com.fenraria.streetsport.fragment;

import android.content.Intent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.stadium.FilterStadiumActivity;
import com.fenraria.streetsport.activity.stadium.StadiumInfoActivity;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.model.CourtTypeModel;
import com.fenraria.streetsport.bean.model.HomeBannerModel;
import com.fenraria.streetsport.bean.res.CourtTypeRes;
import com.fenraria.streetsport.bean.res.HomeBanerRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class StadiumFragment extends Fragment {

	TextView txt_search;
	RelativeLayout ly_banner;
	ViewPager mTopViewPage;
	// 红点距离
	private int mPointWidth;
	private View mRedPoint; // 小红点
	LinearLayout mIndicatorLayout; // 焦点父控件
	/**
	 * Page index the auto-scroll advances; written on the executor thread and read on the main
	 * thread in handler.
	 */
	public int currentPosition;
	/**
	 * Null until a banner with two or more images arrives; replaced on each such load and shut
	 * down in onStop.
	 */
	private ScheduledExecutorService scheduledExecutorService = null;
	/**
	 * Kept so onStart can reschedule the same task, which still holds the last banner list for its
	 * modulo.
	 */
	private Runnable bannerTask;
	RelativeLayout ly_test;
	int item_height;
	ScrollView scrollView1;
	LinearLayout ly_root;
	//要趴住的高度
	public static final int tilt_height = 70;

	/**
	 * Created without a Looper, so it binds to the thread constructing the fragment; the
	 * executor's message is handled there, where the ViewPager may be changed. The message content
	 * is ignored.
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
		View v = inflater.inflate(R.layout.fragment_stadium, container, false);
		// Pixel height of one card; e.g. screenHeight 1920 gives 1920/3 - 24 = 616.
		item_height = ScreenUtil.screenHeight/3-24;
		initView(v);
		// Both requests fill views asynchronously, so initView must run first for the callbacks to
		// find their views.
		getStadium();
		getbanner();
		return v;
	}

	public void initView(View v) {
		txt_search = (TextView) v.findViewById(R.id.txt_search);
		ly_banner = (RelativeLayout) v.findViewById(R.id.ly_banner);
		// 轮播
		mTopViewPage = (ViewPager) v.findViewById(R.id.topViewPage);
		// 圆点
		mRedPoint = v.findViewById(R.id.view_red_point);
		mIndicatorLayout = (LinearLayout) v.findViewById(R.id.indicatorLayout);
		
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ly_banner.getLayoutParams();
		// With item_height 616 the banner is 616 + 70 = 686 px tall, while ly_test below is pushed
		// down only 616, which is tilt_height less.
		layoutParams.height = item_height+tilt_height;
		ly_banner.setLayoutParams(layoutParams);
		
		scrollView1 = (ScrollView) v.findViewById(R.id.scrollView1);
		ly_root = (LinearLayout) v.findViewById(R.id.ly_root);
		
		ly_test = (RelativeLayout) v.findViewById(R.id.ly_test);
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ly_test.getLayoutParams();
		layoutParams1.topMargin = item_height;
		ly_test.setLayoutParams(layoutParams1);
		
		txt_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), FilterStadiumActivity.class);
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * 初始化轮播控件
	 * 
	 * @param data
	 */
	public void initBannerValue(final List<HomeBannerModel> data) {

		// The adapter is set even for zero or one image; dots, the page listener and auto-scroll
		// are only set up for two or more.
		ImagePageAdapter adapter = new ImagePageAdapter(data);
		mTopViewPage.setAdapter(adapter);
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
								// The listener removes itself so the measurement runs on the first
								// layout only; size > 1 ensures children 0 and 1 exist. E.g. dots
								// at left 0 and 30 give 30.
								mIndicatorLayout.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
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
					// Offset is one dot spacing per page, e.g. 30 px × page 2 = 60 px.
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
				// Stopping the previous executor keeps a single ticker after a reload.
				scheduledExecutorService.shutdown();
			}
			scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {

				@Override
				public void run() {
					// Wraps after the last page, e.g. with 3 images 0→1→2→0; the page switch
					// itself happens in handler.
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
		// Restarts only after onStop shut the executor down; if no multi-image banner has arrived
		// it is null and nothing runs.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
		}
	}

	// 切换有用
	@Override
	public void onStop() {
		super.onStop();
		if (scheduledExecutorService != null) {
			// shutdown stops further periodic runs, so pages do not advance while stopped.
			scheduledExecutorService.shutdown();
		}
	}

	/**
	 * 轮播适配器
	 * 
	 */
	class ImagePageAdapter extends PagerAdapter {
		/**
		 * Every page view is built once in the constructor and reused; instantiateItem and
		 * destroyItem only attach and detach it.
		 */
		List<View> imageList = new ArrayList<View>();
		List<HomeBannerModel> data;

		public ImagePageAdapter(final List<HomeBannerModel> data) {
			this.data = data;
			for (int i = 0; i < data.size(); i++) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				final HomeBannerModel bannerModel = data.get(i);
				// Each image loads once here; its click opens the model's adver_link in
				// HtmlActivity.
				ImageLoadUtil.loadCover(getActivity(),
						bannerModel.getAdver_picture(), imageView);

				imageList.add(imageView);

				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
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

			// Pages are keyed by the view itself, which instantiateItem returns.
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

	/**
	 * 初始化控件
	 * 
	 * @param datas
	 */
	public void initValue(List<CourtTypeModel> datas) {

		// Drops cards from an earlier load before rebuilding.
		ly_test.removeAllViews();

		final int size = datas.size();
		for (int i = 0; i < size; i++) {
			final CourtTypeModel data = datas.get(i);

			// The last card uses view_stadium_img3 and the opposite label slot: for an even index
			// its name goes into txt_name2, but into txt_name for the other cards.
			if (i == size - 1) {
				View view_img2 = getActivity().getLayoutInflater().inflate(
						R.layout.view_stadium_img3, null);
				ImageView img_main = (ImageView) view_img2
						.findViewById(R.id.img_main);
				TextView txt_name = (TextView) view_img2
						.findViewById(R.id.txt_name);
				TextView txt_name2 = (TextView) view_img2
						.findViewById(R.id.txt_name2);
				if (i % 2 == 0) {
					txt_name2.setText(data.getCourt_type_name());
					txt_name.setText("");
				} else {
					txt_name.setText(data.getCourt_type_name());
					txt_name2.setText("");
				}
				ImageLoadUtil.loadCover(getActivity(),
						data.getCourt_type_picture(), img_main);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, item_height);
				// Card i sits at (item_height - tilt_height) * i, e.g. 546 × 2 = 1092 for the
				// third card at item_height 616, so each overlaps the previous by tilt_height;
				// later children are drawn above earlier ones. A single card has index 0 and
				// margin 0.
				int mar = (item_height-tilt_height)*i;
				layoutParams.topMargin = mar;
				view_img2.setLayoutParams(layoutParams);

				
				view_img2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						StadiumInfoActivity.start(getActivity(),
								data.getCourt_type_id(), data.getCourt_type_name());
					}
				});
				ly_test.addView(view_img2);

			} else {
				View view_img2 = getActivity().getLayoutInflater().inflate(
						R.layout.view_stadium_img2, null);
				ImageView img_main = (ImageView) view_img2
						.findViewById(R.id.img_main);
				TextView txt_name = (TextView) view_img2
						.findViewById(R.id.txt_name);
				TextView txt_name2 = (TextView) view_img2
						.findViewById(R.id.txt_name2);
				if (i % 2 == 0) {
					// Even indices label txt_name and odd ones txt_name2, alternating the side of
					// the name from card to card.
					txt_name.setText(data.getCourt_type_name());
					txt_name2.setText("");
				} else {
					txt_name2.setText(data.getCourt_type_name());
					txt_name.setText("");
				}
				
				ImageLoadUtil.loadCover(getActivity(),
						data.getCourt_type_picture(), img_main);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, item_height);
				
				// Index 0 keeps the default zero margin, which equals the formula's result.
				if(i!=0){
					int mar = (item_height-tilt_height)*i;
					layoutParams.topMargin = mar;
					
				}
				view_img2.setLayoutParams(layoutParams);
				
				view_img2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						StadiumInfoActivity.start(getActivity(),
								data.getCourt_type_id(), data.getCourt_type_name());
					}
				});
				ly_test.addView(view_img2);
			}

		}
	}

	/**
	 * 请求列表信息
	 */
	private void getStadium() {
		CommonCondition condition = new CommonCondition();
		// The token loaded through SM is sent in the JSON body.
		condition.setToken(SM.spLoadString(getActivity(), "Token"));

		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.court_type).content(json).build()
				.execute(getActivity(), false, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
					}

					@Override
					public void onResponse(String arg0) {
						try {
							System.out.println("===response===" + arg0);
							CourtTypeRes res = JsonUtil.from(arg0,
									CourtTypeRes.class);
							// Only on status 1 with non-empty data are the cards drawn and the raw
							// response stored under "CourtType"; any other status toasts the
							// server message, and parse or rendering exceptions are printed and
							// dropped.
							if (res.getStatus() == 1) {
								if (res.getData().size() != 0) {
									initValue(res.getData());
									SM.spSaveString(getActivity(),
											"CourtType", arg0);
								}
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
		// Posts an empty body; a status-1 response goes straight to initBannerValue.
		OkHttpUtils.postString().url(ApiSite.court_home_ad)
				.content("").build()
				.execute(getActivity(), false, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
					}

					@Override
					public void onResponse(String arg0) {
						try {
							HomeBanerRes res = JsonUtil.from(arg0,
									HomeBanerRes.class);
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

}
