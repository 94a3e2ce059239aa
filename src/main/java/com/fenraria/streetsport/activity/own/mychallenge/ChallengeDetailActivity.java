package com.fenraria.streetsport.activity.own.mychallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.ChallengeStatusCondition;
import com.fenraria.streetsport.bean.condition.GetChallengeCondition;
import com.fenraria.streetsport.bean.model.ChalangeInfo;
import com.fenraria.streetsport.bean.res.ChalangeInfoRes;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * Shows one challenge and, depending on the viewer's side and the challenge status, offers accept
 * or refuse, start play, enter scores, or confirm or reject scores.
 */
public class ChallengeDetailActivity extends BaseActivity {

    ImageView img_head;
    TextView txt_name;
    TextView txt_state;
    TextView txt_time;
    TextView txt_address;
    TextView txt_tel;
    TextView txt_time_end;
    TextView txt_money;
    TextView txt_remark;
    TextView txt_comment_indo;
    TextView txt_comment_indo_2;

    TextView txt_agree;
    TextView txt_refuse;

    LinearLayout ly_score_sure;

    ImageView img_team1;
    ImageView img_team2;
    TextView txt_team_name2;
    TextView txt_team_name1;

    TextView txt_finale_score;
    TextView txt_sure_score;

    TextView txt_refuse_sure_score;

    ImageView img_teamhead1;
    ImageView img_teamhead2;
    TextView txt_teamname1;
    TextView txt_teamname2;

    TextView txt_agree_isplay;

    LinearLayout ly_add_score;

    EditText edt_score1;
    EditText edt_score2;
    EditText edt_comment;
    EditText edt_comment2;

    TextView txt_submit_socore;

    String challenge_id = "";
    String type = "";

    /**
     * The context must be an Activity, since it is cast for the slide-in transition after
     * starting.
     */
    public static void start(Context mContext, String challenge_id, String type) {
        Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
        intent.putExtra("challenge_id", challenge_id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_challenge_detail);
        super.onCreate(savedInstanceState);
        initView();
        // getExtras() is non-null only when launched with extras, as start() does; the type read
        // next decides which controls appear.
        challenge_id = getIntent().getExtras().getString("challenge_id");
        type = getIntent().getExtras().getString("type");

        getChallengeInfo();

    }

    @Override
    public void initView() {

        ((TextView) findViewById(R.id.txt_title)).setText("挑战信息");
        img_head = (ImageView) findViewById(R.id.img_head);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_state = (TextView) findViewById(R.id.txt_state);
        txt_time = (TextView) findViewById(R.id.txt_time);

        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_tel = (TextView) findViewById(R.id.txt_tel);
        txt_time_end = (TextView) findViewById(R.id.txt_time_end);
        txt_money = (TextView) findViewById(R.id.txt_money);
        txt_remark = (TextView) findViewById(R.id.txt_remark);
        txt_comment_indo = (TextView) findViewById(R.id.txt_comment_indo);
        txt_comment_indo_2 = (TextView) findViewById(R.id.txt_comment_indo_2);
        txt_agree = (TextView) findViewById(R.id.txt_agree);
        txt_refuse = (TextView) findViewById(R.id.txt_refuse);//不同意挑战

        ly_score_sure = (LinearLayout) findViewById(R.id.ly_score_sure);
        img_team1 = (ImageView) findViewById(R.id.img_team1);
        img_team2 = (ImageView) findViewById(R.id.img_team2);
        txt_team_name1 = (TextView) findViewById(R.id.txt_team_name1);
        txt_team_name2 = (TextView) findViewById(R.id.txt_team_name2);
        txt_finale_score = (TextView) findViewById(R.id.txt_final_point);
        txt_sure_score = (TextView) findViewById(R.id.txt_sure_score);
        txt_refuse_sure_score = (TextView) findViewById(R.id.txt_refuse_sure_score);

        img_teamhead1 = (ImageView) findViewById(R.id.img_teamhead1);
        img_teamhead2 = (ImageView) findViewById(R.id.img_teamhead2);
        txt_teamname1 = (TextView) findViewById(R.id.txt_teamname1);
        txt_teamname2 = (TextView) findViewById(R.id.txt_teamname2);
        txt_agree_isplay = (TextView) findViewById(R.id.txt_agree_isplay);
        ly_add_score = (LinearLayout) findViewById(R.id.ly_add_score);
        // These four lookups repeat the assignments made just above and leave the fields
        // unchanged.
        img_teamhead2 = (ImageView) findViewById(R.id.img_teamhead2);
        img_teamhead2 = (ImageView) findViewById(R.id.img_teamhead2);
        txt_teamname1 = (TextView) findViewById(R.id.txt_teamname1);
        txt_teamname2 = (TextView) findViewById(R.id.txt_teamname2);

        edt_score1 = (EditText) findViewById(R.id.edt_score1);
        edt_score2 = (EditText) findViewById(R.id.edt_score2);
        edt_comment = (EditText) findViewById(R.id.edt_comment);
        edt_comment2 = (EditText) findViewById(R.id.edt_comment2);

        txt_submit_socore = (TextView) findViewById(R.id.txt_submit_socore);

        txt_sure_score.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //同意比分
                challengeStadusCHange(challenge_id, "6");

            }
        });

        txt_refuse_sure_score.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //不同意比分
                challengeStadusCHange(challenge_id, "7");

            }
        });

        txt_submit_socore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String my_score = edt_score1.getText().toString().trim();
                String pasv_score = edt_score2.getText().toString().trim();
                // Both scores must be non-blank before submitting; the challenger's own score is
                // checked first so only one message shows at a time.
                if (StringUtil.isBlank(my_score)) {
                    SM.toast(ChallengeDetailActivity.this, "请输入我方比分");
                } else if (StringUtil.isBlank(pasv_score)) {
                    SM.toast(ChallengeDetailActivity.this, "请输入对方比分");
                } else {
                    sumit_score(challenge_id, my_score, pasv_score);
                }


            }
        });

        txt_agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //同意挑战
                challengeStadusCHange(challenge_id, "1");

            }
        });

        txt_refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //不同意挑战
                challengeStadusCHange(challenge_id, "2");

            }
        });

        txt_agree_isplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //进行比赛
                challengeStadusCHange(challenge_id, "3");

            }
        });
    }


    //挑战信息
    private void getChallengeInfo() {

        // Loads the challenge using the stored token and member id; type selects which side's view
        // of it is returned.
        GetChallengeCondition condition = new GetChallengeCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setChallenge_type(type);

        condition.setChallenge_id(challenge_id);

        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.challenge_info).content(json).build().execute(ChallengeDetailActivity.this,
                true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        // On failure only the wait dialog is closed; the views keep their layout
                        // defaults.
                        Dialog_WaitMsg.waitdialog_close();

                    }

                    @Override
                    public void onResponse(String response) {

                        System.out.println("===response=====" + response);

                        try {

                            // Parse failures and a null challenge_info or status end in the catch
                            // below, leaving the screen partly filled.
                            ChalangeInfoRes res = JsonUtil.from(response, ChalangeInfoRes.class);
                            if (res.getStatus() == 1) {
                                ChalangeInfo challenge_info = res.getChallenge_info();

                                txt_name.setText(challenge_info.getTeam_name());
                                txt_state.setText(challenge_info.getChallenge_status_str());

                                // Only statuses 0, 1 and 2 get a colour; others keep the layout's
                                // default text colour.
                                String status = challenge_info.getChallenge_status();
                                if (status.equals("1")) { //同意挑战 或添加比分完成
                                    txt_state.setTextColor(getResources().getColor(R.color.greed_7ED321));
                                } else if (status.equals("0")) {
                                    txt_state.setTextColor(getResources().getColor(R.color.news_yellow));
                                } else if (status.equals("2")) {
                                    txt_state.setTextColor(getResources().getColor(R.color.red_txt_color));
                                }

                                if (!StringUtil.isBlank(challenge_info.getTeam_logo())) {
                                    ImageLoadUtil.loadImgHead(ChallengeDetailActivity.this, challenge_info.getTeam_logo(), img_head, 120);
                                }
                                txt_time.setText("比赛时间：" + challenge_info.getChallenge_time_ing());
                                txt_address.setText("比赛地点：" + challenge_info.getChallenge_address());
                                txt_tel.setText("联系电话：" + challenge_info.getChallenge_telephone());
                                txt_time_end.setText("应约截至时间：" + challenge_info.getChallenge_time_limit());
                                txt_money.setText("费用：" + challenge_info.getChallenge_pay_type_str());

                                txt_remark.setText("备注：" + challenge_info.getChallenge_remark());
                                txt_comment_indo.setText("挑战方的评价：" + challenge_info.getChallenge_score_auto_note());
                                txt_comment_indo_2.setText("被挑战方的评价：" + challenge_info.getChallenge_score_pasv_note());

                                System.out.println("====type====" + type + "------" + challenge_info.getChallenge_status());
                                // Type "2" is the side that received the challenge; any other
                                // value is treated as the challenger.
                                if (type.equals("2")) { // 应战方

                                    // The accept and refuse buttons appear only while the
                                    // challenge is still pending at status 0.
                                    if (challenge_info.getChallenge_status().equals("0")) { //挑战状态为0显示同意或者拒绝

                                        txt_agree.setVisibility(View.VISIBLE);
                                        txt_refuse.setVisibility(View.VISIBLE);

                                    } else if (challenge_info.getChallenge_status().equals("5")) { //挑战状态为5 显示双方比分

                                        ly_score_sure.setVisibility(View.VISIBLE);
                                        txt_finale_score.setText(challenge_info.getChallenge_score_auto() + ":" + challenge_info.getChallenge_score_pasv());

                                        ImageLoadUtil.loadImgHead(ChallengeDetailActivity.this, challenge_info.getChallenge_auto_team_logo(), img_team1, 120);
                                        txt_team_name1.setText(challenge_info.getChallenge_auto_team_name());
                                        ImageLoadUtil.loadImgHead(ChallengeDetailActivity.this, challenge_info.getChallenge_pasv_team_logo(), img_team2, 120);
                                        txt_team_name2.setText(challenge_info.getChallenge_pasv_team_name());
                                    }

                                } else { //挑战方

                                    // The challenger enters scores while play is in progress (3)
                                    // or after the opponent rejected a score (7).
                                    if (challenge_info.getChallenge_status().equals("3") || challenge_info.getChallenge_status().equals("7")) {

                                        //3为进行中 或者不同意比分状态
                                        //填写比分
                                        ly_add_score.setVisibility(View.VISIBLE);

                                        ImageLoadUtil.loadImgHead(ChallengeDetailActivity.this, challenge_info.getChallenge_auto_team_logo(), img_teamhead1, 120);
                                        txt_teamname1.setText(challenge_info.getChallenge_auto_team_name());
                                        ImageLoadUtil.loadImgHead(ChallengeDetailActivity.this, challenge_info.getChallenge_pasv_team_logo(), img_teamhead2, 120);
                                        txt_teamname2.setText(challenge_info.getChallenge_pasv_team_name());

                                    } else if (challenge_info.getChallenge_status().equals("1")) { //同意挑战
                                        txt_agree_isplay.setVisibility(View.VISIBLE);
                                    }

                                }

                            } else {
                                SM.toast(ChallengeDetailActivity.this, res.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //挑战状态改变
    private void challengeStadusCHange(String challenge_id, String challenge_status) {

        // Every status change posts the text of edt_comment2 as the passive score field, whatever
        // the status value.
        ChallengeStatusCondition condition = new ChallengeStatusCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));

        condition.setChallenge_id(challenge_id);
        condition.setChallenge_status(challenge_status);
        condition.setChallenge_score_pasv(edt_comment2.getText().toString().trim());

        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.challenge_status).content(json).build().execute(ChallengeDetailActivity.this,
                true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        Dialog_WaitMsg.waitdialog_close();

                    }

                    @Override
                    public void onResponse(String response) {


                        try {
                            System.out.println("==response=====" + response);

                            CommonRes res = JsonUtil.from(response, CommonRes.class);
                            if (res.getStatus() == 1) {
                                // Both flags are stored as true on success before the screen
                                // closes.
                                SM.spSaveBoolean(ChallengeDetailActivity.this, "edit", true);
                                SM.spSaveBoolean(ChallengeDetailActivity.this, "edit2", true);
                                finish();
                            } else {
                                // The empty-string concatenation shows "null" rather than throwing
                                // when the server sends no message.
                                SM.toast(ChallengeDetailActivity.this, res.getMessage() + "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //提交比分
    private void sumit_score(String challenge_id, String challenge_score_auto, String
            challenge_score_pasv) {

        // Scores and the challenger's comment go to a separate endpoint from status changes.
        ChallengeStatusCondition condition = new ChallengeStatusCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));

        condition.setChallenge_id(challenge_id);
        condition.setChallenge_score_auto(challenge_score_auto);
        condition.setChallenge_score_pasv(challenge_score_pasv);
        condition.setChallenge_score_auto_note(edt_comment.getText().toString().trim());

        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.challenge_score).content(json).build().execute(ChallengeDetailActivity.this,
                true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        Dialog_WaitMsg.waitdialog_close();

                    }

                    @Override
                    public void onResponse(String response) {


                        try {
                            System.out.println("==response=====" + response);

                            CommonRes res = JsonUtil.from(response, CommonRes.class);
                            if (res.getStatus() == 1) {
                                // Only "edit2" is set here, unlike status changes, which also set
                                // "edit".
                                SM.spSaveBoolean(ChallengeDetailActivity.this, "edit2", true);
                                finish();
                            }
                            // The server message is shown on both success and failure; on success
                            // finish() has already been called.
                            SM.toast(ChallengeDetailActivity.this, res.getMessage() + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
