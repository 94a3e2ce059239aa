/*
 * Collects a contact name and phone number for joining an activity, then creates the order and
 * hands off to checkout. initView reads HuodongData from the "Data" extra and shows its title and
 * its price twice. The pay button checks both fields before doJoin posts them. On success it
 * starts HuodongPayActivity with the returned order id and the activity price as "Amount", then
 * finishes itself, so Back from checkout skips this form.
 */
package com.fenraria.streetsport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.JoinHuodongCondition;
import com.fenraria.streetsport.bean.model.HuodongData;
import com.fenraria.streetsport.bean.res.JoinHuodongRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class JoinHuodongActivity extends BaseActivity {

    /**
     * Activity details from the intent; doJoin reads their id and price, and initView uses them
     * right away, so a missing "Data" extra fails at startup.
     */
    HuodongData data;

    TextView txt_name;

    TextView txt_amount;

    TextView txt_amount2;

    EditText edt_tel;

    EditText edt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_huodong);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_amount = (TextView) findViewById(R.id.txt_amount);
        txt_amount2 = (TextView) findViewById(R.id.txt_amount2);
        edt_tel = (EditText) findViewById(R.id.edt_tel);
        edt_name = (EditText) findViewById(R.id.edt_name);
        TextView txt_pay = (TextView) findViewById(R.id.txt_pay);
        txt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are trimmed before the check, and the name is checked first, so at most
                // one prompt shows per tap.
                String name = edt_name.getText().toString().trim();
                String tel = edt_tel.getText().toString().trim();
                if (StringUtil.isBlank(name)) {
                    SM.toast(JoinHuodongActivity.this, "请输入联系人");
                } else if (StringUtil.isBlank(tel)) {
                    SM.toast(JoinHuodongActivity.this, "请输入联系电话");
                } else {
                    doJoin();
                }
            }
        });

        // The extra must be a serialized HuodongData for this cast to work.
        data = (HuodongData) getIntent().getSerializableExtra("Data");
        txt_name.setText(data.getNews_title());
        // Appending "" turns the price into text whatever its type.
        txt_amount.setText(data.getNews_price() + "");
        txt_amount2.setText(data.getNews_price() + "");
    }

    /**
     * 报名
     */
    private void doJoin() {
        JoinHuodongCondition conddition = new JoinHuodongCondition();
        conddition.setToken(SM.spLoadString(this, "Token"));// token
        conddition.setMember_id(SM.spLoadString(this, "ID"));// user_id
        // The news id is sent as the court id of the order.
        conddition.setCourt_id(data.getNews_id());
        // The fields are read again here and trimmed the same way as in the click check.
        conddition.setCo_phone(edt_tel.getText().toString().trim());
        conddition.setCo_linkman(edt_name.getText().toString().trim());

        String json = JsonUtil.parse(conddition);
        OkHttpUtils.postString().url(ApiSite.joinHuodong_post).content(json)
                .build().execute(this, true, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(final String response) {
                try {
                    // The wait dialog is closed on the success path as well as on error.
                    Dialog_WaitMsg.waitdialog_close();
                    System.out.println("===response===" + response);
                    JoinHuodongRes res = JsonUtil.from(response,
                            JoinHuodongRes.class);
                    // Status 1 means the sign-up was accepted; any other status shows the server's
                    // message.
                    if (res.getStatus() == 1) {
                        Intent intent = new Intent(JoinHuodongActivity.this,
                                HuodongPayActivity.class);
                        // The keys "order_id" and "Amount" must match the ones HuodongPayActivity
                        // reads in initView.
                        intent.putExtra("order_id", res.getCourt_order_id()
                                + "");
                        // 支付金额
                        intent.putExtra("Amount", data.getNews_price() + "");
                        startActivity(intent);
                        // Finishing removes the form from the back stack.
                        finish();


                    } else {
                        SM.toast(JoinHuodongActivity.this,
                                res.getMessage() + "");
                    }
                } catch (Exception e) {
                    // Parse errors are only printed.
                    e.printStackTrace();
                }
            }
        });
    }

}
