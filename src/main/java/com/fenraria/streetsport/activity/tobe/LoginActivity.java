/*
 * Runs a full-screen login screen that signs the user in either with phone and password or through
 * a third-party OAuth grant, then saves the session and starts chat and push. Both paths post a
 * JSON body and, on success, store ID, Token, Name and UserInfo through SM, queue a push alias on
 * mHandler, finish the screen, and call HXlogin if the chat client is not already logged in. The
 * fields at and boundId carry state from the button click through umAuthListener to the
 * bind-mobile screen used when a third-party account is not yet bound. onActivityResult must pass
 * results on to mShareAPI, or the OAuth callback never arrives.
 */
package com.fenraria.streetsport.activity.tobe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.fenraria.streetsport.MyApplication;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.condition.LoginCondition;
import com.fenraria.streetsport.bean.condition.ThirdPartLoginCondition;
import com.fenraria.streetsport.bean.model.MemberModel;
import com.fenraria.streetsport.bean.res.LoginRes;
import com.fenraria.streetsport.bean.res.ThidedLoginRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;

/**
 * Handles all its buttons through one onClick that branches on the view id.
 */
public class LoginActivity extends Activity implements OnClickListener {
	EditText edt_mobile, edt_pwd;
	TextView txt_registered, txt_login, txt_forgot_pwd, txt_weixin, txt_sina;
	private UMShareAPI mShareAPI = null;
	/**
	 * Holds the platform of the last OAuth attempt; only the value "weixin" is tested, and any
	 * other value is treated as the sina path.
	 */
	private String at = "";

	/**
	 * mContext must be an Activity: the cast for the slide animation runs after the new screen has
	 * already been started, so any other Context fails at that point.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, LoginActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content is set, which is why this
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// mShareAPI is fetched before initView wires the buttons, so a click can never reach
		// doOauthVerify while it is still null.
		mShareAPI = UMShareAPI.get(this);
		initView();
	}

	public void initView() {
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		txt_registered = (TextView) findViewById(R.id.txt_registered);
		txt_forgot_pwd = (TextView) findViewById(R.id.txt_forgot_pwd);
		txt_login = (TextView) findViewById(R.id.txt_login);
		txt_login = (TextView) findViewById(R.id.txt_login);
		txt_weixin = (TextView) findViewById(R.id.txt_weixin);
		txt_sina = (TextView) findViewById(R.id.txt_sina);

		txt_registered.setOnClickListener(this);
		txt_login.setOnClickListener(this);
		txt_forgot_pwd.setOnClickListener(this);
		txt_weixin.setOnClickListener(this);
		txt_sina.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		String str_mobile = "", str_pwd = "";
		// Only the register and forgot-password branches set intent; the login and OAuth branches
		// leave it null, so the shared start at the end is skipped for them.
		switch (view.getId()) {
		case R.id.txt_registered:
			intent = new Intent(LoginActivity.this, RegisteredActivity.class);
			break;
		case R.id.txt_forgot_pwd:
			intent = new Intent(LoginActivity.this, FogetPwd1Activity.class);
			break;
		case R.id.txt_login:
			str_mobile = edt_mobile.getText().toString().trim();
			str_pwd = edt_pwd.getText().toString().trim();
			// The phone is checked before the password, so only one toast shows even when both are
			// blank.
			if (StringUtil.isBlank(str_mobile)) {
				SM.toast(this, "请输入手机号");
			} else if (StringUtil.isBlank(str_pwd)) {
				SM.toast(this, "请输入密码");
			} else {
				doLogin(str_mobile, str_pwd);
			}
			break;

		case R.id.txt_weixin:
			System.out.println("点击了吗");
			// at is set before doOauthVerify so that umAuthListener, called later, knows whether
			// to read "openid" or "uid".
			at = "weixin";
			/**
			 * SHARE_MEDIA.WEIXIN---微信 SHARE_MEDIA.SINA---新浪微博 SHARE_MEDIA.QQ---QQ
			 * doOauthVerify 设置授权监听事件回调umAuthListener
			 **/
			mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
			break;

		case R.id.txt_sina:
			at = "sina";
			/**
			 * SHARE_MEDIA.WEIXIN---微信 SHARE_MEDIA.SINA---新浪微博 SHARE_MEDIA.QQ---QQ
			 * doOauthVerify 设置授权监听事件回调umAuthListener
			 **/
			mShareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
			break;

		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 用于在第三方平台进行登录、获取用户数据、进行分享等操作后返回应用，在授权、分享等过程中是必须要调用的 **/
		Log.d("auth", "on activity re 2");
		// Passing the result to mShareAPI is what finally triggers umAuthListener after the
		// platform's own screen returns here.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		Log.d("auth", "on activity re 3");
	}
/**
 * Keeps the last third-party id so the unbound branch of thirdPartLogin can pass it to
 * BindMobileActivity as "open_id".
 */
String boundId="";
	/* 授权登录监听事件 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action,
				Map<String, String> data) {

			System.out.println("====info=====");
			// The weixin id goes in the first argument of thirdPartLogin and the sina id in the
			// second; the other slot is sent as an empty string.
			if(at.equals("weixin")){
				boundId = data.get("openid").toString();
				thirdPartLogin(boundId, "");
			}else{
				boundId = data.get("uid").toString();
				thirdPartLogin("", boundId);	
			}
		}

		@Override
		public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
			Toast.makeText(getApplicationContext(), "Authorize fail",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA arg0, int arg1) {
			Toast.makeText(getApplicationContext(), "Authorize cancel",
					Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 登录请求
	 */
	private void doLogin(String phone, String pwd) {
		// Serializes phone and password into a LoginCondition JSON body for ApiSite.login.
		final LoginCondition condition = new LoginCondition();
		condition.setPassword(pwd);
		condition.setPhone(phone);
		String requestBody = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.login).content(requestBody)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("---response---");
							LoginRes res = JsonUtil.from(response,
									LoginRes.class);
							// Status 1 means success; any other status shows the server message,
							// and appending "" turns a null message into the text "null" instead
							// of failing.
							if (res.getStatus() == 1) {
								SM.spSaveString(LoginActivity.this, "ID", res
										.getData().getMember_id());
								SM.spSaveString(LoginActivity.this, "Token",
										res.getToken());
								SM.spSaveString(LoginActivity.this, "Name", res
										.getData().getMember_name());
								SM.spSaveString(LoginActivity.this,
										"UserInfo",
										JsonUtil
												.parse(res.getData()));
								// setAlias only posts a message to mHandler, so the push alias is
								// set later, when the main looper gets to it.
								setAlias(res.getData().getMember_id());
								// The screen finishes before the chat login, but HXlogin still
								// uses LoginActivity.this to read the saved UserInfo in its
								// callback.
								finish();
								if (!DemoHelper.getInstance().isLoggedIn()) {
									HXlogin(res.getData().getMember_id(), res
											.getData().getMember_crypt());
								} else {
									System.out.println("======已经登录了=======");
								}
							} else {
								SM.toast(LoginActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 第三方登录请求
	 */
	private void thirdPartLogin(String wechat_openid, String sina_openid) {
		final ThirdPartLoginCondition condition = new ThirdPartLoginCondition();
		condition.setWechat_openid(wechat_openid);
		condition.setSina_openid(sina_openid);
		String requestBody = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.third_party_check)
				.content(requestBody).build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							// Unlike doLogin, this path closes the wait dialog at the start of
							// onResponse, before the result is parsed.
							Dialog_WaitMsg.waitdialog_close();
							System.out.println("三方登录结果==");
							ThidedLoginRes res = JsonUtil.from(response,
									ThidedLoginRes.class);
							// A bound account follows the same steps as a successful password
							// login: save the four values, set the alias, finish, then log in to
							// chat.
							if (res.isBind_status()) {
								SM.spSaveString(LoginActivity.this, "ID", res
										.getData().getMember_id());
								SM.spSaveString(LoginActivity.this, "Token",
										res.getToken());
								SM.spSaveString(LoginActivity.this, "Name", res
										.getData().getMember_name());
								SM.spSaveString(LoginActivity.this,
										"UserInfo",
										JsonUtil
												.parse(res.getData()));
								
								setAlias(res.getData().getMember_id());
								finish();
								if (!DemoHelper.getInstance().isLoggedIn()) {
									HXlogin(res.getData().getMember_id(), res
											.getData().getMember_crypt());
								} else {
									System.out.println("======已经登录了2=======");
								}
							} else {
								SM.toast(LoginActivity.this,
										res.getMessage() + "");
								// An unbound account is sent to BindMobileActivity with the
								// third-party id and its platform tag, and this screen is closed.
								Intent intent=new Intent(LoginActivity.this,BindMobileActivity.class);
								intent.putExtra("open_id", boundId);
								intent.putExtra("at", at);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	
	
	 /**
	  * Closes the chat database first and then sets the current user name, so later chat data is
	  * opened for user_id; the member id is the chat login name and member_crypt is passed as its
	  * password.
	  */
	 public void HXlogin(String user_id,final String token) {
		 
		  
	        DemoDBManager.getInstance().closeDB();
	        

	        DemoHelper.getInstance().setCurrentUserName(user_id);
	      
	        EMClient.getInstance().login(user_id, token, new EMCallBack() {

	            @Override
	            public void onSuccess() {
	            	
	                System.out.println("login: onSuccess");
	                // load all groups and conversations
	                EMClient.getInstance().groupManager().loadAllGroups();
	                EMClient.getInstance().chatManager().loadAllConversations();
	                // update current user's display name
	                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(MyApplication.currentUserNick.trim());
	                if (!updatenick) {
	                    Log.e("LoginActivity", "update current user nick fail");
	                }
	                
	             // 同步用户头像
	        		
	        		 String  user_inof_str = SM.spLoadString(LoginActivity.this, "UserInfo");
	        			// The profile sync is skipped when the stored UserInfo comes back as
	        			// "no_value"; otherwise the saved member JSON supplies the nickname and
	        			// avatar.
	        			if (!user_inof_str.equals("no_value")) {
	        				MemberModel data = JsonUtil.from(user_inof_str,
	        						MemberModel.class);
	        			
	        				  //更新头像等信息
			        		
	        				DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(data.getMember_name());
	        				if(!StringUtil.isBlank(data.getMember_face())){
	        					// The avatar URL is ApiSite.commonUrl_pic followed by member_face;
	        					// a blank face leaves the current avatar as it was.
	        					DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(ApiSite.commonUrl_pic+data.getMember_face());
	        					}
	        				}
	            }

	            @Override
	            public void onProgress(int progress, String status) {
	                System.out.println("login: onProgress");
	            	
	            }

	            @Override
	            public void onError(int code, final String message) {
	                // Chat login errors are only printed; the screen has already finished, so the
	                // user sees nothing.
	                System.out.println("login: onError: " + code+"===message=="+message);	
	            }
	        }); 

	    }
	 
	 
	 

		/**
		 * Goes through mHandler instead of calling the push API directly, so the first attempt and
		 * the timeout retry in mAliasCallback use the same path.
		 */
		private void setAlias(String alias) {
			mHandler.sendMessage(
					mHandler.obtainMessage(MSG_SET_ALIAS, alias));
					System.out.println("设置推送=========");
		}
	 
	 
	 
// --------------------------------------极光推送设置----------------------------------------------------	 
	 
	 
		private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				System.out.println("code=======" + code);
				// Code 0 is success and 6002 is retried; every other code is ignored.
				switch (code) {
				case 0:
					System.out.println("设置成功了=======");
					break;
				case 6002:
					// 超时，5秒后重试
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_SET_ALIAS, alias), 5000);
					break;
				default:
				}
			}

		};



		/**
		 * The only message id mHandler acts on; any other what value falls through to the empty
		 * default.
		 */
		private static final int MSG_SET_ALIAS = 1001;
		
		/**
		 * Created with the no-argument constructor while the activity is being built, so messages
		 * are handled on the thread that created the activity.
		 */
		private final Handler mHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

				case MSG_SET_ALIAS:
					// 调用 JPush 接口来设置别名。
					 System.out.println("===eee=="+(String)msg.obj);
					// Sends the alias carried in msg.obj with null tags, and reports back to
					// mAliasCallback.
					JPushInterface.setAliasAndTags(getApplicationContext(),
							(String) msg.obj, null, mAliasCallback);
					break;


				default:
				}
			}
		};
		
		
}
