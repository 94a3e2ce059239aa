/*
 * Shows a team list under an auto-scrolling banner of ads, with a popup in the title that filters
 * teams by court type. onCreateView builds the views, then starts two independent requests: one
 * for the banner and one for the first page of teams with court type "3". The banner response
 * fills a ViewPager. When there is more than one image, a background timer advances
 * currentPosition and posts to the handler, which turns the page on the main thread. The list
 * pages through the adapter's page counter, and team_type_id holds the current filter so that
 * load-more requests reuse it.
 */
package com.fenraria.streetsport.fragment;

import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.team.LadderInfoActivity;
import com.fenraria.streetsport.adapter.TeamAdapter;
import com.fenraria.streetsport.adapter.TeamTypeChooseAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.SearchTeamCondition;
import com.fenraria.streetsport.bean.model.TeamBannerModel;
import com.fenraria.streetsport.bean.res.CourtTypeRes;
import com.fenraria.streetsport.bean.res.TeamBannerRes;
import com.fenraria.streetsport.bean.res.TeamItemRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class TeamFragment2 extends Fragment {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	TeamAdapter adapter;
	RelativeLayout ly_banner;
	ViewPager mTopViewPage;
	LinearLayout mIndicatorLayout;

	/**
	 * Starts as "3" to match the court type of the first request in onCreateView, so that
	 * load-more asks for the same type until the popup changes it.
	 */
	String team_type_id = "3";

	TextView txt_title;
	private int mPointWidth;
	private View mRedPoint;
	private ScheduledExecutorService scheduledExecutorService = null;
	private Runnable bannerTask;
	public int currentPosition;
	TextView txt_my_team;
	List<TextView> line_list;
	
	

	// Fragment的布局加载
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_steam2, container, false);
		initView(v);
		getbanner();
		getTeamList(true, "3");
		return v;
	}

	public void initView(View v) {
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);
		ly_banner = (RelativeLayout) v.findViewById(R.id.ly_banner);
		mRedPoint = v.findViewById(R.id.view_red_point);
		mIndicatorLayout = (LinearLayout) v.findViewById(R.id.indicatorLayout);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_banner.getLayoutParams();
		// Keeps the banner at a 16:9 ratio of the screen width; for example, a width of 1080 gives
		// 1080 * 9 / 16 = 607 after integer division.
		layoutParams.height = ScreenUtil.screenWidth * 9 / 16;
		ly_banner.setLayoutParams(layoutParams);
		mTopViewPage = (ViewPager) v.findViewById(R.id.topViewPage);
		adapter = new TeamAdapter(getActivity(), new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				getTeamList(false, team_type_id);
			}
		});
		txt_my_team = (TextView) v.findViewById(R.id.txt_my_team);
		txt_my_team.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LadderInfoActivity.start(getActivity(),"1","");
			}
		});
		txt_title = (TextView) v.findViewById(R.id.txt_title);
		txt_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pop_choose_team_type();
			}
		});
	}

	private void getbanner() {
		final CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.team_home_ad).content("").build().execute(getActivity(), false, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				// A status of 1 fills the banner; any other status shows the server message, and
				// parse failures are only printed.
				try {
					TeamBannerRes res = JsonUtil.from(response, TeamBannerRes.class);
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
	 * Builds one ImageView per banner model up front and hands out those same instances, so the
	 * page count always equals the number of models.
	 */
	class ImagePageAdapter extends PagerAdapter {
		List<TeamBannerModel> data;
		List<View> imageList = new ArrayList<View>();

		public ImagePageAdapter(final List<TeamBannerModel> data) {
			this.data = data;
			for (int i = 0; i < data.size(); i++) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				final TeamBannerModel bannerModel = data.get(i);
				ImageLoadUtil.loadCover(getActivity(), bannerModel.getAdver_picture(), imageView);
				imageList.add(imageView);
				// Each image opens its own model's link, which the final local bannerModel
				// captures per iteration.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						HtmlActivity.start(getActivity(), bannerModel.getAdver_link(), "");
					}
				});
			}

		}

		public int getCount() {
			return imageList.size();
		}

		/**
		 * instantiateItem returns the view itself as the page key, so an identity check is enough
		 * here.
		 */
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(imageList.get(position));
			return imageList.get(position);
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imageList.get(position));
		}

	}

	public void initBannerValue(final List<TeamBannerModel> data) {
		ImagePageAdapter adapter = new ImagePageAdapter(data);
		mTopViewPage.setAdapter(adapter);
		// With zero or one image, the indicator dots, page listener and timer are not set up, and
		// the pager just shows what it has.
		if (data.size() > 1) {
			mRedPoint.setVisibility(View.VISIBLE);
			// 根据图片张数，动态添加多少个点的小点
			mIndicatorLayout.removeAllViews(); // 清空当前容器的所有Views
			for (int i = 0; i < data.size(); i++) {
				View point = getActivity().getLayoutInflater().inflate(R.layout.view_tip_point, null);
				mIndicatorLayout.addView(point);
			}
			// 当Vew树的视图调整、焦点发生改变、可见性发生改变等的时候, 可以通过ViewTreeObserver注册的OnGlobalLayoutListener收到回调函数(ViewTreeObserver的回调函数, 是ViewTreeObserver的一个内部类)
			ViewTreeObserver viewTreeObserver = mIndicatorLayout.getViewTreeObserver(); // 获取视图树的一个类, 监听视图树的变化
			// Dot positions are only known after layout, so the spacing is measured in a one-shot
			// layout callback.
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				// 给指定的ViewTreeObserver添加全局位置监听事件的回调函数
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					try {
						mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this); // 移除该回调函数
						// The spacing is the gap between the left edges of the first two dots; for
						// example, dots at 0 and 20 px give mPointWidth = 20.
						mPointWidth = mIndicatorLayout.getChildAt(1).getLeft() - mIndicatorLayout.getChildAt(0).getLeft(); // 获取相邻两点的距离
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			
			});
			// 给ViewPage注册滑屏的监听事件
			mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// 当显示某一个viewpage的时候的回调函数
					// position 滑动到某一个viewpage的位置
					// 动态的设置小红点滑动到正确的位置(leftMargin)
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRedPoint.getLayoutParams());
					// The red point moves by whole dot spacings; with a spacing of 20 px, page 2
					// gets a left margin of 40.
					params.leftMargin = mPointWidth * position;
					mRedPoint.setLayoutParams(params);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					// 当滚动的时候的回调函数

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
					// 当滚动状态发生改变的回调函数

				}
			});
			// The previous timer is shut down before it is replaced, so only one timer drives the
			// pager.
			if (scheduledExecutorService != null) {
				scheduledExecutorService.shutdown();
			}
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {

				@Override
				public void run() {
					// Wraps around the image count; with 3 images the position cycles 0, 1, 2, 0.
					// The view is not touched on this background thread; the message hands the
					// change to the handler.
					currentPosition = (currentPosition + 1) % data.size();
					handler.obtainMessage().sendToTarget();
				}
			}, 1, 4, TimeUnit.SECONDS); // 首次延迟1s执行,之后每隔4s执行一次
		}
	}

	// Handler负责处理动画的消息, 利用Handler相关的消息循环机制进行图片切换
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mTopViewPage.setCurrentItem(currentPosition); // 展示该ViewPage
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Restarts only a timer that onStop shut down, reusing the saved bannerTask. When no
		// multi-image banner has loaded, the executor is still null and nothing is scheduled.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (scheduledExecutorService != null) {
			// shutdown stops further scheduled runs. onStart schedules the banner task on a new
			// executor, and banner data arriving from onCreateView replaces it.
			scheduledExecutorService.shutdown();
		}
	}

	private void getTeamList(final boolean show_loding, String type) {
		SearchTeamCondition condition = new SearchTeamCondition();
		condition.setKeyword("");
		condition.setCity("");
		condition.setTeam_order("");
		condition.setCourt_type(type);
		condition.setTeam_type("");
		// The adapter's page counter selects which page to request; setting it to 1 makes the
		// response replace the list instead of extending it.
		condition.setPage(adapter.getPage() + "");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.team_search).content(json).build().execute(getActivity(), false, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				// Closes the shared wait dialog if a request fails.
				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("===response========" + response);
					TeamItemRes res = JsonUtil.from(response, TeamItemRes.class);
					if (res.getStatus() == 1) {
						if (res.getData() != null && res.getData().size() != 0) {
							// Page 1 replaces the rows, and later pages are appended to the
							// adapter's existing list.
							if (adapter.getPage() == 1) {
								adapter.setDatas(res.getData());
							} else {
								adapter.getDatas().addAll(res.getData());
							}
							adapter.notifyDataSetChanged();
							// A page with fewer than 14 rows counts as the last one, so the footer
							// is removed. A full page shows the footer, re-enables bottom checking
							// and advances the page for the next load.
							if (res.getData().size() < 14) {
								listViewWithAutoLoad1.removeFootView();
							} else {
								listViewWithAutoLoad1.showFootView();
								listViewWithAutoLoad1.setCheckBottom(true);
								adapter.setPage(adapter.getPage() + 1);
							}
						} else {
							// An empty first page clears old rows and tells the user there is no
							// data. An empty later page only ends paging.
							if (adapter.getPage() == 1) {
								adapter.setDatas(new ArrayList<>());
								adapter.notifyDataSetChanged();
								SM.toast(getActivity(), "暂无数据");
							}
							listViewWithAutoLoad1.removeFootView();
						}
					} else {
						listViewWithAutoLoad1.removeFootView();
						SM.toast(getActivity(), res.getMessage() + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void pop_choose_team_type() {
		try {
			View popupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_team_type, null);
			// Full-width popup shown below the title, with a translucent dark background; taps
			// outside it can dismiss it.
			final PopupWindow mPopupWindow = new PopupWindow(popupWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ColorDrawable dw = new ColorDrawable(0x90000000);
			mPopupWindow.setBackgroundDrawable(dw);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.showAsDropDown(txt_title);
			mPopupWindow.setFocusable(true);
			mPopupWindow.update();
			TextView txt_type = (TextView) popupWindow.findViewById(R.id.txt_type);
			txt_type.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					mPopupWindow.dismiss();
					txt_title.setText(txt_type.getText());
					adapter.setPage(1);
					// The "all" entry sends an empty court type, and its text becomes the title, as
					// a listed type's name does.
					team_type_id = "";
					getTeamList(true, team_type_id);
				}
			});
			final ListView listView1 = (ListView) popupWindow.findViewById(R.id.listView1);
			// Court types come from JSON cached in shared preferences. The "no_value" marker means
			// nothing is cached, so the list stays empty and only the "all" entry works.
			String CourtType = SM.spLoadString(getActivity(), "CourtType");
			if(!CourtType.equals("no_value")){
				final CourtTypeRes res = JsonUtil.from(CourtType, CourtTypeRes.class);
				TeamTypeChooseAdapter adapterChooseAdapter = new TeamTypeChooseAdapter(getActivity(), res.getData());
				listView1.setAdapter(adapterChooseAdapter);
				listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						mPopupWindow.dismiss();
						txt_title.setText(res.getData().get(position).getCourt_type_name());
						adapter.setPage(1);
						// Storing the chosen id keeps footer-triggered loads on the same court
						// type, and the page reset above makes this first response replace the
						// list.
						team_type_id = res.getData().get(position).getCourt_type_id();
						getTeamList(true, team_type_id);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
