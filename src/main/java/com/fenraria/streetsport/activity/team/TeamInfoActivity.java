/*
 * Shows one team's detail screen and the actions a visitor can take from it. getTeamInfo posts the
 * team id with the stored token and ID, and a successful response fills the list header: name and
 * stats, member heads, photo banner, pending members, recent matches and the first comments.
 * Collecting, challenging, joining and auditing each post a request; a join response and a
 * successful audit call getTeamInfo again, as does any "TeamChange" broadcast. initMember sets
 * can_edit_team, is_in_team and captain_id, which the pending-member heads and the challenge call
 * read later, so it must run before initMemberCheck.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.adapter.TeamCommentAdapter;
import com.fenraria.streetsport.bean.condition.AuditTeamMemberCondition;
import com.fenraria.streetsport.bean.condition.ChallengeCondition;
import com.fenraria.streetsport.bean.condition.GetTeamCommentCondition;
import com.fenraria.streetsport.bean.condition.TeamInfoCondition;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.model.TeamHonorInfo;
import com.fenraria.streetsport.bean.model.TeamInfoModel;
import com.fenraria.streetsport.bean.model.TeamMatch;
import com.fenraria.streetsport.bean.model.TeamMemberInfo;
import com.fenraria.streetsport.bean.model.TeamPhotoModel;
import com.fenraria.streetsport.bean.res.ChallengeRes;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.bean.res.TeamCommentRes;
import com.fenraria.streetsport.bean.res.TeamDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 俱乐部详情页
 */
public class TeamInfoActivity extends BaseActivity {

    ImageView img_heead,img_collect;
    TextView txt_team_name,team_notice,team_bout_total,txt_show_all,
            team_bout_win,team_bout_flat,txt_chat,txt_title,txt_address,txt_war,txt_injoin, team_bout_lose,team_integral;

    TextView ly_line;
    /**
     * Starts empty; onCreate fills it from the intent extra. The click listeners read it when
     * tapped, not when they are created.
     */
    String team_id = "";
    String team_court_type = "";
    /**
     * Taken from the team's group id in initHeadValue. The members screen and group chat both use
     * it, so either opens with an empty id if tapped before the first response.
     */
    String team_chat_id = "";
    /**
     * Becomes true in initMember when the stored ID is a member with role "1" or "4". Nothing here
     * sets it back to false, so it keeps its value across reloads.
     */
    boolean can_edit_team = false;
    /**
     * Becomes true in initMember when the stored ID appears among the members; while false, the
     * join/challenge bar stays visible.
     */
    boolean is_in_team = false;
    /**
     * Member id of the last role "1" member in the latest member list; it is passed to WarActivity
     * when a challenge succeeds, and stays "" if no member has that role.
     */
    String captain_id = "";
    LinearLayout ly_team_controll,ly_team_member, ly_team_grade, ly_team_honor, ly_near_game, ly_honor_root,ly_oncheck,ly_member_oncheck;
    ListViewWithAutoLoad listViewWithAutoLoad1;
    TeamCommentAdapter adapter;

    /**
     * mContext must be an Activity: it is cast to one for the slide-in animation, so any other
     * Context throws ClassCastException after the activity has already started.
     */
    public static void start(Context mContext, String team_id) {
        Intent intent = new Intent(mContext, TeamInfoActivity.class);
        intent.putExtra("team_id", team_id);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_info);
        super.onCreate(savedInstanceState);
        // initView must run before initHeadView, which attaches the header and footer to the list
        // view that initView looks up.
        initView();
        initHeadView();
        // Read after the views are built. That is safe because every listener reads team_id when
        // clicked, and the first request is only sent on the next line.
        team_id = getIntent().getExtras().getString("team_id");
        getTeamInfo();

        // 俱乐部变更广播，收到后刷新详情
        broadcastReceiver_new_message = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                getTeamInfo();
            }
        };
        IntentFilter intentFilter_tips_02 = new IntentFilter();
        intentFilter_tips_02.addAction("TeamChange");
        registerReceiver(broadcastReceiver_new_message, intentFilter_tips_02);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate, so the receiver is released with the
        // activity.
        unregisterReceiver(broadcastReceiver_new_message);
    }


    // *********************广播*********************************
    BroadcastReceiver broadcastReceiver_new_message;

    @Override
    public void initView() {
        txt_title = (TextView)findViewById(R.id.txt_title);
        txt_war = (TextView) findViewById(R.id.txt_war);
        txt_injoin = (TextView) findViewById(R.id.txt_injoin);
        ly_line = (TextView) findViewById(R.id.ly_line);
        ly_team_controll = (LinearLayout) findViewById(R.id.ly_team_controll);
        listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
        img_collect = (ImageView)findViewById(R.id.img_collect2);
        img_collect.setVisibility(View.VISIBLE);
        img_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The code treats a stored token of "no_value" as not logged in: it shows a toast
                // and opens the login screen instead of sending the collect request.
                if(SM.spLoadString(TeamInfoActivity.this, "Token").equals("no_value")){
                    SM.toast(TeamInfoActivity.this, "尚未登录，请先登录");
                    LoginActivity.start(TeamInfoActivity.this);
                }else{
                    doCollect();
                }
            }
        });
    }

    /*
    banner
     */
    ViewPager mTopViewPage;
    /**
     * Moved by onPageSelected to sit over the current page's dot.
     */
    private View mRedPoint; // 小红点
    /**
     * Measured once, after the first layout of the indicator row that holds more than one dot;
     * until then it is 0, so the red point stays at the left edge.
     */
    private int mPointWidth;// 小圆点间的距离

    /*
    *指示点
     */
    RelativeLayout ly_banner;
    LinearLayout mIndicatorLayout;

    /**
     * Builds the list header and footer once. The header holds everything except the comments, so
     * the comments scroll under it in the same list.
     */
    public void initHeadView() {
        View headview = getLayoutInflater().inflate(R.layout.headview_team_info, null);
        ly_team_grade = (LinearLayout) headview.findViewById(R.id.ly_team_grade);
        ly_banner = (RelativeLayout) headview.findViewById(R.id.ly_banner);
        mTopViewPage = (ViewPager) headview.findViewById(R.id.topViewPage);
        mRedPoint = (View) headview.findViewById(R.id.view_red_point);
        mIndicatorLayout = (LinearLayout) headview.findViewById(R.id.indicatorLayout);
        // Fixes the banner to a 16:9 box across the screen; on a 1080-pixel-wide screen this is
        // 1080*9/16 = 607 after integer division.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ly_banner.getLayoutParams();
        layoutParams.height=ScreenUtil.screenWidth*9/16;
        ly_banner.setLayoutParams(layoutParams);
        img_heead = (ImageView) headview.findViewById(R.id.img_heead);
        txt_team_name = (TextView) headview.findViewById(R.id.txt_team_name);
        txt_address = (TextView) headview.findViewById(R.id.txt_address);
        team_notice = (TextView) headview.findViewById(R.id.team_notice);
        team_bout_total = (TextView) headview.findViewById(R.id.team_bout_total);
        team_bout_win = (TextView) headview.findViewById(R.id.team_bout_win);
        team_bout_flat = (TextView) headview.findViewById(R.id.team_bout_flat);
        team_bout_lose = (TextView) headview.findViewById(R.id.team_bout_lose);
        team_integral = (TextView) headview.findViewById(R.id.team_integral);
        txt_chat = (TextView) headview.findViewById(R.id.txt_chat);
        ly_team_member = (LinearLayout) headview.findViewById(R.id.ly_team_member);
        ly_member_oncheck = (LinearLayout) headview.findViewById(R.id.ly_member_oncheck);
        ly_oncheck = (LinearLayout) headview.findViewById(R.id.ly_oncheck)
                ;
        ly_honor_root = (LinearLayout) headview.findViewById(R.id.ly_honor_root);
        ly_team_honor = (LinearLayout) headview.findViewById(R.id.ly_team_honor);
        ly_near_game = (LinearLayout) headview.findViewById(R.id.ly_near_game);
        //listview底部
        View footView = getLayoutInflater().inflate(R.layout.foot_view_show_all, null);
        txt_show_all = (TextView) footView.findViewById(R.id.txt_show_all);
        // The footer is added before the header and before setAdapter; getTeamInfo or
        // getAllComment may remove it later when there are too few comments.
        listViewWithAutoLoad1.addFooterView(footView);

        listViewWithAutoLoad1.addHeaderView(headview);
        adapter = new TeamCommentAdapter(this, new ArrayList<>());

        listViewWithAutoLoad1.setAdapter(adapter);
        // Reaching the list bottom loads the next page of comments without the flag that the
        // show-all tap passes.
        listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getAllComment(team_id, false);
            }
        });
        ly_team_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                TeamMembersActivity.start(TeamInfoActivity.this,team_id,team_chat_id);
            }
        });
    }

    /**
     * 填充数据
     *
     * @param teamInfoModel
     */
    public void initHeadValue(TeamInfoModel teamInfoModel) {
        txt_title.setText(teamInfoModel.getTeam_name());
        txt_team_name.setText(teamInfoModel.getTeam_name());
        // The grade is a numeric string drawn as that many star views, e.g. "3" gives three stars.
        // "0" leaves the row as it was, and a non-numeric value throws NumberFormatException,
        // which is caught, so the row is unchanged.
        if (!StringUtil.isBlank(teamInfoModel.getTeam_grade())) {
            try {
                int grade = Integer.parseInt(teamInfoModel.getTeam_grade());
                if (grade != 0) {
                    ly_team_grade.removeAllViews();
                    for (int i = 0; i < grade; i++) {
                        View view = getLayoutInflater().inflate(R.layout.view_start, null);
                        ly_team_grade.addView(view);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A blank notice keeps whatever text the notice view already has.
        if (!StringUtil.isBlank(teamInfoModel.getTeam_notice())) {
            team_notice.setText(teamInfoModel.getTeam_notice());
        }

        txt_address.setText(teamInfoModel.getTeam_city());
        team_bout_total.setText(teamInfoModel.getTeam_bout_total());
        team_bout_win.setText(teamInfoModel.getTeam_bout_win());
        team_bout_flat.setText(teamInfoModel.getTeam_bout_flat());
        team_bout_lose.setText(teamInfoModel.getTeam_bout_lose());
        team_integral.setText(teamInfoModel.getTeam_integral());
        ImageLoadUtil.loadImgHead(this, teamInfoModel.getTeam_logo(), img_heead, 120);
        // The challenge and join listeners are set again on every reload, each replacing the one
        // before; both redirect to login when there is no token.
        txt_war.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(SM.spLoadString(TeamInfoActivity.this, "Token").equals("no_value")){
                    SM.toast(TeamInfoActivity.this, "尚未登录，请先登录");
                    LoginActivity.start(TeamInfoActivity.this);
                }else{
                    challenge();
                }
            }
        });
        txt_injoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(SM.spLoadString(TeamInfoActivity.this, "Token").equals("no_value")){
                    SM.toast(TeamInfoActivity.this, "尚未登录，请先登录");
                    LoginActivity.start(TeamInfoActivity.this);
                }else{
                    injoinTeam(team_id);
                }
            }
        });
        // Tapping the footer loads comments from the adapter's current page, with true for the
        // flag passed to execute.
        txt_show_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getAllComment(team_id, true);
            }
        });
        team_chat_id = teamInfoModel.getTeam_wechat_group_id();
        // Only switches the icon to collected; if the team is not collected, the icon keeps its
        // current image, and doCollect handles the reverse change.
        if(teamInfoModel.isIs_collected()){
            img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
        }
    }

    //球员列表
    public void initMember(final List<TeamMemberInfo> team_member) {
        // Each member gets one head view. Role "1" shows the captain badge and records captain_id.
        // Roles "1" and "4" let the stored ID edit the team. Any other role hides the badge, while
        // a role "4" head keeps the badge visibility from its layout.
        ly_team_member.removeAllViews();
        for (int i = 0; i < team_member.size(); i++) {
            View head = getLayoutInflater().inflate(R.layout.view_head, null);
            ImageView img_head = (ImageView) head.findViewById(R.id.img_head);
            TextView txt_captain = (TextView) head.findViewById(R.id.txt_captain);
            ImageLoadUtil.loadImgHead(this, team_member.get(i).getMember_face(), img_head, 120);
            // getTm_role() is dereferenced directly, so a member with a null role throws
            // NullPointerException here.
            if (team_member.get(i).getTm_role().equals("1")) {
                txt_captain.setVisibility(View.VISIBLE);
                captain_id = team_member.get(i).getMember_id();
                if (team_member.get(i).getMember_id().equals(SM.spLoadString(this, "ID"))) {
                    can_edit_team = true;
                }
            } else if (team_member.get(i).getTm_role().equals("4")) {
                if (team_member.get(i).getMember_id().equals(SM.spLoadString(this, "ID"))) {
                    can_edit_team = true;
                }
            } else {
                txt_captain.setVisibility(View.INVISIBLE);
            }
            ly_team_member.addView(head);
            if (team_member.get(i).getMember_id().equals(SM.spLoadString(this, "ID"))) {
                is_in_team = true;
            }
        }
        // Shows the join/challenge bar and its divider only for visitors. Once is_in_team is true,
        // this code never hides them again.
        if (!is_in_team) {
            ly_team_controll.setVisibility(View.VISIBLE);
            ly_line.setVisibility(View.VISIBLE);
        }
        ly_team_member.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                TeamMembersActivity.start(TeamInfoActivity.this,team_id,team_chat_id);
            }
        });
        txt_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The chat check runs at tap time against the member list from this load, captured
                // by the listener. A logged-in non-member gets a toast; a member opens the group
                // chat with chatType 2 and team_chat_id.
                if(!SM.spLoadString(TeamInfoActivity.this, "Token").equals("no_value")){
                    String myId = SM.spLoadString(TeamInfoActivity.this, "ID");
                    boolean is_member = false;

                    for (int i = 0; i < team_member.size(); i++) {
                        if (team_member.get(i).getMember_id().equals(myId)) {
                            is_member = true;
                            break;
                        }
                    }

                    if (is_member) {
                        Intent intent = new Intent(TeamInfoActivity.this, ChatActivity.class);
                        intent.putExtra("userId", team_chat_id);
                        intent.putExtra("chatType", 2);
                        startActivity(intent);
                    } else {
                        SM.toast(TeamInfoActivity.this, "您尚未加入该俱乐部");
                    }
                }else{
                    SM.toast(TeamInfoActivity.this, "尚未登录，请先登录");
                    LoginActivity.start(TeamInfoActivity.this);
                }

            }
        });
    }

    /**
     * 荣誉
     * @param honorInfos
     */
    List<String> imgs_honor;
    public void initHonor(List<TeamHonorInfo> honorInfos) {
        // The URL list is rebuilt on every call. Each honor image opens the viewer at index 0 with
        // all honor images, whichever one is tapped.
        imgs_honor = new ArrayList<>();
        ly_team_honor.removeAllViews();
        for (int i = 0; i < honorInfos.size(); i++) {
            View head = getLayoutInflater().inflate(R.layout.view_honor, null);
            ImageView img_head = (ImageView) head.findViewById(R.id.ly_honor);
            ImageLoadUtil.loadImgHead(this, honorInfos.get(i).getTh_honor(), img_head, 120);
            imgs_honor.add(honorInfos.get(i).getTh_honor());
            ly_team_honor.addView(head);
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    imageBrower(0,imgs_honor);
                }
            });
        }
    }

    /**
     * 近期赛事
     * @param teamMatchs
     */
    public void initMatch(List<TeamMatch> teamMatchs){
        ly_near_game.removeAllViews();
        for(int i=0;i<teamMatchs.size();i++){
            View view = getLayoutInflater().inflate(R.layout.view_recently_game,null);
            TextView txt_team_name1 = (TextView) view.findViewById(R.id.txt_team_name1);
            TextView txt_team_name2 = (TextView) view.findViewById(R.id.txt_team_name2);
            TextView txt_score = (TextView) view.findViewById(R.id.txt_score);
            ImageView img_team1 = (ImageView) view.findViewById(R.id.img_team1);
            ImageView img_team2 = (ImageView) view.findViewById(R.id.img_team2);
            txt_team_name1.setText(teamMatchs.get(i).getChallenge_auto_team_name());
            txt_team_name2.setText(teamMatchs.get(i).getChallenge_pasv_team_name());
            ImageLoadUtil.loadImgHead(this,teamMatchs.get(i).getChallenge_auto_team_logo(),img_team1,120);
            ImageLoadUtil.loadImgHead(this,teamMatchs.get(i).getChallenge_pasv_team_logo(),img_team2,120);
            // The score reads as the first team's score, a colon, then the second team's, e.g. 3
            // and 1 show "3:1".
            txt_score.setText(teamMatchs.get(i).getChallenge_score_auto()+":"+teamMatchs.get(i).getChallenge_score_pasv());
            ly_near_game.addView(view);
            // A final copy of this row's match, so each logo's click opens the detail screen for
            // that row's team on that side.
            final TeamMatch teamMatch = teamMatchs.get(i);
            img_team1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    TeamInfoActivity.start(TeamInfoActivity.this,teamMatch.getChallenge_auto_team_id());
                }
            });
            img_team2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    TeamInfoActivity.start(TeamInfoActivity.this,teamMatch.getChallenge_pasv_team_id());
                }
            });
        }
    }

    /**
     * 待审核球员
     * @param team_member
     */
    public void initMemberCheck(List<TeamMemberInfo> team_member) {
        // Draws one head per pending applicant. Taps are only wired when can_edit_team is already
        // set, which depends on initMember running first in the same response.
        ly_oncheck.removeAllViews();
        for (int i = 0; i < team_member.size(); i++) {
            View head = getLayoutInflater().inflate(R.layout.view_head, null);
            ImageView img_head = (ImageView) head.findViewById(R.id.img_head);
            final TeamMemberInfo teamMemberInfo = team_member.get(i);
            ImageLoadUtil.loadImgHead(this, teamMemberInfo.getMember_face(), img_head, 120);
            ly_oncheck.addView(head);

            if (can_edit_team) {
                System.out.println("可以编辑");
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(TeamInfoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setMessage("是否同意通过审核");
                        builder.setCancelable(true);
                        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                                // "1" approves the applicant and "0" rejects them; in both cases
                                // auditMember reloads the team on success.
                                auditMember(team_id, teamMemberInfo.getMember_id(), "1");
                            }
                        });
                        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int arg1) {
                                d.dismiss();
                                auditMember(team_id, teamMemberInfo.getMember_id(), "0");
                            }
                        });
                        builder.show();
                    }
                });
            } else {
                System.out.println("没权利可以编辑");
            }

        }
    }

    /**
     * banner设置值
     */
    public void initBannerValue(List<TeamPhotoModel> data) {
        // The adapter constructor also refills the shared imgs list that the banner's clicks read.
        ImagePageAdapter adapter = new ImagePageAdapter(data);
        mTopViewPage.setAdapter(adapter);
        mIndicatorLayout.removeAllViews();
        // Dots are only drawn for two or more photos; with one or none the red point is hidden,
        // and nothing in this code shows it again.
        if (data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                View point = getLayoutInflater().inflate(R.layout.view_tip_point, null);
                mIndicatorLayout.addView(point);//mIndicatorLayout布局为LinearLayout布局
            }
            ViewTreeObserver viewTreeObserver=mIndicatorLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try{
                        // The listener removes itself on its first callback so the dot spacing is
                        // measured only once. The catch covers the case where fewer than two dots
                        // are laid out.
                        TeamInfoActivity.this.mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Dot spacing comes from the difference between the left edges of the
                        // first two dots, e.g. dots at 0 and 30 pixels give 30.
                        mPointWidth = mIndicatorLayout.getChildAt(1).getLeft()
                                - mIndicatorLayout.getChildAt(0).getLeft();// 计算两个圆点之间的距离
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
        mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // 页面被选中
                // 修改小红点的位置
                // RelativeLayout.LayoutParams 父布局是谁, 就是用谁作为参数就可以
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        mRedPoint.getLayoutParams());// 复制原布局参数
                // Page index times dot spacing, e.g. page 2 with a spacing of 30 puts the red
                // point 60 pixels from the left.
                params.leftMargin = mPointWidth * arg0;
                mRedPoint.setLayoutParams(params);// 重新设置布局参数以刷新位置
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // 滑动过程
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // 页面状态发生变化
            }
        });
    }

    /**
     * 图片浏览
     *
     * @param position
     * @param urls
     */
    private void imageBrower(int position, List<String> urls) {
        // Copies the list into a String[] for the "image_urls" extra; position goes in as
        // "image_index".
        int size = urls.size();
        String[] urls2 = new String[size];
        for (int i = 0; i < urls.size(); i++) {
            urls2[i] = (String) urls.get(i);
        }
        Intent intent = new Intent(TeamInfoActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * 获取俱乐部详情
     */
    private void getTeamInfo() {
        TeamInfoCondition condition = new TeamInfoCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setTeam_id(team_id);
        String json = JsonUtil.parse(condition);
        // The response fills the header in a fixed order: initHeadValue, then initMember, then
        // banner, then pending members, so that can_edit_team is set before the pending heads are
        // built. Any exception, including a null list in the response, is only printed.
        OkHttpUtils.postString().url(ApiSite.team_info).content(json).build().execute(this, true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response===" + response);
                    TeamDetailRes res = JsonUtil.from(response, TeamDetailRes.class);
                    if (res.getStatus() == 1) {
                        initHeadValue(res.getTeam_info());
                        initMember(res.getTeam_member());
                        initBannerValue(res.getTeam_photo());
                        // The pending section is only shown and filled when the response has at
                        // least one applicant; otherwise it is hidden.
                        if(res.getTeam_member_oncheck().size()>0){
                            ly_member_oncheck.setVisibility(View.VISIBLE);
                            initMemberCheck(res.getTeam_member_oncheck());
                        }else{
                            ly_member_oncheck.setVisibility(View.GONE);
                        }

                        if (res.getTeam_last_match().size()!=0){
                            initMatch(res.getTeam_last_match());
                        }

                        // The honor section is always hidden after a load, whatever the response
                        // holds.
                        ly_honor_root.setVisibility(View.GONE);

                        // Two or more comments show a count on the footer, e.g. 5 gives
                        // "查看全部评论(5)". Fewer remove the footer and hide the label.
                        if (res.getTeam_comment_total() >= 2) {
                            txt_show_all.setText("查看全部评论(" + res.getTeam_comment_total() + ")");
                        } else {
                            listViewWithAutoLoad1.removeFootView();
                            txt_show_all.setVisibility(View.INVISIBLE);
                        }
                        // The first comments from the detail response replace the adapter data
                        // each time the screen reloads.
                        adapter.setDatas(res.getTeam_comment());
                        adapter.notifyDataSetChanged();
                    }else{
                        SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取全部评论
     */
    private void getAllComment(String team_id, boolean show_dilog) {
        GetTeamCommentCondition condition = new GetTeamCommentCondition();
        condition.setTeam_id(team_id);
        // The page number comes from the adapter. Page 1 replaces the list, and any later page is
        // appended to the adapter's own data list.
        condition.setPage(adapter.getPage());

        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.team_comment_lists).content(json).build().execute(this, show_dilog,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response===" + response);
                    TeamCommentRes res = JsonUtil.from(response, TeamCommentRes.class);
                    if (res.getStatus() == 1) {
                        // An empty page removes the footer, which ends further loading. A
                        // non-empty page hides the show-all label, re-enables the bottom check and
                        // shows the footer again.
                        if (res.getTeam_comment().size() != 0) {
                            txt_show_all.setVisibility(View.INVISIBLE);
                            if (adapter.getPage() == 1) {
                                adapter.setDatas(res.getTeam_comment());
                            } else {
                                adapter.getDatas().addAll(res.getTeam_comment());
                            }

                            adapter.notifyDataSetChanged();
                            listViewWithAutoLoad1.setCheckBottom(true);
                            listViewWithAutoLoad1.showFootView();
                        } else {
                            listViewWithAutoLoad1.removeFootView();
                        }
                    }else{
                        SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发起挑战
     */
    private void challenge() {
        ChallengeCondition condition = new ChallengeCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setTeam_id(team_id);
        condition.setMember_id(SM.spLoadString(this, "ID"));
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.apply_team_challenge).content(json).build().execute(this, true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("======response====" + response);
                    ChallengeRes res = JsonUtil.from(response, ChallengeRes.class);
                    if (res.getStatus() == 1) {
                        // The team fields come from the challenge response. This screen's team_id
                        // and captain_id go in as the other side, and an empty string goes in as
                        // the last value.
                        WarActivity.start(
                                TeamInfoActivity.this,
                                res.getTeam_info().getTeam_name(),
                                res.getTeam_info().getTeam_logo(),
                                res.getTeam_info().getTeam_id(),
                                team_id,
                                res.getTeam_info().getTeam_court_type(),
                                "",
                                captain_id);
                    }else{
                        SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加入俱乐部
     *
     * @param team_id
     */
    private void injoinTeam(String team_id) {
        TeamInfoCondition condition = new TeamInfoCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setTeam_id(team_id);
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.join_to_team).content(json).build().execute(this, true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("----response------" + response);
                    // The server message is shown whatever the status, and the details are always
                    // reloaded, so a successful join updates is_in_team and the controls.
                    CommonRes res = JsonUtil.from(response, CommonRes.class);
                    SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    getTeamInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 收藏俱乐部
     */
    private void doCollect() {
        doCollectCondition condition = new doCollectCondition();
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setToken(SM.spLoadString(this, "Token"));
        // Collecting uses "team" as the type, with this team's id as the primary id; the server's
        // is_collected in the reply decides which icon and toast to show.
        condition.setCollection_type("team");
        condition.setCollection_primary_id(team_id);
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.send_collection).content(json).build().execute(this, true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===response===" + response);
                    DoCollectRes res = JsonUtil.from(response, DoCollectRes.class);
                    if (res.getStatus() == 1) {
                        if (res.isIs_collected()) {
                            SM.toast(TeamInfoActivity.this, "收藏成功");
                            img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
                        } else {
                            img_collect.setImageResource(R.drawable.mark_icon);
                            SM.toast(TeamInfoActivity.this, "取消收藏成功");
                        }
                    } else {
                        SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //审核球员
    private void auditMember(String team_id, String tm_member_id, String audit_action) {
        AuditTeamMemberCondition condition = new AuditTeamMemberCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setTeam_id(team_id);
        condition.setTm_member_id(tm_member_id);
        condition.setAudit_action(audit_action);
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.audit_team_member).content(json).build().execute(this, true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    CommonRes res = JsonUtil.from(response, CommonRes.class);
                    System.out.println("===response审核结果=====" + response);
                    if (res.getStatus() == 1) {
                        getTeamInfo();
                    } else {
                        SM.toast(TeamInfoActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 轮播Adapter
    class ImagePageAdapter extends PagerAdapter {
        List<View> imageList;
        List<TeamPhotoModel> data;

        public ImagePageAdapter(List<TeamPhotoModel> data) {
            imageList = new ArrayList<View>();
            this.data = data;
            // imgs belongs to the activity, so it is cleared and refilled here, and every banner
            // tap opens the viewer at index 0 with all current photos.
            imgs.clear();
            for (int i = 0; i < data.size(); i++) {
                ImageView imageView = new ImageView(TeamInfoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadCover(TeamInfoActivity.this, data.get(i).getTp_photo(), imageView);
                imageList.add(imageView);
                imgs.add(data.get(i).getTp_photo());
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        imageBrower(0, imgs);
                    }
                });
            }
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageList.get(position));
            return imageList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view, so it can be added back when the pager returns to
            // that position.
            container.removeView(imageList.get(position));
        }
    }

    /**
     * Photo URLs for the banner viewer, filled only by the ImagePageAdapter constructor.
     */
    List<String> imgs = new ArrayList<String>();
}
