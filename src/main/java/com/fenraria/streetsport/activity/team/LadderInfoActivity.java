/*
 * Shows a paged list of teams filtered by court type, with an auto-rotating banner carousel and
 * dot indicator above it. onCreate reads the level id, requests the first team page for court type
 * "3" and fetches the banners. The list footer and the title popup both call getTeamList, which
 * reads the adapter's page counter and advances it. Banner rotation runs on a single-thread
 * scheduler that only advances currentPosition and posts to handler, so the ViewPager moves on the
 * main thread. onStop shuts the scheduler down, and onStart rebuilds it with the stored
 * bannerTask.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.adapter.TeamAdapter;
import com.fenraria.streetsport.adapter.TeamTypeChooseAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.SearchTeamCondition;
import com.fenraria.streetsport.bean.model.CourtTypeModel;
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

public class LadderInfoActivity extends BaseActivity {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	TeamAdapter adapter;
	ImageView img_cover, img_filter;
	TextView txt_title;

	ViewPager mTopViewPage;
	private ScheduledExecutorService scheduledExecutorService = null;
	private Runnable bannerTask;
	/**
	 * Index of the banner page to show next; the scheduler thread writes it and handler reads it
	 * on the main thread.
	 */
	public int currentPosition;
	RelativeLayout ly_banner;
	// 红点移动
	private View mRedPoint;
	// 红点的移动距离
	private int mPointWidth;
	/**
	 * Created on the main thread with no looper argument, so handleMessage runs there. The banner
	 * task's messages carry no data and only apply the currentPosition it has already advanced.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mTopViewPage.setCurrentItem(currentPosition);
		}

	};

	String team_level_id = "";
	LinearLayout mIndicatorLayout;

	/**
	 * The context is cast to Activity for the slide transition, so callers must pass an Activity.
	 */
	public static void start(Context mContext, String team_level_id,
			String title) {
		Intent intent = new Intent(mContext, LadderInfoActivity.class);
		intent.putExtra("level_id", team_level_id);
		intent.putExtra("title", title);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ladder_info);
		super.onCreate(savedInstanceState);
		initView();
		// getExtras() returns null when no extras were set, so this screen has to be opened
		// through start, which always puts level_id.
		team_level_id = this.getIntent().getExtras().getString("level_id");
		getTeamList(true, "3");
		getbanner();
	}

	@Override
	public void initView() {

		listViewWithAutoLoad1 = (ListViewWithAutoLoad) this
				.findViewById(R.id.listViewWithAutoLoad1);
		ly_banner = (RelativeLayout) this.findViewById(R.id.ly_banner);
		mRedPoint = findViewById(R.id.view_red_point);
		mIndicatorLayout = (LinearLayout) this
				.findViewById(R.id.indicatorLayout);
		LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) ly_banner
				.getLayoutParams(); // 取控件当前的布局参数
		// Keeps the banner at 16:9. On a 1080 px wide screen the height is 1080*9/16 = 607 after
		// integer division.
		layoutParam2.height = ScreenUtil.screenWidth * 9 / 16;
		ly_banner.setLayoutParams(layoutParam2);
		mTopViewPage = (ViewPager) this.findViewById(R.id.topViewPage);
		txt_title = (TextView) this.findViewById(R.id.txt_title);
		img_filter = (ImageView) this.findViewById(R.id.img_filter);
		txt_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop_choose_team_type();
			}
		});
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) this
				.findViewById(R.id.listViewWithAutoLoad1);
		adapter = new TeamAdapter(this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);

		img_filter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(LadderInfoActivity.this,
						FilterTeamActivity.class);
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		// Loading more reuses team_type_id, so later pages stay on the court type chosen in the
		// popup.
		listViewWithAutoLoad1
				.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
					@Override
					public void callback() {
						getTeamList(false, team_type_id);
					}
				});
	}

	/**
	 * Inflates a cover header sized to 16:9 like the banner and adds it above the list rows.
	 */
	public void initHeadView() {
		View headview = getLayoutInflater().inflate(
				R.layout.headview_ladderino, null);
		img_cover = (ImageView) headview.findViewById(R.id.img_cover);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_cover
				.getLayoutParams();
		layoutParams.height = ScreenUtil.screenWidth * 9 / 16;
		img_cover.setLayoutParams(layoutParams);
		listViewWithAutoLoad1.addHeaderView(headview);
	}

	/**
	 * Starts at "3" to match the court type onCreate requests first. The popup replaces it, using
	 * "" for the all-types entry.
	 */
	String team_type_id = "3";

	private void getTeamList(boolean show_loding, String type) {
		SearchTeamCondition condition = new SearchTeamCondition();
		condition.setKeyword("");
		condition.setCity("");
		condition.setTeam_order("");
		condition.setCourt_type(type);
		condition.setTeam_type("");
		// The page number comes from the adapter, which onResponse advances only after a full
		// page. Callers that want a fresh list set it to 1 first.
		condition.setPage(adapter.getPage() + "");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.team_search).content(json).build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// A failure only closes the wait dialog; the rows and the page counter
						// stay as they were.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response========" + response);
							TeamItemRes res = JsonUtil.from(response,
									TeamItemRes.class);
							if (res.getStatus() == 1) {
								if (res.getData() == null
										|| res.getData().size() == 0) {
									// An empty first page clears the old rows, so switching to a
									// court type with no teams does not leave the previous type's
									// list on screen.
									if (adapter.getPage() == 1) {
										adapter.setDatas(new ArrayList<>());
										adapter.notifyDataSetChanged();
										SM.toast(LadderInfoActivity.this, "暂无数据");
									}
									listViewWithAutoLoad1.removeFootView();
								} else {
									// Page 1 replaces the rows and later pages append to them,
									// which is why a filter change must reset the page before
									// calling.
									if (adapter.getPage() == 1) {
										adapter.setDatas(res.getData());
									} else {
										adapter.getDatas().addAll(res.getData());
									}

									adapter.notifyDataSetChanged();
									// A page of 14 or more counts as full: the footer stays and
									// the page advances. For example, 14 rows on page 1 make the
									// next footer load ask for page 2, and any shorter page ends
									// paging by removing the footer.
									if (res.getData().size() < 14) {
										listViewWithAutoLoad1.removeFootView();
									} else {
										listViewWithAutoLoad1.showFootView();
										listViewWithAutoLoad1
												.setCheckBottom(true);
										adapter.setPage(adapter.getPage() + 1);
									}
								}
							} else {
								listViewWithAutoLoad1.removeFootView();
								SM.toast(LadderInfoActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * Banner results go to initBannerValue. A status other than 1 only shows the server message
	 * and leaves the carousel empty.
	 */
	private void getbanner() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.team_entertainment_ad).content("")
				.build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(String response) {
						try {
							TeamBannerRes res = JsonUtil.from(response,
									TeamBannerRes.class);
							if (res.getStatus() == 1) {
								initBannerValue(res.getData());
							} else {
								SM.toast(LadderInfoActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * With two or more banners this builds the dots, the page listener and the rotation schedule.
	 * With one or none the red point is hidden and no scheduler is created, so onStart and onStop
	 * do nothing for the carousel.
	 */
	public void initBannerValue(final List<TeamBannerModel> data) {
		ImagePageAdapter adapter = new ImagePageAdapter(data);
		mTopViewPage.setAdapter(adapter);
		if (data.size() > 1) {
			mIndicatorLayout.removeAllViews(); // 布局清空
			for (int i = 0; i < data.size(); i++) {
				// 加入灰点
				View point = getLayoutInflater().inflate(
						R.layout.view_tip_point, null);
				mIndicatorLayout.addView(point);
			}
			// 视图树观察者
			ViewTreeObserver viewTreeObserver = mIndicatorLayout
					.getViewTreeObserver();
			// Dot spacing is only known after layout, so it is measured once in the first layout
			// pass and the listener then removes itself. With more than one banner, child 1 always
			// exists.
			viewTreeObserver
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							try {
								mIndicatorLayout.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								// 间距
								mPointWidth = mIndicatorLayout.getChildAt(1)
										.getLeft()
										- mIndicatorLayout.getChildAt(0)
												.getLeft();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			/***************************************************************************/
			// ViewPage监听
			mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				// 当页面滚动的时候

				@Override
				public void onPageScrolled(int position,
						float positionOffset, int positionOffsetPixels) {
				}

				// 当页面选中的时候
				@Override
				public void onPageSelected(int position) {

					// 获取控件的布局参数
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							mRedPoint.getLayoutParams());
					// Moves the red point one dot spacing per page. For example, with dots 30 px
					// apart, selecting page 2 gives a 60 px left margin.
					params.leftMargin = mPointWidth * position; // 设置左边距
					// 让布局进行更新
					mRedPoint.setLayoutParams(params);

				}

				// 页面滚动状态改变
				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});

			/***************************************************************************/
			// 轮播
			// 开启Activity时，加入轮播
			scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor();
			// 轮播，设置每4秒钟翻页
			scheduledExecutorService.scheduleAtFixedRate(bannerTask = new Runnable() {
				@Override
				public void run() {
					// Runs on the scheduler thread, so it only computes the next index and hands
					// it to handler. With 3 banners the index goes 1, 2, 0, 1, wrapping through
					// the modulo.
					currentPosition = (currentPosition + 1) % data.size();
					handler.obtainMessage().sendToTarget();
				}
			}, 1, 4, TimeUnit.SECONDS);
		} else {
			mRedPoint.setVisibility(View.GONE);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Only a scheduler that onStop has shut down is replaced. A screen whose carousel never
		// got a scheduler therefore stays without rotation.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(bannerTask, 1, 4, TimeUnit.SECONDS);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// 停止轮播
		if (scheduledExecutorService != null) {
			// A shut down executor cannot be restarted, so onStart schedules the same task on a
			// new one when the activity comes back.
			scheduledExecutorService.shutdown();
		}

	}

	/**
	 * Builds every banner view up front and returns the same ImageView for each position. That
	 * lets isViewFromObject compare by identity and lets destroyItem simply detach the view.
	 */
	class ImagePageAdapter extends PagerAdapter {
		List<View> imageList = new ArrayList<View>();
		List<TeamBannerModel> data;

		public ImagePageAdapter(final List<TeamBannerModel> data) {
			this.data = data;
			for (int i = 0; i < data.size(); i++) {
				ImageView imageView = new ImageView(LadderInfoActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				final TeamBannerModel bannerModel = data.get(i);
				ImageLoadUtil.loadCover(LadderInfoActivity.this,
						bannerModel.getAdver_picture(), imageView);
				imageList.add(imageView);
				// Each view captures its own banner model, so a tap opens that banner's link in
				// HtmlActivity.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {

						HtmlActivity.start(LadderInfoActivity.this,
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
	 * Shows the court-type picker under the title. Every choice resets the adapter to page 1
	 * before requesting, so the new results replace the list instead of being appended.
	 */
	public void pop_choose_team_type() {
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			View popupWindow = inflater.inflate(
					R.layout.pop_choose_team_type, null);
			final PopupWindow mPopupWindow = new PopupWindow(popupWindow,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// Setting a background drawable lets touches outside the popup dismiss it.
			ColorDrawable dw = new ColorDrawable(0x90000000);
			mPopupWindow.setBackgroundDrawable(dw);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.showAsDropDown(txt_title);
			mPopupWindow.setFocusable(true);
			mPopupWindow.update();

			TextView txt_type = (TextView) popupWindow
					.findViewById(R.id.txt_type);
			txt_type.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
					txt_title.setText(txt_type.getText());
					adapter.setPage(1);
					// The fixed entry at the top of the popup clears the court type, so an empty
					// value goes to the search.
					team_type_id = "";
					getTeamList(true, team_type_id);

				}
			});
			ListView listView1 = (ListView) popupWindow
					.findViewById(R.id.listView1);
			// Court types come from JSON cached in preferences. When the stored value is
			// "no_value", the list stays empty and only the fixed entry can be chosen.
			String CourtType = SM.spLoadString(this, "CourtType");
			if (!CourtType.equals("no_value")) {
				final CourtTypeRes res = JsonUtil.from(CourtType,
						CourtTypeRes.class);

				TeamTypeChooseAdapter adapterChooseAdapter = new TeamTypeChooseAdapter(
						this, res.getData());
				listView1.setAdapter(adapterChooseAdapter);
				listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						mPopupWindow.dismiss();
						// The clicked position indexes straight into res.getData(), the same list
						// the picker adapter was built from.
						txt_title.setText(((CourtTypeModel) res.getData().get(arg2))
								.getCourt_type_name());
						adapter.setPage(1);
						team_type_id = ((CourtTypeModel) res.getData().get(arg2))
								.getCourt_type_id();
						getTeamList(true, team_type_id);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
