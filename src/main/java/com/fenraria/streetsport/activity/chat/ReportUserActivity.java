/*
 * Lets the user submit a written report against another member. start passes the target's id as
 * the "user_id" extra. The submit button trims the entered text, rejects blank input with a
 * prompt, and otherwise calls addFeedBack with the text and that id. addFeedBack posts the report
 * with the stored "Token" and "ID" values as JSON. A status of 1 thanks the user and closes the
 * screen; any other status shows the server's message and leaves the screen open.
 */
package com.fenraria.streetsport.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.ReportUserCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * Shows the report form and sends the report when submit is tapped.
 */
public class ReportUserActivity extends BaseActivity {

    EditText edt_info;
    TextView txt_submit;

    /**
     * The context is cast to Activity for the slide transition, so callers must pass an Activity.
     */
    public static void start(Context mContext, String user_id){
        Intent intent = new Intent(mContext, ReportUserActivity.class);
        intent.putExtra("user_id", user_id);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_user);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.txt_title)).setText("举报用户");
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        edt_info = (EditText) findViewById(R.id.edt_info);
        // The hint is set here in code rather than taken from the layout.
        edt_info.setHint("请输入您的举报内容");
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so the blank check and the sent report both use the
                // text without leading or trailing spaces.
                String feedback_info = edt_info.getText().toString().trim();
                if(StringUtil.isBlank(feedback_info)){
                    SM.toast(ReportUserActivity.this, "请输入举报内容");
                    // Returning here means no request is made for blank input.
                    return;
                }
                // The target id is read from the launching intent on each click instead of being
                // kept in a field.
                addFeedBack(feedback_info,getIntent().getExtras().getString("user_id"));



            }
        });
    }

    /**
     * Builds one JSON body from the report text, the reported member's id, and the stored token
     * and member id, then posts it to the report endpoint.
     */
    private void addFeedBack(String report,String to_member_id){
        ReportUserCondition reportUserCondition = new ReportUserCondition();
        reportUserCondition.setReport(report);
        reportUserCondition.setTo_member_id(to_member_id);
        reportUserCondition.setToken(SM.spLoadString(ReportUserActivity.this, "Token"));
        reportUserCondition.setMember_id(SM.spLoadString(ReportUserActivity.this, "ID"));
        String json = JsonUtil.parse(reportUserCondition);
        OkHttpUtils.postString()
                .url(ApiSite.report_member)
                .content(json)
                .build()
                .execute(this, true,new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a failed request only the wait dialog is closed, and the screen stays
                        // open with the text intact so it can be submitted again.
                        Dialog_WaitMsg.waitdialog_close();
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            CommonRes res = JsonUtil.from(response,CommonRes.class);
                            if (res.getStatus() == 1) {
                                SM.toast(ReportUserActivity.this, "感谢您对运动街区的支持，我们会尽快处理您的举报信息");
                                // The screen is closed only after a status of 1, which returns the
                                // user to the screen that opened it.
                                finish();
                            } else {
                                // For any other status the screen stays open and the server's
                                // message is shown.
                                SM.toast(ReportUserActivity.this, res.getMessage() + "");
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; no toast is shown and the screen
                            // stays open.
                            e.printStackTrace();
                        }
                    }


                });
    }

}
