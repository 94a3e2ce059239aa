/*
 * Shows the member roster of one team in a swipe-to-refresh list and lets the signed-in user act
 * on rows: leave, remove a member, approve or reject a pending member, set or clear a vice
 * captain, open a profile, or enter the group chat. getMember posts the team id and token, then
 * wraps each returned TeamMemberInfo in a MessageItem for SlideAdapter. getView works out which
 * swipe actions a row gets from its role code and from whether it is the signed-in user's row. The
 * delete, audit and vice-captain calls each post to their own endpoint and, on status 1, change
 * the adapter's list in place, redraw it and send a team-change broadcast.
 */
package com.fenraria.streetsport.activity.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.activity.chat.PerssonInfoActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.AuditTeamMemberCondition;
import com.fenraria.streetsport.bean.condition.TeamInfoCondition;
import com.fenraria.streetsport.bean.model.TeamMemberInfo;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.TeamMembersRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.BrocaseUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.slideview.ListViewCompat;
import com.fenraria.streetsport.view.slideview.SlideView;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

/**
 * Also acts as the listener for every row's SlideView, so it can close one open row when another
 * is slid open.
 */
public class TeamMembersActivity extends BaseActivity implements SlideView.OnSlideListener {
    ListViewCompat listViewWithAutoLoad1;
    /**
     * Set from the "team_id" extra in onCreate and reused by refresh, audit, delete and
     * vice-captain requests.
     */
    String team_id = "";
    /**
     * The row whose action area was last slid open, or null; onSlide uses it to keep at most one
     * row open.
     */
    private SlideView mLastSlideViewWithStatusOn;
    SlideAdapter adapter;
    TextView txt_edit;
    /**
     * Starts as an empty list separate from the adapter's list; after each successful load the
     * adapter is handed this same list object, so setCaptain's edits to it show in the adapter.
     */
    private List<MessageItem> mMessageItems = new ArrayList();
    /**
     * These three flags are written by getView while rows bind and read right after in the same
     * call. is_my_team and is_second_leader are only ever set to true there, so once a row sets
     * them they stay true for every row bound afterwards.
     */
    boolean is_my_team = false;
    boolean is_second_leader = false;
    boolean is_in_team = false;
    MySwipeRefreshLayout ly_refresh;

    /**
     * Both extras are needed, because onCreate and initView read them through getExtras(). The
     * context is cast to Activity for the slide-in transition, so a non-Activity context fails
     * with ClassCastException once the activity has been started.
     */
    public static void start(Context mContextc,String team_id,String tem_chat_id) {
        Intent intent = new Intent(mContextc, TeamMembersActivity.class);
        intent.putExtra("team_id", team_id);
        intent.putExtra("tem_chat_id", tem_chat_id);
        mContextc.startActivity(intent);
        ((Activity) mContextc).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, then initView binds the views and the
        // first load starts at once.
        setContentView(R.layout.activity_team_members);
        super.onCreate(savedInstanceState);
        team_id=getIntent().getExtras().getString("team_id");
        initView();
        getMember(team_id);
    }


  @Override
  public void initView()
  {
      // A "tem_chat_id" of "0" leaves the group-chat button in its layout visibility; any other
      // value shows it. A missing extra gives a null here, which fails on equals.
      final String chat_id=getIntent().getExtras().getString("tem_chat_id");
      txt_edit=(TextView)findViewById(R.id.txt_edit);
      txt_edit.setText("群组聊天");
      if(!chat_id.equals("0")) {
          txt_edit.setVisibility(View.VISIBLE);
      }
      txt_edit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View arg0) {
              // The code treats a stored "Token" of "no_value" as not logged in and sends the user
              // to LoginActivity instead.
              if(!SM.spLoadString(TeamMembersActivity.this,"Token").equals("no_value"))
              {
                   String member_id=SM.spLoadString(TeamMembersActivity.this,"ID");
                  // A local flag that shadows the field of the same name; it is computed fresh
                  // from the loaded rows on each click.
                  boolean is_in_team=false;
                  for(int i=0;i<adapter.getmMessageItems().size();i++)
                  {
                      // The user counts as in the team only if some loaded row has their "ID" and
                      // a role name other than "待审核" (pending review). With no rows loaded yet,
                      // the toast is shown.
                      if(adapter.getmMessageItems().get(i).getTeamMemberInfo().getMember_id().equals(member_id)&&!adapter.getmMessageItems().get(i).getTeamMemberInfo().getTm_role_name().equals("待审核"))
                      {
                          is_in_team=true;
                      }
                  }
                  if(is_in_team)
                  {
                      Intent intent=new Intent(TeamMembersActivity.this,ChatActivity.class);
                      // The chat target is the team's chat id, and chatType 2 is passed as it
                      // stands.
                      intent.putExtra("userId",getIntent().getExtras().getString("tem_chat_id"));
                      intent.putExtra("chatType", 2);
                      startActivity(intent);
                  }
                  else {
                      SM.toast(TeamMembersActivity.this,"尚未成功加入俱乐部");

                  }
              }
              else {
                  SM.toast(TeamMembersActivity.this,"尚未登录，请先登录");
                  LoginActivity.start(TeamMembersActivity.this);
              }
          }
      });
      ((TextView)findViewById(R.id.txt_title)).setText("俱乐部大名单");
      ly_refresh=(MySwipeRefreshLayout)findViewById(R.id.ly_refresh);
      listViewWithAutoLoad1 = (ListViewCompat) findViewById(R.id.listViewWithAutoLoad1);
      // The adapter starts with an empty list and is filled only when getMember succeeds.
      adapter = new TeamMembersActivity.SlideAdapter(new ArrayList<MessageItem>());
      listViewWithAutoLoad1.setAdapter(adapter);
      // A pull to refresh reloads the whole roster; the callbacks stop the spinner on both success
      // and error.
      ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
              getMember(team_id);
          }
      });
  }



    @Override
    public void onSlide(View view, int status) {
        // Closing the previously open row before recording the new one keeps a single row open at
        // a time. A status other than 2 leaves the recorded row unchanged.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }
        // status 2: the item has been slid open
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    //get the member list
    private void getMember(String team_id)
    {
        // The request body is the JSON form of a TeamInfoCondition holding the team id and the
        // stored token.
        TeamInfoCondition condition=new TeamInfoCondition();
            condition.setTm_team_id(team_id);
        condition.setToken(SM.spLoadString(TeamMembersActivity.this,"Token"));
        String json= JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.team_member)
                .content(json)
                .build()
                .execute(TeamMembersActivity.this,true,new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the wait dialog is closed and the spinner stopped;
                        // the list keeps its old contents.
                        Dialog_WaitMsg.waitdialog_close();
                        ly_refresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {

                        try{
                            // The spinner is stopped first, so it also stops if parsing throws
                            // below.
                            ly_refresh.setRefreshing(false);
                            TeamMembersRes response_res = JsonUtil.from(response, TeamMembersRes.class);
                            if (response_res.getStatus()==1)
                            {
                                // A fresh list replaces the old one, so a refresh never merges
                                // with earlier rows, and rows that vanished on the server
                                // disappear. Empty data gives an empty roster.
                                mMessageItems=new ArrayList<>();
                               for(int i=0;i<response_res.getData().size();i++)
                               {
                                   MessageItem messageItem=new MessageItem();
                                   messageItem.setTeamMemberInfo(response_res.getData().get(i));
                                   mMessageItems.add(messageItem);
                               }
                                // The field and the adapter now share one list object, which lets
                                // setCaptain work through mMessageItems while the other callbacks
                                // go through the adapter.
                                adapter.setmMessageItems(mMessageItems);
                                adapter.notifyDataSetChanged();
                            }
                            else
                                SM.toast(TeamMembersActivity.this,response_res.getMessage()+"");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Turns a Unix time in seconds, given as a decimal string, into a yyyy-MM-dd date in the
     * device's default time zone. For example "86400" becomes 86400000 ms, which is 1970-01-02 in
     * UTC.
     */
    public String timerToDate3(String beginDate){


        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // A non-numeric or null string throws NumberFormatException here, and that exception
        // reaches getView.
        long lcc_time = Long.valueOf(beginDate);
        String re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }
    /**
     * Adapter whose rows are SlideViews wrapping item_team_members. Its list can be swapped with
     * setmMessageItems and is edited in place by the request callbacks.
     */
    private class SlideAdapter extends BaseAdapter{
        List<MessageItem> mMessageItems;
        private LayoutInflater mInflater;

        public List<MessageItem> getmMessageItems() {
            return mMessageItems;
        }

        public void setmMessageItems(List<MessageItem> mMessageItems) {
            this.mMessageItems = mMessageItems;
        }

        /**
         * getLayoutInflater is the enclosing activity's, so the adapter must be built while the
         * activity is alive.
         */
        public SlideAdapter(List<MessageItem> mMessageItems){
            this.mMessageItems = mMessageItems;
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mMessageItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessageItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are always SlideViews built below, so the cast holds for convertView.
            SlideView slideView = (SlideView) convertView;
            ViewHolder holder;
            // A new row wraps the inflated item in a SlideView, caches its child views in a
            // ViewHolder tag, and registers the activity as its slide listener. Recycled rows
            // reuse the tag.
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.item_team_members, null);
                slideView = new SlideView(TeamMembersActivity.this);
                slideView.setContentView(itemView);
                holder = new ViewHolder(slideView);
                // txt_lines is sized to ScreenUtil.screenWidth only when the view is first
                // created; recycled views keep that width.
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.txt_lines.getLayoutParams();
                layoutParams.width= ScreenUtil.screenWidth;
                holder.txt_lines.setLayoutParams(layoutParams);
                slideView.setOnSlideListener(TeamMembersActivity.this);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }
            final MessageItem item = mMessageItems.get(position);
            // Links the data item to the view that shows it now, since recycling moves views
            // between items.
            item.slideView = slideView;
            // Recycled views may still be open from their previous row, so every bound row starts
            // closed, with the 140-wide action area that the checks below may take away.
            item.slideView.shrink();
            item.slideView.setmHolderWidth(140);
            final TeamMemberInfo data=item.getTeamMemberInfo();
            holder.txt_name.setText(data.getMember_name());
            // Role "1" is shown with the role name appended to the name. Viewing your own role-"1"
            // row sets is_my_team and takes away that row's actions.
            if (data.getTm_role().equals("1"))
            {
                holder.txt_name.setText(data.getMember_name()+"("+data.getTm_role_name()+")");
                holder.txt_role_name.setVisibility(View.GONE);
                // The leader's own row gets no actions, while the other leader rows get a 140-wide
                // action area. is_in_team is cleared in this branch, since a leader row never
                // belongs to a regular member.
                is_in_team=false;
                if(data.getMember_id().equals(SM.spLoadString(TeamMembersActivity.this,"ID")))
                {
                    is_my_team=true;
                    item.slideView.setmHolderWidth(0);

                }
                else {
                    item.slideView.setmHolderWidth(140);
                }
            }
            else  if (data.getTm_role().equals("4"))
            {
                // Role "4" rows show the role name and offer "取消副队长" (clear vice captain). The
                // user's own role-"4" row sets is_second_leader.
                holder.txt_name.setText(data.getMember_name()+"("+data.getTm_role_name()+")");
                holder.txt_role_name.setVisibility(View.GONE);
                holder.txt_captain.setText("取消副队长");
                is_in_team=false;
                if(data.getMember_id().equals(SM.spLoadString(TeamMembersActivity.this,"ID")))
                {
                    is_second_leader=true;
                }
            }
            else  if (data.getTm_role().equals("3"))
            {
                // Role "3" is the only role that shows txt_role_name, which is the view the audit
                // dialog hangs on when is_my_team is set.
                holder.txt_role_name.setVisibility(View.VISIBLE);
                is_in_team=false;
            }
            else {
                // Any other role code, including the "2" that approval and clearing a vice captain
                // write, lands here with "设为副队长" (set vice captain). The user's own such row sets
                // is_in_team.
                holder.txt_role_name.setVisibility(View.GONE);
                holder.txt_captain.setText("设为副队长");
                if(data.getMember_id().equals(SM.spLoadString(TeamMembersActivity.this,"ID")))
                {
                    is_in_team=true;
                }
                else {
                    is_in_team=false;
                }
            }
            System.out.println("====="+"我的俱乐部吗====="+data.getMember_name()+is_my_team+is_in_team+is_second_leader);


            // The order of these checks matters. The member's own row becomes "leave", the leader
            // keeps every action, a vice captain's own row gets "leave", and every other row
            // has the actions hidden by a width of 0.
            if(is_in_team)
            {
                holder.delete.setText("离队");
                holder.txt_captain.setVisibility(View.GONE);
            }

           else if(is_my_team)
            {

            }
            else {
                // Example: a vice captain who is not a leader sees "离队" (leave) on their own row,
                // while every other row for them gets width 0.
                if(is_second_leader && data.getMember_id().equals(SM.spLoadString(TeamMembersActivity.this,"ID")))
                {
                    holder.delete.setText("离队");
                    holder.txt_captain.setVisibility(View.GONE);
                }
                else {
                    // A width of 0 leaves no action area to slide out, so the row shows only its
                    // content.
                    item.slideView.setmHolderWidth(0);
                }

            }
            // The avatar is loaded with 120 as the size argument; tapping it opens the member's
            // profile for a logged-in user.
            ImageLoadUtil.loadImgHead(TeamMembersActivity.this, data.getMember_face(), holder.img_head, 120);
            holder.txt_love.setText("爱好："+data.getMember_love());
            // A sex code of "0" shows female, and any other value, unknown ones included, shows
            // male.
            if (data.getMember_sex().equals("0"))
            holder.txt_sex.setText("性别：女");
            else
                holder.txt_sex.setText("性别：男");
            // tm_addtime is treated as Unix seconds by timerToDate3.
            holder.txt_time.setText("入队时间："+timerToDate3(data.getTm_addtime()));
            holder.txt_level.setText("会员等级："+data.getMember_group_name()+"");
            holder.img_head.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    if (SM.spLoadString(TeamMembersActivity.this,"Token").equals("no_value")){
                        SM.toast(TeamMembersActivity.this,"尚未登录，请先登录");
                        LoginActivity.start(TeamMembersActivity.this);
                    }else {
                        PerssonInfoActivity.start(TeamMembersActivity.this,data.getMember_id());}
                }
            });
            // The audit click is only attached while is_my_team is true. A recycled view keeps any
            // listener it got from an earlier row.
            if(is_my_team)
            {
                holder.txt_role_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(TeamMembersActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setMessage("是否同意通过审核");
                        builder.setCancelable(true);
                        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                               // Approval sends audit action "1"; the callback then changes the
                               // row's role to "2" in place.
                               auditMember(team_id,data.getMember_id(),"1",position);

                            }
                        });

                        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int arg1) {
                                d.dismiss();
                                // Rejection sends "0"; the callback then removes the row at this
                                // position.
                                auditMember(team_id,data.getMember_id(),"0",position);

                            }
                        });
                        builder.show();
                    }
                });
            }
            // The click handlers read the label on the holder at click time to choose between
            // "leave" and "remove", so the label set above decides the request.
            final ViewHolder final_holder=holder;
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (SM.spLoadString(TeamMembersActivity.this,"Token").equals("no_value")){
                        SM.toast(TeamMembersActivity.this,"尚未登录，请先登录");
                        LoginActivity.start(TeamMembersActivity.this);
                    }else {
                        // Both branches call the same delete request with this row's member id;
                        // only the confirmation text differs.
                        if(final_holder.delete.getText().toString().equals("离队"))
                        {
                            dialogDeleteSure(data.getMember_id(),position,"确认要离开俱乐部？");
                        }
                        else {
                            dialogDeleteSure(data.getMember_id(),position,"确认删除该成员吗？");

                        }
                    }

                }
            });holder.txt_captain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (SM.spLoadString(TeamMembersActivity.this,"Token").equals("no_value")){
                        SM.toast(TeamMembersActivity.this,"尚未登录，请先登录");
                        LoginActivity.start(TeamMembersActivity.this);
                    }else {
                        // The captain label decides the action: "取消副队长" sends "0" to clear the
                        // vice captain, and any other label sends "1" to set one.
                        if(final_holder.txt_captain.getText().toString().equals("取消副队长"))
                        {
                            setCaptain(team_id,data.getMember_id(),"0",position);
                        }
                        else {
                            setCaptain(team_id,data.getMember_id(),"1",position);
                        }
                    }
                }
            });
            return slideView;
        }

    }
    /**
     * Caches the row's child views. The lookups run on the whole SlideView, so they find views
     * both in the item content and in the slide-out action area.
     */
    private static class ViewHolder {
        ImageView img_head;
        TextView txt_name;
        TextView txt_role_name;
        TextView txt_love;
        TextView txt_sex;
        TextView txt_time;
        TextView txt_lines;
        TextView txt_level;
        TextView delete;
        TextView txt_captain;

        /**
         * Each view is looked up once per new row, and the holder is kept as the SlideView's tag
         * for reuse.
         */
        ViewHolder(View view) {
            img_head = (ImageView) view.findViewById(R.id.img_head);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_role_name = (TextView) view.findViewById(R.id.txt_role_name);
            txt_love = (TextView) view.findViewById(R.id.txt_love);
            txt_sex = (TextView) view.findViewById(R.id.txt_sex);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            txt_lines = (TextView) view.findViewById(R.id.txt_lines);
            txt_level = (TextView) view.findViewById(R.id.txt_level);
            delete = (TextView) view.findViewById(R.id.delete);
            txt_captain = (TextView) view.findViewById(R.id.txt_captain);

        }
    }


    //    dialog_delete_sure
    @SuppressLint("NewApi")
    public void dialogDeleteSure(final String userID,final int position,String msg) {
        // The dialog can be cancelled; only the positive button sends a request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
              // The delete request always sends audit action "0", for leaving and for removing
              // alike.
              deleteMember(team_id,userID,"0",position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int arg1) {
                d.dismiss();
            }
        });
        builder.show();
    }

    //delete the member
    private void deleteMember(String team_id,String tm_member_id,String audit_action,final int position)
    {
        // The body names the acting user by the stored "ID" in member_id and the target in
        // tm_member_id, with the token and team id.
        AuditTeamMemberCondition condition=new AuditTeamMemberCondition();
        condition.setToken(SM.spLoadString(TeamMembersActivity.this,"Token"));
        condition.setMember_id(SM.spLoadString(TeamMembersActivity.this,"ID"));
        condition.setTeam_id(team_id);
        condition.setTm_member_id(tm_member_id);
        condition.setAudit_action(audit_action);
        String json= JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.delete_team_member)
                .content(json)
                .build()
                .execute(TeamMembersActivity.this,true,new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {

                        try{
                            CommonRes response_res = JsonUtil.from(response, CommonRes.class);
                            System.out.println("==="+"response====="+response);
                            if (response_res.getStatus()==1)
                            {
                                // The row is removed by the index captured when it was bound, then
                                // the list redraws and a team-change broadcast goes out with 1.
                                adapter.getmMessageItems().remove(position);
                                adapter.notifyDataSetChanged();
                                BrocaseUtil.sendBroadcast_team_change(TeamMembersActivity.this,1);
                            }
                            else
                                SM.toast(TeamMembersActivity.this,response_res.getMessage()+"");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                });
    }
    //audit the member
    private void auditMember(String team_id,String tm_member_id,final String audit_action,final int position)
    {
        // Same body as deleteMember, but sent to the audit endpoint with the caller's approve or
        // reject action.
        AuditTeamMemberCondition condition=new AuditTeamMemberCondition();
        condition.setToken(SM.spLoadString(TeamMembersActivity.this,"Token"));
        condition.setMember_id(SM.spLoadString(TeamMembersActivity.this,"ID"));
        condition.setTeam_id(team_id);
        condition.setTm_member_id(tm_member_id);
        condition.setAudit_action(audit_action);
        String json= JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.audit_team_member)
                .content(json)
                .build()
                .execute(TeamMembersActivity.this,true,new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {

                        try{
                            CommonRes response_res = JsonUtil.from(response, CommonRes.class);
                            System.out.println("==="+"response====="+response);
                            if (response_res.getStatus()==1)
                            {
                                System.out.println("=audit_action==="+"");

                                // Approval turns the row into role "2", which getView draws as a
                                // regular member. Any other action removes the row.
                                if (audit_action.equals("1"))
                                adapter.getmMessageItems().get(position).getTeamMemberInfo().setTm_role("2");

                                else
                                adapter.getmMessageItems().remove(position);

                                adapter.notifyDataSetChanged();
                                BrocaseUtil.sendBroadcast_team_change(TeamMembersActivity.this,1);
                            }
                            else
                                SM.toast(TeamMembersActivity.this,response_res.getMessage()+"");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //set or cancel the vice captain of the team
    private void setCaptain(String team_id,String tm_member_id,final String audit_action,final int position)
    {
        // Same body layout as the audit request, sent to the vice-captain endpoint; audit_action
        // "1" sets and "0" clears.
        AuditTeamMemberCondition condition=new AuditTeamMemberCondition();
        condition.setToken(SM.spLoadString(TeamMembersActivity.this,"Token"));
        condition.setMember_id(SM.spLoadString(TeamMembersActivity.this,"ID"));
        condition.setTeam_id(team_id);
        condition.setTm_member_id(tm_member_id);
        condition.setAudit_action(audit_action);
        String json= JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.set_vice_captain)
                .content(json)
                .build()
                .execute(TeamMembersActivity.this,true,new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {

                        try{
                            CommonRes response_res = JsonUtil.from(response, CommonRes.class);
                            System.out.println("==="+"response====="+response);
                            if (response_res.getStatus()==1)
                            {

                                // Setting writes role "4" and its display name, so the row rebinds
                                // with "取消副队长" and the role shown next to the name.
                                if(audit_action.equals("1"))
                                {
                                    mMessageItems.get(position).getTeamMemberInfo().setTm_role("4");
                                    mMessageItems.get(position).getTeamMemberInfo().setTm_role_name("副队长");

                                }

                                else
                                {
                                    // Clearing only resets the role to "2" and keeps the old role
                                    // name; the row then binds through getView's default branch.
                                    mMessageItems.get(position).getTeamMemberInfo().setTm_role("2");

                                }
                                adapter.notifyDataSetChanged();
                                BrocaseUtil.sendBroadcast_team_change(TeamMembersActivity.this,1);
                            }
                            else
                                SM.toast(TeamMembersActivity.this,response_res.getMessage()+"");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
