/*
 * Collects a sign-up for a competition and submits it. onCreate finds the views, reads the
 * competition id, then getInjonInfo fetches the member's name, phone, the price and their teams,
 * fills the form and preselects the first team. team_id is shared state: the first team sets it,
 * ChooseMyTeamActivity replaces it when it returns with request code 1, and doInjoin reads it when
 * it posts the order, opening the payment page on status 1.
 */
package com.fenraria.streetsport.activity.discover.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentPayActivity;
import com.fenraria.streetsport.activity.own.ChooseMyTeamActivity;
import com.fenraria.streetsport.bean.condition.InjoinGameCondition;
import com.fenraria.streetsport.bean.model.InjoinGameRes;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class InjoinAppointmentActivity extends BaseActivity
{
	/***
	 * 进入报名参加页面
	 * 
	 * @param mContext
	 * @param competition_ct_id
	 * @param game_name
	 * @param competition_id
	 */
	public static void start(Context mContext, String competition_ct_id, String game_name, String competition_id)
	{
		// Only the name, category id and competition id are passed; the price comes from the info
		// request instead.
		Intent mIntent = new Intent(mContext, InjoinAppointmentActivity.class);
		mIntent.putExtra("game_name", game_name);
		mIntent.putExtra("competition_ct_id", competition_ct_id);
		mIntent.putExtra("competition_id", competition_id);
		mContext.startActivity(mIntent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	TextView txt_next;
	RelativeLayout ly_choose_team;
	TextView txt_game_name;
	EditText edt_name;
	EditText edt_mobile;
	CheckBox checkBox1_money;
	ImageView img_logo;
	String competition_id = "";
	/**
	 * Stays empty until a team is known; if the member has no teams and picks none, doInjoin sends
	 * the empty value.
	 */
	String team_id = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_injoin_appointment);
		super.onCreate(savedInstanceState);
		initView();
		
		// competition_id must be set before getInjonInfo, which copies it into the request;
		// initView runs first so the response callback can find the form views.
		competition_id = getIntent().getExtras().getString("competition_id");
		getInjonInfo();
		
	}
	
	@Override
	public void initView()
	{
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("报名参加");
		ly_choose_team = (RelativeLayout) findViewById(R.id.ly_choose_team);
		txt_game_name = (TextView) findViewById(R.id.txt_game_name);
		txt_next = (TextView) findViewById(R.id.txt_next);
		
		txt_next.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				
				doInjoin();
			}
		});
		
		// The competition name is shown from the extras at once, before the info request returns.
		txt_game_name.setText(getIntent().getExtras().getString("game_name"));
		
		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		checkBox1_money = (CheckBox) findViewById(R.id.checkBox1_money);
		img_logo = (ImageView) findViewById(R.id.img_logo);
		
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data)
	{
		// Only results that carry data and request code 1 (the team picker) are used; the result
		// code is not checked, so any returned Intent with "Logo" and "Id" replaces the selected
		// team and its logo.
		if (data != null)
		{
			if (arg0 == 1)
			{
				String logo = data.getExtras().getString("Logo");
				team_id = data.getExtras().getString("Id");
				ImageLoadUtil.loadImgHead(this, logo, img_logo, 120);
				
			}
			
		}
	}
	
	private void getInjonInfo()
	{
		final InjoinGameCondition condition = new InjoinGameCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCompetition_id(competition_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.competition_order_info).content(json).build().execute(this, true, new StringCallback()
		{
			@Override
			public void onError(Request request, Exception e)
			{
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response)
			{
				try
				{
					System.out.println("======response====" + response);
					final InjoinGameRes res = JsonUtil.from(response, InjoinGameRes.class);
					if (res.getStatus() == 1)
					{
						edt_name.setText(res.getMember_name());
						edt_mobile.setText(res.getMember_phone());
						// The price from the info response becomes the checkbox label, with the
						// yuan sign in front.
						checkBox1_money.setText("¥" + res.getCompetition_price());
						
						// With an empty team list no team is preselected and the choose-team row
						// gets no click listener, so tapping it does nothing.
						if (res.getTeam_lists().size() != 0)
						{
							ImageLoadUtil.loadImgHead(InjoinAppointmentActivity.this, res.getTeam_lists().get(0).getTeam_logo(), img_logo, 120);
							team_id = res.getTeam_lists().get(0).getTeam_id();
							
							ly_choose_team.setOnClickListener(new View.OnClickListener()
							{
								
								@Override
								public void onClick(View arg0)
								{
									String competition_ct_id = getIntent().getExtras().getString("competition_ct_id");
									// 跳转到选择球队页面
									Intent intent = new Intent(InjoinAppointmentActivity.this, ChooseMyTeamActivity.class);
									// The picker always receives the id of the first team in this
									// response, along with the category id as the court type.
									intent.putExtra("Team_id", res.getTeam_lists().get(0).getTeam_id());// 我报名的球队id
									intent.putExtra("team_court_type", competition_ct_id);
									startActivityForResult(intent, 1);
									overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
								}
							});
						}
					}
					else
					{
						SM.toast(InjoinAppointmentActivity.this, res.getMessage() + "");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Posts the token, member ID, current team_id and competition_id to the order endpoint. Status
	 * 1 opens AppointmentPayActivity, any other status toasts the server message, and a network
	 * error only closes the wait dialog.
	 */
	private void doInjoin()
	{
		final InjoinGameCondition condition = new InjoinGameCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setTeam_id(team_id);
		condition.setCompetition_id(competition_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.competition_integral_order).content(json).build().execute(this, true, new StringCallback()
		{
			@Override
			public void onError(Request request, Exception e)
			{
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response)
			{
				try
				{
					System.out.println("=response===" + response);
					CommonRes res = JsonUtil.from(response, CommonRes.class);
					if (res.getStatus() == 1)
					{
						// 跳转到支付页面
						AppointmentPayActivity.start(InjoinAppointmentActivity.this);
						
					}
					else
					{
						SM.toast(InjoinAppointmentActivity.this, res.getMessage() + "");
					}
				}
				catch (Exception e)
				{
					// Parse errors are only printed; the user stays on the form with no message.
					e.printStackTrace();
				}
			}
		});
	}
	
}
