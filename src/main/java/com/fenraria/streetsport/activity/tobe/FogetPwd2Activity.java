/*
 * This is the last step of a password reset. It reads a new password twice and, when both entries
 * match, posts it to ApiSite.reset_pwd with the phone number from the "Mobile" extra. Status 1
 * shows the server message and closes the screen. Any other status shows the message and leaves
 * the form open for another try.
 */
package com.fenraria.streetsport.activity.tobe;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.RegisterCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class FogetPwd2Activity extends BaseActivity {
	TextView	txt_ok;
	EditText	edt_pwd, edt_pwd_sure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so BaseActivity.onCreate already runs with this
		// content view in place.
		setContentView(R.layout.activity_foget_pwd2);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		edt_pwd_sure = (EditText) findViewById(R.id.edt_pwd_sure);
		txt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both entries are trimmed first, so leading or trailing spaces never become part
				// of the password.
				String pwd = edt_pwd.getText().toString().trim();
				String pwd_sure = edt_pwd_sure.getText().toString().trim();

				// The checks stop at the first failure: blank password, blank confirmation, then a
				// mismatch; "abc1" against "abc2" reaches the mismatch toast.
				if (StringUtil.isBlank(pwd)) {
					SM.toast(FogetPwd2Activity.this, "请输入密码");
				} else if (StringUtil.isBlank(pwd_sure)) {
					SM.toast(FogetPwd2Activity.this, "请输入确认密码");
				} else if (!pwd.equals(pwd_sure)) {
					SM.toast(FogetPwd2Activity.this, "两次密码输入不正确");
				} else {
					String phone = getIntent().getExtras().getString("Mobile");
					doRegister(phone, pwd);
				}
			}
		});
	}

	/**
	 * Builds a RegisterCondition holding only the phone and password, serialises it with
	 * JsonUtil.parse and posts it to ApiSite.reset_pwd.
	 */
	private void doRegister(String phone, String pwd) {

		RegisterCondition registerCondition = new RegisterCondition();
		registerCondition.setPhone(phone);
		registerCondition.setPassword(pwd);
		String body = JsonUtil.parse(registerCondition);
		OkHttpUtils.postString().url(ApiSite.reset_pwd).content(body).build().execute(this, true, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
				System.out.println("错误信息===" + e);
			}

			@Override
			public void onResponse(String response) {
				try {

					System.out.println("==结果===" + response.toString().trim());
					// Dialog_WaitMsg.waitdialog_close is called before parsing, so it still runs
					// if the parse below throws.
					Dialog_WaitMsg.waitdialog_close();

					CommonRes res = JsonUtil.from(response, CommonRes.class);

					// Only status 1 finishes the screen; both branches show the server message.
					if (res.getStatus() == 1) {
						SM.toast(FogetPwd2Activity.this, res.getMessage() + "");
						finish();
					} else {
						SM.toast(FogetPwd2Activity.this, res.getMessage() + "");
					}

				} catch (Exception e) {
					// A reply that cannot be parsed leaves the screen open with no toast.
					e.printStackTrace();
				}
			}
		});
	}
}
