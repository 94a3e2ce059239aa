/*
 * Completes a WeChat or Sina sign-up by binding a phone number with a password and a sex. On
 * create it reads the "Type" extra and asks Umeng for the platform profile, and the reply fills
 * member_name and starts downloading the avatar to a temp file. On confirm, the checked inputs and
 * the Openid and Mobile extras are posted as JSON. On status 1 the session is stored in
 * preferences, a JPush alias is set, the avatar is uploaded if its download callback has run, the
 * activity finishes, and Hyphenate login starts if no user is logged in.
 */
package com.fenraria.streetsport.activity.tobe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.fenraria.streetsport.MyApplication;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.ThirdLoginBindMobileCondition;
import com.fenraria.streetsport.bean.model.MemberModel;
import com.fenraria.streetsport.bean.model.SinaModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.LoginRes;
import com.fenraria.streetsport.bean.res.SinaRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class ThirdLoginSetPwdActivity extends BaseActivity {

	TextView txt_ok;
	EditText edt_pwd, edt_pwd_sure;
	RadioGroup radioGroup1;
	RadioButton radio0, radio1;//radio0 选中为 1，radio1 选中为 0

	/**
	 * Empty until confirm is pressed; it stays empty if neither radio button is checked, and that
	 * blocks the request.
	 */
	String member_sex = "";

	private UMShareAPI mShareAPI = null;//友盟第三方登录

	/**
	 * type_at holds the "Type" extra, where "weixin" selects WeChat and any other value selects
	 * Sina; member_name is filled by the auth callback and sent unchanged to the server.
	 */
	String type_at = "", member_name = "", member_face = "";
	/**
	 * A code of 0 only logs. Code 6002 re-posts the same alias through mHandler after 5000 ms, so
	 * a failed attempt is retried every five seconds for as long as 6002 comes back. Other codes
	 * are dropped.
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			System.out.println("code=======" + code);
			switch (code) {
				case 0:
					System.out.println("设置成功了=======");
					break;
				case 6002:
					mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 5);
					break;
			}
		}
	};
	private static final int MSG_SET_ALIAS = 1001;
	/**
	 * Bound to the looper of the thread that builds the activity. Both the first alias request and
	 * every retry pass through here, with the alias carried in msg.obj.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_ALIAS:
					System.out.println("===eee==" + ((String) msg.obj));
					JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
					break;
			}
		}
	};
	//友盟第三方登录
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// With null data nothing is filled, so member_name stays "" and no avatar is
			// downloaded.
			if (data != null) {
				Log.d("auth callbacl", data.toString());
				if (type_at.equals("weixin")) {
					member_name = data.get("nickname");
					if (!StringUtil.isBlank(data.get("headimgurl"))) {
						saveUrlPic(data.get("headimgurl"));
					}
				} else {
					try {
						// Any parse or access failure is swallowed, which leaves member_name and
						// the avatar path as they were before this call.
						SinaRes res = JsonUtil.from(data.toString(), SinaRes.class);
						SinaModel sinaModel = res.getResult();
						member_name = sinaModel.getScreen_name();

						if (!StringUtil.isBlank(sinaModel.getProfile_image_url())) {
							saveUrlPic(sinaModel.getProfile_image_url());
						}
					} catch (Exception e) {
					}
				}

			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "get fail", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "get cancel", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_third_login_set_pwd);
		super.onCreate(savedInstanceState);

		initView();

		mShareAPI = UMShareAPI.get(this);

		// getExtras() must not be null and "Type" must be present, or the equals call below fails.
		type_at = getIntent().getExtras().getString("Type");

		if (type_at.equals("weixin")) {
			mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
		} else {
			mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
		}
	}

	@Override
	public void initView() {
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		edt_pwd_sure = (EditText) findViewById(R.id.edt_pwd_sure);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		radio0 = (RadioButton) findViewById(R.id.radio0);
		radio1 = (RadioButton) findViewById(R.id.radio1);

		txt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = edt_pwd.getText().toString().trim();
				String pwd_sure = edt_pwd_sure.getText().toString().trim();

				// The radio group lets only one button be checked, so member_sex is "1" for radio0
				// and "0" for radio1.
				if (radio0.isChecked()) member_sex = "1";
				if (radio1.isChecked()) member_sex = "0";

				// The checks run in order and the first failure shows a toast and stops. For
				// example, "abc" and "abd" pass the two blank checks and then stop at the
				// mismatch.
				if (StringUtil.isBlank(pwd)) {
					SM.toast(ThirdLoginSetPwdActivity.this, "请输入密码");
				} else if (StringUtil.isBlank(pwd_sure)) {
					SM.toast(ThirdLoginSetPwdActivity.this, "请输入确认密码");
				} else if (!pwd.equals(pwd_sure)) {
					SM.toast(ThirdLoginSetPwdActivity.this, "两次密码输入不正确");
				} else if (StringUtil.isBlank(member_sex)) {
					SM.toast(ThirdLoginSetPwdActivity.this, "请选择性别");
				} else {
					// The phone number is read from the intent only at submit time, not at create.
					String phone = getIntent().getExtras().getString("Mobile");
					doRegister(phone, pwd);
				}
			}
		});

		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				SM.toast(ThirdLoginSetPwdActivity.this, "注册成功后性别将不可修改");
			}
		});
	}

	private void doRegister(final String phone, final String pwd) {
		ThirdLoginBindMobileCondition registerCondition = new ThirdLoginBindMobileCondition();

		// The platform and open id are read again from the intent. "weixin" fills the WeChat open
		// id field and any other type fills the Sina one.
		String at = getIntent().getExtras().getString("Type");
		String open_id = getIntent().getExtras().getString("Openid");
		if (at.equals("weixin")) {
			registerCondition.setWechat_openid(open_id);
		} else {
			registerCondition.setSina_openid(open_id);
		}
		registerCondition.setPhone(phone);
		registerCondition.setPassword(pwd);
		registerCondition.setMember_sex(member_sex);
		registerCondition.setMember_name(member_name);
		registerCondition.setMember_face(member_face);

		String body = JsonUtil.parse(registerCondition);
		OkHttpUtils.postString().url(ApiSite.third_party_login)
				.content(body)
				.build()
				.execute(ThirdLoginSetPwdActivity.this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Closes the wait dialog on a network failure, so the user can submit
						// again.
						Dialog_WaitMsg.waitdialog_close();
						System.out.println("错误信息===" + e + "==" + request.body());
					}

					@Override
					public void onResponse(String response) {
						try {
							LoginRes res = JsonUtil.from(response, LoginRes.class);

							// Only status 1 counts as success. Any other status shows the server
							// message, and a parse exception is printed without feedback to the
							// user.
							if (res.getStatus() == 1) {
								//保存
								SM.spSaveString(ThirdLoginSetPwdActivity.this, "ID", res.getData().getMember_id());
								// ID and Token are saved before updateHead runs, because that
								// upload reads both back from preferences.
								SM.spSaveString(ThirdLoginSetPwdActivity.this, "Token", res.getToken());
								SM.spSaveString(ThirdLoginSetPwdActivity.this, "Name", res.getData().getMember_name());
								SM.spSaveString(ThirdLoginSetPwdActivity.this, "UserInfo", JsonUtil.parse(res.getData()));
								// The member id becomes the push alias.
								setAlias(res.getData().getMember_id());

								//更换头像
								if (is_ok) {
									updateHead(new File(filePath));
								}

								// The activity finishes before the Hyphenate login runs, and the
								// login callback still uses this activity as the context for
								// reading preferences.
								finish();

								//判断环信是否登录，未登录则登录
								if (!DemoHelper.getInstance().isLoggedIn()) {
									System.out.println("=====我要登录=======" + res.getData().getMember_id() + "-------" + res.getData().getMember_crypt());
									HXlogin(res.getData().getMember_id(), res.getData().getMember_crypt());
								} else {
									System.out.println("======已经登录了=======");
								}
							} else {
								SM.toast(ThirdLoginSetPwdActivity.this, res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 登入环信
	public void HXlogin(final String user_id, String token) {
		// The demo database is closed and the current user name is set before login starts, so the
		// helper is switched to this member first.
		DemoDBManager.getInstance().closeDB();
		DemoHelper.getInstance().setCurrentUserName(user_id);

		// The member id is used as the user name and member_crypt as the password.
		EMClient.getInstance().login(user_id, token, new EMCallBack() {

			@Override
			public void onSuccess() {
				System.out.println("login: onSuccess");


				// ** manually load all local groups and conversation
				EMClient.getInstance().groupManager().loadAllGroups();
				EMClient.getInstance().chatManager().loadAllConversations();

				// update current user's display name
				boolean updatenick = EMClient.getInstance().updateCurrentUserNick(MyApplication.currentUserNick.trim());
				if (!updatenick) {
					Log.e("ThirdLoginSetPwdActivity", "update current user nick fail");
				}

				String user_inof_str = SM.spLoadString(ThirdLoginSetPwdActivity.this, "UserInfo");
				// "no_value" is treated as the marker for nothing saved. Otherwise the stored
				// member JSON sets the chat nickname and, if present, the avatar.
				if (!user_inof_str.equals("no_value")) {
					MemberModel data = JsonUtil.from(user_inof_str, MemberModel.class);

					DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(data.getMember_name());
					if (!StringUtil.isBlank(data.getMember_face())) {
						// The full avatar URL is the common picture prefix followed by the stored
						// member_face path.
						DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(ApiSite.commonUrl_pic + data.getMember_face());
					}
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				System.out.println("login: onProgress");
			}

			@Override
			public void onError(final int code, final String message) {
				System.out.println("login: onError: " + code + "===message==" + message);
			}
		});
	}

	private void setAlias(String alias) {
		// The alias is sent through the handler and not passed to JPush directly, so the first
		// call and the delayed retries share one path.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
		System.out.println("设置推送=========");
	}

	//第三方头像保存
	boolean is_ok = false;
	String filePath = "";

	public void saveUrlPic(String url) {
		//保存头像
		final String file_name = SM.getDate_default() + ".jpg";
		filePath = StorageUtil.getWritePath(this, file_name, StorageType.TYPE_TEMP);
		File file = new File(filePath);

		AQuery aQuery = new AQuery(this);
		aQuery.download(url, file, new AjaxCallback<File>() {
			@Override
			public void callback(String url, File logoFile, AjaxStatus status) {
				// Sets is_ok whenever the callback runs; status and logoFile are not read here.
				is_ok = true;
			}
		});
	}

	public void updateHead(File file) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		// The upload sends the file under "file_1", along with the member id and token just stored
		// by the registration response.
		param.put("file_1", file);
		param.put("member_id", SM.spLoadString(ThirdLoginSetPwdActivity.this, "ID"));
		param.put("token", SM.spLoadString(ThirdLoginSetPwdActivity.this, "Token"));

		// The request is tagged 1. The reply is parsed as CommonRes, with exceptions printed, and
		// getError does nothing.
		JsonTask jsQueryQid = new JsonTask(ThirdLoginSetPwdActivity.this, ApiSite.face, new JsonTask.JsonCallBack() {
			@Override
			public void getJsonCallBack(int tag_switch, String str_json) {
				try {
					CommonRes res = JsonUtil.from(str_json, CommonRes.class);

					res.getStatus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void getError(int tag_switch) {
			}
		}, 1, true);

		// Sends the parameters asynchronously; this activity may already be finishing when the
		// reply arrives.
		jsQueryQid.asyncJson(param, true);
	}
}
