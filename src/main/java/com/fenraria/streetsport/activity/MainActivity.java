/*
 * Hosts the tab bar and keeps two pieces of static state: the unread-notice count and the member's
 * last location. onCreate registers the screen with BaseActivity.manager, builds the tabs, listens
 * for the "NewNotic" broadcast and starts one location fix. onResume refetches the unread count
 * while someone is logged in, and onDestroy releases the receiver and the location client. Once a
 * fix arrives it is posted to member_location if someone is logged in.
 */
package com.fenraria.streetsport.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.MemberLocationCondition;
import com.fenraria.streetsport.fragment.CircleFragment;
import com.fenraria.streetsport.fragment.NewDiscoverFragment;
import com.fenraria.streetsport.fragment.OwnFragment;
import com.fenraria.streetsport.fragment.StadiumFragment;
import com.fenraria.streetsport.fragment.TeamFragment2;
import com.fenraria.streetsport.bean.res.UnReadNoticeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.TabBar;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.yb.yubang.http.utils.RequestHeadUtil;

import okhttp3.Request;

/**
 * The main screen: five tabs (courts, teams, circle, discover, own), the unread-notice dot, and
 * the member's location that other screens read.
 */
public class MainActivity extends BaseActivity {
	/** "1" or a count when a system notice is unread; blank or "0" hides the dot. */
	public static String unred_notic_sum = "0";
	/**
	 * Stay 0.0 until the first location fix arrives.
	 */
	public static double member_latitude;
	public static double member_longitude;

	TabBar tabBar;
	TextView txt_notice_sum;
	LocationClient mLocClient;

	/**
	 * The broadcast carries nothing read here; the dot follows whatever unred_notic_sum holds when
	 * it arrives.
	 */
	private final BroadcastReceiver noticReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showNoticeDot();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		// Registered so that manager.exit() closes the main screen along with the others.
		manager.putActivity(this);
		RequestHeadUtil.initUA(this);
		initView();
		IntentFilter filter = new IntentFilter("NewNotic");
		// The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists only from API 33,
		// so older devices use the plain form.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(noticReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(noticReceiver, filter);
		}
		startLocation();
	}

	@Override
	public void initView() {
		txt_notice_sum = (TextView) findViewById(R.id.txt_notice_sum);
		tabBar = new TabBar(this, (RadioGroup) findViewById(R.id.btn_groupw), R.id.ly_content, txt_notice_sum);
		// A tab whose fragment is not in the build yet shows an empty container.
		tabBar.addTabFrm(R.id.rd_stadium, R.drawable.tab_one, R.drawable.tab_one_hover, getString(R.string.stadium), new StadiumFragment());
		tabBar.addTabFrm(R.id.rd_team, R.drawable.tab_two, R.drawable.tab_two_hover, getString(R.string.team), new TeamFragment2());
		tabBar.addTabFrm(R.id.rd_circlr, R.drawable.tab_three, R.drawable.tab_three_hover, getString(R.string.sports_circle), new CircleFragment());
		tabBar.addTabFrm(R.id.rd_discover, R.drawable.tab_four, R.drawable.tab_four_hover, getString(R.string.discover), new NewDiscoverFragment());
		tabBar.addTabFrm(R.id.rd_own, R.drawable.tab_five, R.drawable.tab_five_hover, getString(R.string.own), new OwnFragment());
		// Opens on the first tab added, the courts.
		tabBar.setSelectItem(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so the dot is refreshed after notices are read
		// elsewhere.
		if (isLogin()) {
			getUnreadNotice();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(noticReceiver);
		// Stops the client in case no fix came before the screen closes.
		if (mLocClient != null) {
			mLocClient.stop();
		}
		super.onDestroy();
	}

	private boolean isLogin() {
		// A stored Token of "no_value" means nobody is logged in.
		return !SM.spLoadString(this, "Token").equals("no_value");
	}

	void showNoticeDot() {
		// For example, "3" shows the dot, while "", null or "0" hides it. INVISIBLE keeps the
		// dot's space in the layout.
		if (StringUtil.isBlank(unred_notic_sum) || unred_notic_sum.equals("0")) {
			txt_notice_sum.setVisibility(View.INVISIBLE);
		} else {
			txt_notice_sum.setVisibility(View.VISIBLE);
		}
	}

	void getUnreadNotice() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		OkHttpUtils.postString().url(ApiSite.system_message_unread_log)
				.content(JsonUtil.parse(condition)).build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						UnReadNoticeRes res = JsonUtil.from(response, UnReadNoticeRes.class);
						// Other statuses and network errors leave the count and the dot as they
						// were.
						if (res != null && res.getStatus() == 1) {
							unred_notic_sum = res.getMessage_unread_log();
							showNoticeDot();
						}
					}
				});
	}

	void startLocation() {
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix is ignored, and the client keeps running until a real one comes.
				if (location == null) {
					return;
				}
				member_latitude = location.getLatitude();
				member_longitude = location.getLongitude();
				// Stopped after the first fix, so each creation of this screen takes and sends
				// only one position.
				mLocClient.stop();
				if (isLogin()) {
					updateLocation();
				}
			}

			@Override
			public void onReceivePoi(BDLocation poiLocation) {
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// The stored coordinates are therefore gcj02 values.
		option.setCoorType("gcj02");
		option.setScanSpan(30000);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	void updateLocation() {
		MemberLocationCondition condition = new MemberLocationCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		// Sent as strings; for example, 31.2304 becomes "31.2304".
		condition.setMember_latitude(member_latitude + "");
		condition.setMember_longitude(member_longitude + "");
		OkHttpUtils.postString().url(ApiSite.member_location)
				.content(JsonUtil.parse(condition)).build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}

					// The server's answer is not read.
					@Override
					public void onResponse(String response) {
					}
				});
	}
}
