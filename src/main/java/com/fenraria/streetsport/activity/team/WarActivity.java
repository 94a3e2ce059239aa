/*
 * Lets a team start a challenge against another team by filling out a form and posting it to the
 * server. The static start method packs both team ids and the court type and name into extras,
 * which initView reads back, and onCreate then fetches the list of clothing colours. Choice
 * dialogs and date-time pickers write into the text views and into the coded fields
 * challenge_is_court and challenge_pay_type. The submit button checks the fields in a fixed order
 * before submitWar posts them as JSON, and the screen closes on status 1. A team picked in
 * ChooseMyTeamActivity comes back through onActivityResult under request code 1 and replaces id.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.own.ChooseMyTeamActivity;
import com.fenraria.streetsport.activity.stadium.StadiumInfoActivity;
import com.fenraria.streetsport.bean.condition.WarCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.TeamColorRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dateTimePicker.DateTimePickerDialog;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.text.SimpleDateFormat;

import okhttp3.Request;

/**
 *  战队发起挑战
 */
public class WarActivity extends BaseActivity implements View.OnClickListener {

	ImageView img_logo;
	LinearLayout ly_choose_team;
	TextView txt_pay_type,txt_name, txt_time, txt_end_time, txt_choose_stadium,submit_war, txt_choose_color;
	EditText edt_address,edt_notice,edt_tel;
	String team_court_type="";//本战队场地类型
	String team_court_name="";//本战队场地名称
	String challenge_pasv_team_id="";//被动战队ID
	String challenge_auto_clothes_color="";//本战队战衣颜色名称
	String challenge_is_court="";//本战队场地(0去订场 1我已订场)

	String id;//本战队战队id
	String challenge_time_ing="";//挑战开始时间 时间格式：yyyy-MM-dd HH:mm:ss
	String challenge_time_limit="";//挑战应答截止时间
	/**
	 * Colour names from getTeamColor, kept in server order, so the index of a tapped dialog item
	 * is also an index into this array.
	 */
	String[] array_temp;
	String challenge_telephone="";//挑战联系人电话
	String challenge_address="";//比赛场地地址
	String challenge_pay_type="";//挑战支付方式(0我请 1AA)

	/**
	 * Both arrays are refilled with their two labels each time their dialog opens, and the tapped
	 * index is kept as the code string "0" or "1".
	 */
	String[] array_stadium = new String[2];// 选择场地
	String[] array_pay_type = new String[2];
	
	/**
	 * The context is cast to Activity for the transition, so callers must pass an Activity.
	 */
	public static void start(Context mContext, String name, String logo, String id, String challenge_pasv_team_id,String team_court_type, String team_court_name,String captain_id) {
		Intent intent = new Intent(mContext, WarActivity.class);
		intent.putExtra("Name", name);
		intent.putExtra("Logo", logo);
		intent.putExtra("Id", id);
		intent.putExtra("challenge_pasv_team_id", challenge_pasv_team_id);
		intent.putExtra("team_court_type", team_court_type);
		intent.putExtra("team_court_name", team_court_name);
		intent.putExtra("captain_id", captain_id);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_war);
		super.onCreate(savedInstanceState);

		initView();
		
		// Runs after initView, so txt_choose_color already exists when the response sets the
		// default colour.
		getTeamColor();

	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.txt_title)).setText("发起挑战");
		ly_choose_team = (LinearLayout) findViewById(R.id.ly_choose_team);
		img_logo = (ImageView) findViewById(R.id.img_logo);
		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_end_time = (TextView) findViewById(R.id.txt_end_time);
		txt_choose_color = (TextView) findViewById(R.id.txt_choose_color);
		txt_choose_stadium = (TextView) findViewById(R.id.txt_choose_stadium);
		txt_pay_type = (TextView) findViewById(R.id.txt_pay_type);
		edt_address = (EditText) findViewById(R.id.edt_address);
		edt_tel = (EditText) findViewById(R.id.edt_tel);
		edt_notice = (EditText) findViewById(R.id.edt_notice);
		submit_war = (TextView) findViewById(R.id.submit_war);

		// getExtras() returns null if the screen is not opened with extras, so these reads expect
		// the extras put by start.
		String name = getIntent().getExtras().getString("Name");
		String logo = getIntent().getExtras().getString("Logo");
		id = getIntent().getExtras().getString("Id");
		team_court_type = getIntent().getExtras().getString("team_court_type");
		team_court_name = getIntent().getExtras().getString("team_court_name");
		challenge_pasv_team_id = getIntent().getExtras().getString("challenge_pasv_team_id");

		ImageLoadUtil.loadImgHead(this, logo, img_logo, 120);
		txt_name.setText(name);

		SM.getDate_sqlite();

		txt_choose_color.setOnClickListener(this);
		txt_pay_type.setOnClickListener(this);
		txt_choose_stadium.setOnClickListener(this);
		txt_time.setOnClickListener(this);
		txt_end_time.setOnClickListener(this);
		ly_choose_team.setOnClickListener(this);
		
		/*****************确认发起对战***************/
		submit_war.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// Values are read from the views on every tap, so the latest dialog choices and
				// typed text are what get checked and sent.
				challenge_auto_clothes_color = txt_choose_color.getText().toString().trim();
				challenge_time_ing = txt_time.getText().toString().trim();
				challenge_time_limit = txt_end_time.getText().toString().trim();
				challenge_telephone = edt_tel.getText().toString().trim();
				challenge_address = edt_address.getText().toString().trim();
				
				// Only the first failing check shows its toast. The address is required only when
				// challenge_is_court is "1" (court already booked); with "0" an empty address
				// passes.
				if(StringUtil.isBlank(challenge_auto_clothes_color)){
					SM.toast(WarActivity.this, "请选择本队衣服颜色");
				}else if(StringUtil.isBlank(challenge_is_court)){
					SM.toast(WarActivity.this, "请选择场地");
				}else if(challenge_is_court.equals("1") && StringUtil.isBlank(challenge_address)){
					SM.toast(WarActivity.this, "请输入地址");
					// Moves focus to the address box and opens the keyboard so the user can type
					// the missing address at once.
					SM.getEdtViewFocus(edt_address);
					SM.ShowKeyboard(edt_address);
				}else if(StringUtil.isBlank(challenge_pay_type)){
					SM.toast(WarActivity.this, "请选择支付方式");
				}else if(StringUtil.isBlank(challenge_time_ing)){
					SM.toast(WarActivity.this, "请选择挑战时间");
				}else if(StringUtil.isBlank(challenge_telephone)){
					SM.toast(WarActivity.this, "请输入联系电话");
				}else if(StringUtil.isBlank(challenge_time_limit)){
					SM.toast(WarActivity.this, "请选择应约截至时间");
				}else {	
					submitWar();
				}
			}
		});

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.ly_choose_team:// 选择我的战队
				Intent intent = new Intent(this, ChooseMyTeamActivity.class);
				intent.putExtra("Team_id", id);
				intent.putExtra("team_court_type", team_court_type);
				// Request code 1 matches the only case handled in onActivityResult.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			
			case R.id.txt_choose_color:// 选择颜色
				chooseColor();
				break;
				
			case R.id.txt_time:// 选择时间
				// Type 0 fills the start time and any other value fills the reply deadline, as
				// handled in showDialogTime.
				showDialogTime(0);
				break;
				
			case R.id.txt_end_time:// 选择时间
				showDialogTime(1);
				break;
				
			case R.id.txt_choose_stadium:// 选择场地
				chooseStadium();
				break;
				
			case R.id.txt_pay_type:// 选择支付方式
				choosePayType();
				break;

		}
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		// A return with no Intent is ignored, and resultCode is not checked, so any returned data
		// replaces the current team.
		if (data != null) {
			switch (arg0) {
				case 1:// 选择战队
					String name = data.getExtras().getString("Name");
					String logo = data.getExtras().getString("Logo");
					// The new id is what submitWar sends as challenge_auto_team_id.
					id = data.getExtras().getString("Id");
					ImageLoadUtil.loadImgHead(this, logo, img_logo, 120);
					txt_name.setText(name);
					break;
			}
		}
	}
	

	// 选择队员颜色
	public void chooseColor(){
		AlertDialog.Builder builder4 = new AlertDialog.Builder(this,3 ).setItems(array_temp, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Only the text view keeps the chosen colour; the submit handler reads it back
				// from there.
				txt_choose_color.setText(array_temp[arg1]);
			}
		}).setCancelable(true).setTitle("本俱乐部衣服颜色");
		builder4.show();
	}
	
	// 选择场地
	public void chooseStadium(){
		array_stadium[0] = "去订场";
		array_stadium[1] = "我已订场";
		AlertDialog.Builder builder4 = new AlertDialog.Builder(this,3 ).setItems(array_stadium, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The index becomes the code: 0 gives "0" (go and book a court), 1 gives "1"
				// (court already booked).
				challenge_is_court = arg1+"";
				txt_choose_stadium.setText(array_stadium[arg1]);
				
				// Choosing to book opens the stadium screen with this team's court type and name;
				// the already-booked choice relies on the address typed in edt_address.
				if(arg1 == 0){
					StadiumInfoActivity.start(WarActivity.this, team_court_type, team_court_name);
				}
				
			}
		}).setCancelable(true).setTitle("选择场地");
		builder4.show();
	}
	
	// 选择支付方式
	public void choosePayType(){
		array_pay_type[0] = "我请客";
		array_pay_type[1] = "AA";
		AlertDialog.Builder builder4 = new AlertDialog.Builder(this,3 ).setItems(array_pay_type, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// As with the court, tapping "我请客" stores "0" and tapping "AA" stores "1",
				// matching the codes in the field comment.
				challenge_pay_type = arg1+"";
				txt_pay_type.setText(array_pay_type[arg1]);
			}
		}).setCancelable(true).setTitle("选择支付方式");
		builder4.show();
	}
	
	
	// 选择开始和截止时间
	public void showDialogTime(final int type) {
		// The picker starts at the current time; the chosen millisecond value is formatted by
		// getStringDate.
		DateTimePickerDialog dialog = new DateTimePickerDialog(this, System.currentTimeMillis());
		dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
			@Override
			public void OnDateTimeSet(AlertDialog dialog, long date) {
				if(type == 0){
					txt_time.setText(getStringDate(date));
				}else{
					txt_end_time.setText(getStringDate(date));
				}
				
			}
		});
		dialog.show();
	}

	/**
	 * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm:ss
	 * 
	 */
	public static String getStringDate(Long date) {
		// A new formatter is made on each call, and it uses the device's default time zone. The
		// Long is passed to DateFormat.format(Object), which accepts a Number as epoch
		// milliseconds, and the result is a 19-character string in the pattern the server fields
		// expect.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(date);
		return dateString;
	}
	
	/**
	 * 获取球队衣服颜色列表
	 * 
	 */
	private void getTeamColor(){
		OkHttpUtils.postString().url(ApiSite.team_clothes_color).content("").build().execute(this, false, new StringCallback() {
			
			@Override
			public void onError(Request request, Exception e) {
				// Closes any wait dialog so it doesn't stay on screen after a failed request.
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response) {
				try {
					TeamColorRes res = JsonUtil.from(response, TeamColorRes.class);
					// On status 1 the first colour becomes the default choice and every name is
					// copied in order into array_temp.
					if (res.getStatus() == 1) {
						txt_choose_color.setText(res.getData().get(0).getName());
						array_temp = new String[res.getData().size()]; 
						for (int i = 0; i < res.getData().size(); i++) {
							array_temp[i] = res.getData().get(i).getName();
						}
					}
				} catch (Exception e) {
					// Parse failures are caught here, and so is an empty colour list, where get(0)
					// throws. In both cases array_temp keeps its previous value.
					e.printStackTrace();
				}
			}
		});
	}
	
	
	/**
	 * 
	 * 发起挑战
	 */
	private void submitWar(){
		WarCondition condition = new WarCondition();
		// Token and member id are loaded through SM.spLoadString under the keys "Token" and "ID".
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setChallenge_auto_team_id(id);
		condition.setChallenge_pasv_team_id(challenge_pasv_team_id);
		condition.setChallenge_auto_clothes_color(challenge_auto_clothes_color);
		condition.setChallenge_is_court(challenge_is_court);
		condition.setChallenge_address(challenge_address);
		condition.setChallenge_pay_type(challenge_pay_type);
		condition.setChallenge_time_ing(challenge_time_ing);
		condition.setChallenge_time_limit(challenge_time_limit);
		condition.setChallenge_telephone(challenge_telephone);
		// The remark is optional, so it is read straight from the view and was not part of the
		// checks in the submit handler.
		condition.setChallenge_remark(edt_notice.getText().toString().trim());
		
		// The condition is turned into JSON and sent as the raw request body.
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.send_apply_team_challenge).content(json).build().execute(this, true, new StringCallback() {
					
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
			}
					
			@Override
			public void onResponse(String response) {
				try {
					System.out.println("----response挑战---" + response);
					CommonRes res = JsonUtil.from(response, CommonRes.class);
					// Status 1 closes the screen and then toasts the server message. Any other
					// status only shows the message and keeps the form open for changes.
					if (res.getStatus() == 1) {
						finish();
						SM.toast(WarActivity.this, res.getMessage()+"");
					} else {
						SM.toast(WarActivity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
					// A response that can't be parsed is only logged, and the form stays open.
					e.printStackTrace();
				}
			}
		});
	}
}
