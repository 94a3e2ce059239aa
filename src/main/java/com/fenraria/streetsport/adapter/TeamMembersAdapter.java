/*
 * Binds a list of team members to rows of item_team_members, showing each member's name, avatar,
 * hobby, sex and join date. getView also detects whether the stored user ID belongs to the row
 * whose role is "队长", and records that in is_my_team. Once the flag is set, later rows get a click
 * handler on their pending label that opens an approve/reject dialog. The choice goes to
 * auditMember, which posts the audit request and, on status 1, edits or removes the entry in datas
 * and refreshes the list. Tapping any avatar opens a chat with that member, or the login screen
 * when no token is stored.
 */
package com.fenraria.streetsport.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.AuditTeamMemberCondition;
import com.fenraria.streetsport.bean.model.TeamMemberInfo;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

public class TeamMembersAdapter extends BaseAdapter {
	
	Context mContext;
	List<TeamMemberInfo> datas;
	/**
	 * Set in getView when the captain row's member_id equals the stored "ID". It is never cleared,
	 * so it stays true for the adapter's life and only affects rows bound after the captain's row.
	 */
	boolean is_my_team=false;
	/**
	 * Sent as team_id in every audit request that this adapter makes.
	 */
	String team_id="";
	
	/**
	 * The list is held by reference, so changes the caller makes to it show up here after
	 * notifyDataSetChanged.
	 */
	public TeamMembersAdapter(Context context, List<TeamMemberInfo> datas, String team_id) {
		this.mContext=context;
		this.datas=datas;
		this.team_id=team_id;
	}
	
	public List<TeamMemberInfo> getDatas() {
		return datas;
	}



	/**
	 * Only swaps the list reference; it does not refresh the view by itself.
	 */
	public void setDatas(List<TeamMemberInfo> datas) {
		this.datas = datas;
	}



	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index as a boxed Integer, not the TeamMemberInfo at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TeamMemberInfo data=datas.get(position);
		ViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its ViewHolder
		// is stored as the tag; recycled rows reuse the stored holder.
		if(convertView==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_team_members, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.txt_name.setText(data.getMember_name());
		// A captain row shows its role in brackets after the name, for example "Li(队长)", and hides
		// the separate role label.
		if(data.getTm_role_name().equals("队长")){
			holder.txt_name.setText(data.getMember_name()+"("+data.getTm_role_name()+")");
			holder.txt_role_name.setVisibility(View.GONE);
			if(data.getMember_id().equals(SM.spLoadString(mContext, "ID"))){
				is_my_team=true;
			}
		}else if(data.getTm_role_name().equals("待审核")){
			holder.txt_role_name.setVisibility(View.VISIBLE);
		}else{
			holder.txt_role_name.setVisibility(View.GONE);
		}
		ImageLoadUtil.loadImgHead(mContext, data.getMember_face(), holder.img_head, 120);
		holder.txt_love.setText("爱好："+data.getMember_love());
		// Only "0" is shown as male; any other value, including an empty string, is shown as
		// female.
		if(data.getMember_sex().equals("0")){
			holder.txt_sex.setText("性别：男");
		}else{
			holder.txt_sex.setText("性别：女");
		}
		holder.txt_time.setText("入队时间："+timerToDate3(data.getTm_addtime()));
		holder.img_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A stored Token equal to "no_value" counts as logged out.
				if (SM.spLoadString(mContext, "Token").equals("no_value")) {
					SM.toast(mContext, "尚未登录，请先登录");
					LoginActivity.start(mContext);
				}else{
					Intent intent = new Intent(mContext, ChatActivity.class);
					intent.putExtra("userId", data.getMember_id());
					// The chat is opened with chatType 1 and the member's id as the peer.
					intent.putExtra("chatType", 1);
					mContext.startActivity(intent);
				}
			}
		});
		// position and data are captured by the dialog callbacks, so the audit applies to the row
		// as it was when this view was bound.
		if(is_my_team){
			holder.txt_role_name.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT );
					builder.setMessage("是否同意通过审核");
					builder.setCancelable(true);
					builder.setPositiveButton("同意",
										  new DialogInterface.OnClickListener(){
												public void onClick(
														DialogInterface dialog,
														int which) {
											dialog.dismiss();
											// "1" approves the member.
											auditMember(team_id,data.getMember_id(),"1",position);
								    }
							        });
					builder.setNegativeButton("拒绝",
										  new DialogInterface.OnClickListener(){
								            public void onClick(
													DialogInterface dialog,
													int which) {
								            	dialog.dismiss();
								            	// "0" rejects the member.
								            	auditMember(team_id,data.getMember_id(),"0",position);
							        }
							});
							
					builder.show();
					
				}
			});
		}
		return convertView;
	}
	
	/**
	 * Reads beginDate as seconds since the epoch, multiplies by 1000 for Date and formats it in
	 * the device time zone. For example, "86400" becomes 1970-01-02 under UTC. A non-numeric value
	 * throws NumberFormatException.
	 */
	public String timerToDate3(String beginDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long lcc_time = Long.valueOf(beginDate);
		String re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		return re_StrTime;
	}
	
	/**
	 * Caches the row's child views so that recycled rows skip the findViewById lookups.
	 */
	class ViewHolder{
		
		ImageView img_head;
		TextView txt_name,txt_role_name,txt_love,txt_sex,txt_time;
		
		
		ViewHolder(View v){
			img_head=(ImageView) v.findViewById(R.id.img_head);
			txt_name=(TextView) v.findViewById(R.id.txt_name);
			txt_role_name=(TextView) v.findViewById(R.id.txt_role_name);
			txt_love=(TextView) v.findViewById(R.id.txt_love);
			txt_sex=(TextView) v.findViewById(R.id.txt_sex);
			txt_time=(TextView) v.findViewById(R.id.txt_time);
		}
	}
	
	/**
	 * 审核成员 team_id 球队ID  tm_member_id 成员id  audit_action 状态 0:拒绝;1:通过
	 */
	private void auditMember(String team_id,String tm_member_id,final String audit_action,final int position) {

		AuditTeamMemberCondition condition = new AuditTeamMemberCondition();

		// Token and member_id identify the reviewing user from stored preferences, while
		// tm_member_id names the member under review.
		condition.setToken(SM.spLoadString(mContext, "Token"));
		condition.setMember_id(SM.spLoadString(mContext, "ID"));
		condition.setTeam_id(team_id);
		condition.setTm_member_id(tm_member_id);
		condition.setAudit_action(audit_action);
		final String json = JsonUtil.parse(condition);

		OkHttpUtils
				.postString()
				.url(ApiSite.audit_team_member)
				.content(json)
				.build()
				.execute(mContext, true, new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						// Only the wait dialog is closed on a network error; datas and the list
						// stay unchanged.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CommonRes res = JsonUtil.from(response, CommonRes.class);
							System.out.println("===response====="+response);
							// Only status 1 changes local data; any other status shows the server
							// message as a toast.
							if (res.getStatus() == 1) {
								System.out.println("=audit_action===");
								// On approval, the role becomes "会员", so the pending label hides
								// when the row is bound again. On rejection, the entry at the
								// captured position is removed from datas.
								if(audit_action.equals("1")){
								  datas.get(position).setTm_role_name("会员");
								  notifyDataSetChanged();
									}else{
								  datas.remove(position);
									}
								notifyDataSetChanged();
							} else {
								SM.toast(mContext, res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
