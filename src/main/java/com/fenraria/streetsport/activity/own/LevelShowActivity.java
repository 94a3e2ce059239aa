/*
 * Shows the member's current level, the next level and a progress bar built from the points passed
 * in by start, then lists every level returned by the server below them. start packs three string
 * extras. onCreate reads them in initView to set the header and the bar, and only then calls
 * getLevel, whose callback fills ly_level with one row per level entry. The points extra must be
 * an integer string, because initView parses it.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.model.LevelModel;
import com.fenraria.streetsport.bean.res.LevelRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class LevelShowActivity extends BaseActivity {

    LinearLayout ly_level;
    TextView txt_name,txt_name_next,txt_sum,txt_sum2;
    ProgressBar progressBar1;
    /**
     * The keys here must match the ones initView reads, including the capitalised "IntegraSum".
     * mContext must be an Activity, because it is cast to apply the slide-in animation.
     */
    public static void start(Context mContext, String levelname,String integraSum,String integraSumNext) {
        Intent intent = new Intent(mContext, LevelShowActivity.class);
        intent.putExtra("levelname", levelname);
        intent.putExtra("IntegraSum", integraSum);
        intent.putExtra("integraSumNext", integraSumNext);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_show);
        initView();
        getLevel();
    }

    @Override
    public void initView() {
        ly_level = (LinearLayout) findViewById(R.id.ly_level);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name_next = (TextView) findViewById(R.id.txt_name_next);
        txt_sum = (TextView) findViewById(R.id.txt_sum);
        txt_sum2 = (TextView) findViewById(R.id.txt_sum2);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("积分规则");
        txt_name.setText(getIntent().getExtras().getString("levelname"));
        // Integer.parseInt throws NumberFormatException if the extra is not a whole number, so
        // callers must pass plain digits.
        int sum= Integer.parseInt(getIntent().getExtras().getString("IntegraSum"));
        // Level bands: 0–199 leads to 探花, 200–999 to 榜眼, and 1000–2999 to 状元. Each bar value is
        // the sum as a percentage of that band's upper bound.
        if(sum >=0 &&sum < 200){
            txt_name_next.setText("探花");
            // Integer division truncates: a sum of 150 gives 150 * 100 / 200 = 75, and 199 gives
            // 99.
            progressBar1.setProgress(sum * 100 / 200);
        }else if(sum >=200 && sum <1000){
            txt_name_next.setText("榜眼");
            // The bar is measured against 1000, not against the band width, so 200 points already
            // shows 20 and 500 shows 50.
            progressBar1.setProgress(sum * 100 / 1000);
        }else if(sum >=1000 && sum <3000){
            txt_name_next.setText("状元");
            progressBar1.setProgress(sum * 100 / 3000);
        }else {
            // Reached for sums of 3000 or more and also for negative sums. The bar is full and no
            // next level is named.
            progressBar1.setProgress(100);
            txt_name_next.setText("");
        }
        txt_sum.setText(getIntent().getExtras().getString("IntegraSum"));
        // The slash makes the two views read as current points over next target, for example 150
        // followed by /200 if those are the values the caller passed.
        txt_sum2.setText("/"+getIntent().getExtras().getString("integraSumNext"));
    }

    private void getLevel() {
        OkHttpUtils
                .postString()
                .url(ApiSite.member_group)
                .content("")
                .build()
                .execute(this, true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }
                    @Override
                    public void onResponse(String response) {
                        System.out.println("===response=====" + response);
                        try {
                            LevelRes res = JsonUtil.from(response, LevelRes.class);
                            if (res.getStatus() == 1) {
                                // Cleared first so that a second response does not append a
                                // duplicate set of rows.
                                ly_level.removeAllViews();
                                for(int i=0;i<res.getData().size();i++){

                                    View view = getLayoutInflater().inflate(R.layout.view_level_info, null);
                                    TextView txt_level = (TextView) view.findViewById(R.id.txt_level);
                                    TextView txt_info = (TextView) view.findViewById(R.id.txt_info);
                                    TextView txt_jifen = (TextView) view.findViewById(R.id.txt_jifen);
                                    LevelModel data = res.getData().get(i);
                                    txt_level.setText(data.getMg_name());


                                    // A growth value of "0" is shown as the text "完善信息后" rather
                                    // than as a number. equals throws if the field is null, and
                                    // the surrounding catch then stops the loop partway.
                                    if(data.getMg_growth().equals("0")){
                                        txt_info.setText("完善信息后");
                                    }else{
                                        txt_info.setText(data.getMg_growth());
                                    }

                                    // The multiplier is shown with the suffix "倍", so "2" becomes
                                    // "2倍".
                                    txt_jifen.setText(data.getMg_growth_times()+"倍");
                                    ly_level.addView(view);
                                }

                            } else {
                                // Appending an empty string turns a null message into the text
                                // "null" instead of throwing.
                                SM.toast(LevelShowActivity.this, res.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
