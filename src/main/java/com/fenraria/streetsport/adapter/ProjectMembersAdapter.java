/*
 * Binds a list of project members to rows showing name, avatar, hobby, sex, sign-up time and
 * level, and lets the publisher approve or reject members who are awaiting review. getView marks
 * the publisher row, and when that row's member ID equals the ID saved through SM it sets
 * is_my_team. Later bindings read that flag to attach an approval dialog to the role label. The
 * dialog calls auditMember, which posts the decision with the stored token and, on a status of 1,
 * either changes the row to role "2" or removes it, then refreshes the list. Tapping an avatar
 * opens a chat with that member, or the login screen when no token is stored.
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
import com.fenraria.streetsport.bean.condition.AudioProjectMemberCondition;
import com.fenraria.streetsport.bean.model.ProjectMembersModel;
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

public class ProjectMembersAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Set only in getView and never cleared. Because it is a field rather than per-row state, it
	 * applies to every row bound after the publisher's row, so rows bound before it get no
	 * approval listener until they are bound again.
	 */
	boolean is_my_team = false;
	/**
	 * Project ID sent with every audit request; it is fixed at construction.
	 */
	String team_id = "";
	List<ProjectMembersModel> datas;

	public ProjectMembersAdapter(Context context,
			List<ProjectMembersModel> datas, String team_id) {
		this.mContext = context;
		this.datas = datas;
		this.team_id = team_id;
	}

	public List<ProjectMembersModel> getDatas() {
		return datas;
	}

	public void setDatas(List<ProjectMembersModel> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the member model; getItemId does the same.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ProjectMembersModel data = datas.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_team_members, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_name.setText(data.getPm_member_name());
		// Role "1" is the publisher: the name gets a "(发布者)" (publisher) suffix and the role label
		// is hidden. Role "3" shows the role label, which is the tap target for approval, and any
		// other role hides it.
		if (data.getPm_role_id().equals("1")) {
			holder.txt_name.setText(new StringBuilder(String.valueOf(data.getPm_member_name()))
					.append("(发布者)").toString());
			holder.txt_role_name.setVisibility(View.GONE);
			// 当前用户是发布者时才可审核成员
			if (SM.spLoadString(mContext, "ID").equals(
					data.getPm_member_id())) {
				is_my_team = true;
			}
		} else if (data.getPm_role_id().equals("3")) {
			holder.txt_role_name.setVisibility(View.VISIBLE);
		} else {
			holder.txt_role_name.setVisibility(View.GONE);
		}
		ImageLoadUtil.loadImgHead(mContext, data.getPm_member_face(),
				holder.img_head, 120);
		holder.txt_love.setText("爱好：" + data.getPm_member_love());
		// Any value other than "0", including an empty string, is shown as male.
		if (data.getPm_member_sex().equals("0")) {
			holder.txt_sex.setText("性别：女");
		}else{
			holder.txt_sex.setText("性别：男");
		}
		
		holder.txt_time.setText("报名时间：" + data.getPm_addtime());
		holder.txt_level.setText("会员等级：" + data.getPm_member_group_name());
		holder.img_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A stored token equal to "no_value" is treated as not logged in, so the user is
				// sent to log in instead of opening the chat.
				if (SM.spLoadString(mContext, "Token").equals("no_value")) {
					SM.toast(mContext, "尚未登录，请先登录");
					LoginActivity.start(mContext);
				} else {
					Intent intent = new Intent(mContext, ChatActivity.class);
					intent.putExtra("userId", data.getPm_member_id());
					intent.putExtra("chatType", 1);
					mContext.startActivity(intent);
				}
			}
		});
		// The listener is attached only while is_my_team is true. The final position and data are
		// captured so that the dialog acts on this row.
		if (is_my_team) {
			holder.txt_role_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mContext, AlertDialog.THEME_HOLO_LIGHT);
					builder.setMessage("是否同意通过审核");
					builder.setCancelable(true);
					// "同意" (agree) sends audit action "1" and "拒绝" (reject) sends "0"; both
					// buttons dismiss the dialog before the request starts.
					builder.setPositiveButton("同意",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									auditMember(team_id,
											data.getPm_member_id(), "1", position);
								}
							});
					builder.setNegativeButton("拒绝",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									auditMember(team_id,
											data.getPm_member_id(), "0", position);
								}
							});
					builder.show();
				}
			});
		}
		return convertView;
	}

	/**
	 * Treats lcc_time as seconds since the epoch and multiplies by 1000 to get Date's
	 * milliseconds, then formats the result in the default time zone. For example, "86400" gives
	 * 1970-01-02 in UTC. A non-numeric string makes Long.valueOf throw NumberFormatException.
	 */
	public String timerToDate3(String lcc_time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String re_StrTime = sdf.format(new Date(1000L
				* (Long.valueOf(lcc_time))));
		return re_StrTime;
	}
/**
 * 审核成员
 * @param project_id
 * @param pm_member_id
 * @param audit_action 审核类型：1:同意 0:拒绝
 * @param position
 */
	private void auditMember(String project_id,String pm_member_id, final String audit_action,
			final int position) {

		// The request body combines the current user's stored token and ID with the project ID and
		// the target member's ID, and JsonUtil serializes it to JSON.
		AudioProjectMemberCondition condition = new AudioProjectMemberCondition();
		condition.setToken(SM.spLoadString(mContext, "Token"));
		condition.setMember_id(SM.spLoadString(mContext, "ID"));
		condition.setProject_id(project_id);
		condition.setPm_member_id(pm_member_id);
		condition.setAudit_action(audit_action);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.audio_project_member)
				.content(json).build()
				.execute(mContext,true,new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On failure only the wait dialog is closed and the list is left
						// unchanged.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CommonRes res = JsonUtil.from(response,
									CommonRes.class);
							System.out.println("===response====="
									+ response);
							if (res.getStatus() == 1) {
								System.out
										.println("=audit_action===");
								// Approving sets role "2", which hides the role label on the next
								// bind because only role "3" shows it. Rejecting removes the row
								// at the position captured when it was bound, and every later row
								// moves up by one index.
								if (audit_action.equals("1")) {
									datas.get(position).setPm_role_id("2");
									notifyDataSetChanged();
								}else{
									datas.remove(position);
								}
								// Runs after either branch so the list redraws from the changed
								// data.
								notifyDataSetChanged();
							} else {
								// Appending "" turns a null message into the text "null" rather
								// than passing null on.
								SM.toast(mContext,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							// A response that JsonUtil cannot parse ends up here; the error is
							// printed and nothing is shown to the user.
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Holds the row's views and is stored as the row's tag, so a recycled row skips findViewById.
	 */
	class ViewHolder {
		ImageView img_head;
		TextView txt_name, txt_role_name, txt_sex, txt_love, txt_time,
				txt_level;

		ViewHolder(View view) {
			img_head = (ImageView) view.findViewById(R.id.img_head);
			txt_name = (TextView) view.findViewById(R.id.txt_name);
			txt_role_name = (TextView) view.findViewById(R.id.txt_role_name);
			txt_love = (TextView) view.findViewById(R.id.txt_love);
			txt_sex = (TextView) view.findViewById(R.id.txt_sex);
			txt_time = (TextView) view.findViewById(R.id.txt_time);
			txt_level = (TextView) view.findViewById(R.id.txt_level);
		}
	}
}
