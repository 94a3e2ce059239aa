/*
 * First registration step: collects the phone number, SMS code and sex before moving on to
 * Registered2Activity for the password. getCode posts the phone to ApiSite.register_message and
 * keeps the returned phone_code. checkData then compares the typed code with that value on the
 * device before the next screen opens. The static is_success flag is cleared in onCreate and
 * checked in onResume, so after step two succeeds this screen also closes.
 */
package com.fenraria.streetsport.activity.tobe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

public class RegisteredActivity extends BaseActivity {
	RadioGroup radioGroup1;
	RadioButton radio0,radio1;
	TimeButton timeButton1;
	EditText edt_mobile,edt_code;
	TextView txt_next,txt_agree;
	/**
	 * Shared with Registered2Activity, which sets it to true after a successful registration.
	 */
	public static boolean is_success=false;
	/**
	 * phone_code stays empty until getCode succeeds, so before then any non-blank code fails the
	 * match check in checkData.
	 */
	String str_mobile="",str_code="",member_sex="",phone_code="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_registered);
		super.onCreate(savedInstanceState);	
		// Cleared here so that a true value left from an earlier registration does not close the
		// screen as soon as it first resumes.
		is_success=false;
		initView();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if(is_success){
			finish();
		}
	}

	@Override
	public void initView(){
		radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
		radio0=(RadioButton)findViewById(R.id.radio0);
		radio1=(RadioButton)findViewById(R.id.radio1);
		timeButton1=(TimeButton)findViewById(R.id.timeButton1);
		edt_mobile=(EditText)findViewById(R.id.edt_mobile);
		edt_code=(EditText)findViewById(R.id.edt_code);
		
		txt_next=(TextView)findViewById(R.id.txt_next2);
		txt_agree=(TextView)findViewById(R.id.txt_agree);

		
		// Sets the send button's labels and a countdown of 60 * 1000 = 60000 ms.
		timeButton1.setTextAfter("重新获取(").setTextBefore("发送验证码").setLenght(60 * 1000);
		
		
		edt_mobile.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				// The send button is enabled only at exactly 11 characters: 10 or 12 digits leave
				// it disabled.
				if(s.length()==11){
					timeButton1.setIs_click(true);
				}else{
					timeButton1.setIs_click(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
		
		timeButton1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				str_mobile=edt_mobile.getText().toString().trim();
				// Only a blank number is rejected here; the 11-character rule is applied through
				// setIs_click.
				if(StringUtil.isBlank(str_mobile)){
					SM.toast(RegisteredActivity.this, "请输入手机号");
				}else{
					getCode(str_mobile);
				}
			}
		});
		
		
		txt_next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(checkData()){
					Intent intent=new Intent(RegisteredActivity.this, Registered2Activity.class);
					// str_mobile, str_code and member_sex were just refreshed by checkData, so the
					// values passed on match what was checked.
					intent.putExtra("Mobile", str_mobile);
					intent.putExtra("Code", str_code);
					intent.putExtra("member_sex", member_sex);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});
		
		txt_agree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				HtmlActivity.start(RegisteredActivity.this, ApiSite.agreement, "隐私条款");
			}
		});
		
		radioGroup1.setOnCheckedChangeListener(new OnCheckedChangeListener() {		
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
			// Any change of the sex choice shows a warning that sex cannot be changed after
			// registration.
			SM.toast(RegisteredActivity.this, "注册成功后性别将不可修改");
			}
		});
		
	}
	
	public boolean checkData() {
		boolean flage = false;
		str_mobile = edt_mobile.getText().toString().trim();
		str_code = edt_code.getText().toString().trim();

		// radio0 maps to "1" and radio1 to "0"; if neither is checked, member_sex keeps its
		// earlier value, which is "" on first use.
		if (radio0.isChecked()) {
			member_sex = "1";	
		}
		if (radio1.isChecked()) {
			member_sex = "0";	
		}
		// Checks run in order (phone, code, code match, sex), and only the first failure is shown.
		if (StringUtil.isBlank(str_mobile)) {
			SM.toast(this, "请输入手机号");
		} else if (StringUtil.isBlank(str_code)) {
			SM.toast(this, "请输入验证码");
		} else if(!str_code.equals(phone_code))
		{
			SM.toast(this, "验证码输入有误");
		} else if (StringUtil.isBlank(member_sex)) {
			SM.toast(this, "请选择性别");
		} else {
			flage = true;
		}
		return flage;
	}
	
	private void getCode(String phone){
		PhotoCodeCondition registerCondition=new PhotoCodeCondition();
		registerCondition.setPhone(phone);
		String requestBody = JsonUtil.parse(registerCondition);
		
		OkHttpUtils.postString().url(ApiSite.register_message).content(requestBody).build().execute(this, true, new StringCallback() {
			
			@Override
			public void onError(Request request, Exception exception) {
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response) {
				try {
					System.out.println("====response===="+response);
					CodeRes res=JsonUtil.from(response, CodeRes.class);
					if(res.getStatus()==1){
						// Stored only on status 1, so a failed request leaves any earlier code in
						// place for checkData.
						phone_code=res.getPhone_code();
						SM.toast(RegisteredActivity.this, "验证码已发送");
					}else{
						SM.toast(RegisteredActivity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
}
