/*
 * Collects a phone number and an SMS verification code, then passes both to
 * ThirdLoginSetPwdActivity along with the login type and open id read from the launching intent's
 * extras. Tapping timeButton1 posts the number to ApiSite.register_message, and a status-1 reply
 * stores its phone_code in a field. checkData later compares the typed code against that field, so
 * the next step only opens after a successful code request made by the same instance. The static
 * is_success flag lets this screen close itself when it resumes.
 */
package com.fenraria.streetsport.activity.tobe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.bean.condition.PhotoCodeCondition;
import com.fenraria.streetsport.bean.res.CodeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.TimeButton;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class BindMobileActivity extends BaseActivity {
	/**
	 * Static, so every instance shares it and it keeps its value after this instance is gone;
	 * onCreate resets it to false, and onResume finishes the activity while it is true.
	 */
	public static boolean	is_success	= false;
	TimeButton				timeButton1;
	EditText				edt_mobile;
	EditText				edt_code;
	TextView				txt_next, txt_agree;
	String					str_mobile	= "";
	String					str_code	= "";
	/**
	 * Holds the code from the last status-1 register_message reply and stays empty until one
	 * arrives; checkData rejects a blank typed code before it ever compares against this.
	 */
	String phone_code = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so BaseActivity.onCreate already runs with this
		// content view in place.
		setContentView(R.layout.activity_bind_mobile);
		super.onCreate(savedInstanceState);
		is_success = false;
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (is_success) {
			finish();
		}
	}

	@Override
	public void initView() {
		timeButton1 = (TimeButton) findViewById(R.id.timeButton1);
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		edt_code = (EditText) findViewById(R.id.edt_code);
		txt_next = (TextView) findViewById(R.id.txt_next2);
		txt_agree = (TextView) findViewById(R.id.txt_agree);

		// setLenght receives 60 * 1000 = 60000; setTextBefore and setTextAfter receive the send
		// label and the resend label prefix.
		timeButton1.setTextAfter("重新获取(").setTextBefore("发送验证码").setLenght(60 * 1000);
		edt_mobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// s is the whole new text, so only an exact length of 11 passes true to
				// setIs_click; 10 or 12 characters pass false.
				if (s.length() == 11) {
					timeButton1.setIs_click(true);
				} else {
					timeButton1.setIs_click(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		timeButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number is read fresh on each click and trimmed, so the request uses whatever
				// the field holds at that moment.
				str_mobile = edt_mobile.getText().toString().trim();
				if (StringUtil.isBlank(str_mobile)) {
					SM.toast(BindMobileActivity.this, "请输入手机号");
				} else {
					getCode(str_mobile);

				}
			}
		});
		txt_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkData()) {
					Intent intent = new Intent(BindMobileActivity.this, ThirdLoginSetPwdActivity.class);
					// Type and Openid are copied from the "at" and "open_id" extras, so this
					// screen must be started with those extras.
					intent.putExtra("Type", getIntent().getExtras().getString("at"));
					intent.putExtra("Openid", getIntent().getExtras().getString("open_id"));

					// str_mobile and str_code were just refreshed by checkData, so they carry the
					// validated input.
					intent.putExtra("Mobile", str_mobile);
					intent.putExtra("Code", str_code);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					// Finishing here means going back from the next screen does not return to this
					// one.
					finish();

				}

			}
		});
		txt_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				HtmlActivity.start(BindMobileActivity.this, ApiSite.agreement, "隐私条款");
			}
		});

	}

	/**
	 * Also refreshes str_mobile and str_code, then checks in order that the mobile is present, the
	 * code is present and the code equals phone_code. The first failure shows its toast and
	 * returns false. For example, typing 1234 when phone_code is 5678 shows the mismatch toast.
	 */
	public boolean checkData() {
		boolean flage = false;

		str_mobile = edt_mobile.getText().toString().trim();
		str_code = edt_code.getText().toString().trim();
		if (StringUtil.isBlank(str_mobile)) {
			SM.toast(this, "请输入手机号");
		} else if (StringUtil.isBlank(str_code)) {
			SM.toast(this, "请输入验证码");
		} else if (!str_code.equals(phone_code)) {
			SM.toast(this, "验证码输入有误");
		} else {
			flage = true;
		}
		return flage;
	}

	private void getCode(String phone) {
		PhotoCodeCondition registerCondition = new PhotoCodeCondition();
		registerCondition.setPhone(phone);
		String body = JsonUtil.parse(registerCondition);
		OkHttpUtils.postString().url(ApiSite.register_message).content(body).build().execute(this, true,
				new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CodeRes res = JsonUtil.from(response, CodeRes.class);
							// Only status 1 stores the code; any other status shows the server
							// message, and + "" turns a null message into the text "null".
							if (res.getStatus() == 1) {
								phone_code = res.getPhone_code();
								SM.toast(BindMobileActivity.this, "验证码已发送");
							} else {
								SM.toast(BindMobileActivity.this, res.getMessage() + "");
							}

						} catch (Exception e) {
							// A reply that fails to parse is only printed, so phone_code keeps its
							// previous value.
							e.printStackTrace();
						}
					}
				});
	}
}
