/*
 * Second registration step: asks for the password twice, requires both entries to be non-blank and
 * equal, then posts phone, password and sex to ApiSite.register. The phone and sex come from the
 * "Mobile" and "member_sex" extras set by RegisteredActivity. On status 1 it finishes and sets the
 * static RegisteredActivity.is_success flag, so the first step closes itself when it resumes.
 */
package com.fenraria.streetsport.activity.tobe;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Registered2Activity extends BaseActivity{
	EditText edt_pwd,edt_pwd_sure;
	TextView txt_ok;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_registered2);
		super.onCreate(savedInstanceState);	
		initView();
	}

	@Override
	public void initView() {
		txt_ok=(TextView)findViewById(R.id.txt_ok);
		edt_pwd=(EditText)findViewById(R.id.edt_pwd);
		edt_pwd_sure=(EditText)findViewById(R.id.edt_pwd_sure);
		
		txt_ok.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				
				String pwd=edt_pwd.getText().toString().trim();
				String pwd_sure=edt_pwd_sure.getText().toString().trim();
				
				// Checks run in order (password, confirmation, match), and only the first failure
				// is shown.
				if(StringUtil.isBlank(pwd)){
					SM.toast(Registered2Activity.this, "请输入密码");
				}else if(StringUtil.isBlank(pwd_sure)){
					SM.toast(Registered2Activity.this, "请输入确认密码");
				}else if(!pwd.equals(pwd_sure)){
					SM.toast(Registered2Activity.this, "两次密码输入不正确");
				}else{	
					// Reads the extras passed by RegisteredActivity; the "Code" extra is sent
					// along too but is never read here.
					String phone=getIntent().getExtras().getString("Mobile");
					String member_sex=getIntent().getExtras().getString("member_sex");
					//调取注册接口
					doRegister(phone, pwd,member_sex);
				}
			}
		});
		
	}
	
	
	private void doRegister(String phone,String pwd,String member_sex){
		RegisterCondition registerCondition=new RegisterCondition();
		registerCondition.setPhone(phone);
		registerCondition.setPassword(pwd);
		registerCondition.setMember_sex(member_sex);
		String requestBody = JsonUtil.parse(registerCondition);
		
		OkHttpUtils.postString().url(ApiSite.register).content(requestBody).build().execute(this, true, new StringCallback() {
			
			@Override
			public void onError(Request request, Exception exception) {
				Dialog_WaitMsg.waitdialog_close();
				// Failures close the wait dialog and only print the exception and request body.
				System.out.println("错误信息==="+exception+"=="+request.body());
			}
			
			@Override
			public void onResponse(String response) {
				try {
					System.out.println("==结果==="+response.toString().trim());
					Dialog_WaitMsg.waitdialog_close();
					CommonRes res=JsonUtil.from(response, CommonRes.class);
					// Status 1 means the account was created; the server message is shown in both
					// branches.
					if(res.getStatus()==1){
						SM.toast(Registered2Activity.this, res.getMessage()+"");
						finish();
						// Setting the flag after finish still works, because RegisteredActivity
						// only checks it in onResume, which runs once this screen is gone.
						RegisteredActivity.is_success=true;
						
					}else{
						SM.toast(Registered2Activity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
}
