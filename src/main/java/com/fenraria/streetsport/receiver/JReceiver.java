/*
 * Reacts to JPush broadcasts in two ways. A custom message only flags a new notice: it sends the
 * NewNotic broadcast and sets MainActivity.unred_notic_sum to "1". A tapped notification has its
 * extra JSON parsed into a JpushMesageModel. The model's type picks the screen to open, its place
 * picks a sub-screen, and its primaryId is passed on as that screen's key. Every start uses
 * FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an activity.
 */
package com.fenraria.streetsport.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.circle.HotCircleDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.ProjectMemberActivity;
import com.fenraria.streetsport.activity.own.MessageActivity;
import com.fenraria.streetsport.activity.own.mychallenge.ChallengeDetailActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeFragment;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.activity.team.TeamMembersActivity;
import com.fenraria.streetsport.bean.model.JpushMesageModel;
import com.fenraria.streetsport.util.BrocaseUtil;

public class JReceiver extends BroadcastReceiver {
	  Intent i;
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent is ignored. The two action checks below are separate, but an intent
		// carries one action, so at most one branch runs.
		if (intent != null) {
			// 获取携带的数据
			Bundle bundle = intent.getExtras();
			if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				try {
					// Any exception thrown while reading the extras or sending the broadcast is
					// caught below and only printed, including one from a null bundle.
					String type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
					System.out.println("======type=111===="+type);
					//更新通知
					BrocaseUtil.sendBroadcast_new_notic(context, 1);
					MainActivity.unred_notic_sum = "1";
					if (type != null) {
						type.equals("MsgCntAdd");
					}

				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
			if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				Bundle bundle2 =  intent.getExtras();
				// With no extras, info stays null, and the parse below turns that into a null
				// model.
				String info=bundle2 == null ? null : bundle2.getString(JPushInterface.EXTRA_EXTRA);
				System.out.println("===info=="+info);
				Gson gson = new Gson();
				// A null or malformed extra leaves the model null, and its fields are then read as null.
				JpushMesageModel jReceiverData = null;
				try {
					jReceiverData=gson.fromJson(info, JpushMesageModel.class);
				} catch (JsonParseException e) {
					e.printStackTrace();
				}
				String type=jReceiverData == null ? null : jReceiverData.getType();
				String place=jReceiverData == null ? null : jReceiverData.getPlace();
				String primaryId=jReceiverData == null ? null : jReceiverData.getPrimaryId();
				// A missing place takes the default screen of its type. Unknown or missing
				// types fall through to MainActivity.
				if("team".equals(type)){
					// Type and place are compared case-sensitively, so these literals must match
					// the payload text exactly, spelling included.
					if("challenage".equals(place)){
						// The static index is written before startActivity, so it is already set
						// when the challenge screen is created.
						MyChallengeFragment.show_page_index = 1;
						Intent intent2 = new Intent(context, MyChallengeActivity.class);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else if("apply".equals(place)){
						Intent intent2 = new Intent(context, TeamMembersActivity.class);
						intent2.putExtra("team_id", primaryId);
						// The chat id is sent as the string "0", not as a number.
						intent2.putExtra("tem_chat_id", "0");
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else{
						Intent intent2 = new Intent(context, TeamInfoActivity.class);
						intent2.putExtra("team_id", primaryId);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}
				}else if("project".equals(type)){
					if("apply".equals(place)){
						Intent i = new Intent(context, ProjectMemberActivity.class);
						i.putExtra("project_id", primaryId);
						i.putExtra("project_chat_id", "0");
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}else{
						Intent i = new Intent(context, AppointmentDetailActivity.class);
						i.putExtra("project_id", primaryId);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
					
				}else if("court".equals(type)){
					Intent i = new Intent(context, StadiumDetailctivity.class);
					// The stadium screen takes its id under the key "ID", unlike the other
					// screens.
					i.putExtra("ID", primaryId);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}else if("systemInfo".equals(type)){
					
					Intent intent2 = new Intent(context, MessageActivity.class);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					
				}else if("challenage".equals(type)){
					// The three challenge places open the detail with type "2", and any other
					// place, null included, opens it with type "1". For example, place
					// challenageScore gives "2", and a missing place gives "1".
					if("challenage".equals(place)||"challenageScore".equals(place)||"challenageCheck".equals(place)){
						Intent i = new Intent(context, ChallengeDetailActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("challenge_id", primaryId);
						i.putExtra("type", "2");
						context.startActivity(i);
					}else{
						Intent i = new Intent(context, ChallengeDetailActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("challenge_id", primaryId);
						i.putExtra("type", "1");
						context.startActivity(i);
					}
				}else if("circle".equals(type)){
					Intent i = new Intent(context, HotCircleDetailActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("circleId", primaryId);
					context.startActivity(i);
				}else{
					Intent i = new Intent(context, MainActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					
				}
				

			}
		}
	}
	
}
