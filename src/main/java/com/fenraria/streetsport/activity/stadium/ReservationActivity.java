/*
 * Shows a court booking form where the user can add drinking water, insurance and one extra
 * service, submits the order, then opens the payment screen. start() passes the booking details as
 * Intent extras, which onCreate copies into fields and displays. onCreate then calls
 * plan_court_order(), and each non-empty add-on list it gets back becomes a row of single-choice
 * options built by initWaterCondition, initOtherCondition or initSafeCondition. Those builders and
 * the count buttons share the unit-price, count and selected-id fields that submit() later copies
 * into a SubmitOrderCondition. Once the server accepts the order, gotoPay() forwards the order id
 * and the displayed add-on amounts to OrderPayActivity.
 */
package com.fenraria.streetsport.activity.stadium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.own.order.OrderPayActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.SubmitOrderCondition;
import com.fenraria.streetsport.bean.model.InsuanceModel;
import com.fenraria.streetsport.bean.model.OtherServerModel;
import com.fenraria.streetsport.bean.model.WaterModel;
import com.fenraria.streetsport.bean.res.OrderCOnditionRes;
import com.fenraria.streetsport.bean.res.SubimitStadiumOrderRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 球馆预定申请界面
 *
 */
public class ReservationActivity extends BaseActivityForOrder implements View.OnClickListener {

	/** 可预约场地的id */
	public static List<String> court_crs_id_arr = new ArrayList<String>();
	/**
	 * Puts eight booking values into the Intent under the key names that onCreate reads back, then
	 * starts the screen. The slide animation needs a cast to Activity, so mContext must be an
	 * Activity; any other Context makes the cast throw ClassCastException.
	 */
	public static void start(Context mContext, String stadium_name, String stadium_id, String time,
							 String co_begin_crs_id, String co_end_crs_id, String type, String price, String co_court_round_id,
							 List<String> court_crs_id_arr) {
		Intent mIntent = new Intent(mContext, ReservationActivity.class);
		mIntent.putExtra("stadium_name", stadium_name);
		mIntent.putExtra("stadium_id", stadium_id);
		mIntent.putExtra("time", time);
		mIntent.putExtra("co_begin_crs_id", co_begin_crs_id);
		mIntent.putExtra("co_end_crs_id", co_end_crs_id);
		mIntent.putExtra("type", type);
		mIntent.putExtra("price", price);
		mIntent.putExtra("co_court_round_id", co_court_round_id);

		mContext.startActivity(mIntent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	TextView txt_name;
	TextView txt_time;
	TextView txt_type;
	TextView txt_amount;
	EditText edt_remark;
	TextView txt_water_sum;
	CheckBox checkBox_water;// 是否选择饮用水
	CheckBox checkBox_other;// 其它
	CheckBox checkBox_safe;// 是否选择保险
	ImageView img_cut_water;
	ImageView img_add_water;
	ImageView img_low;
	ImageView img_add;
	TextView txt_safe_sum2;
	TextView txt_submit;
	LinearLayout co_if_water;
	LinearLayout co_if_insurance;
	LinearLayout co_if_service;
	LinearLayout ly_water_root;
	LinearLayout ly_other_root;
	LinearLayout ly_safe_root;
	LinearLayout ly_s1;
	LinearLayout ly_s2;
	LinearLayout ly_s3;
	TextView txt_water_amount;
	TextView txt_other_amount;
	TextView txt_safe_amount;

	/**
	 * Number of water units and of insured persons. Both start at 1, and the plus and minus
	 * handlers keep them between 1 and 999, so a submitted count is never zero.
	 */
	int water_sum = 1;
	int safe_sum = 1;

	String stadium_name = "";
	String stadium_id = "";
	String time = "";

	/** 预定场地id **/
	String co_begin_crs_id = "";
	String co_end_crs_id = "";

	String type = "";
	String price = "";
	String co_court_round_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_reservation);
		super.onCreate(savedInstanceState);

		initView();
		super.manager.putActivity(this);

		// Reads the same keys that start() writes. If the screen is opened without extras,
		// getExtras() returns null and the next line throws.
		Bundle bundle = getIntent().getExtras();
		stadium_name = bundle.getString("stadium_name");
		stadium_id = bundle.getString("stadium_id");
		co_begin_crs_id = bundle.getString("co_begin_crs_id");
		co_end_crs_id = bundle.getString("co_end_crs_id");
		time = bundle.getString("time");
		type = bundle.getString("type");
		price = bundle.getString("price");
		co_court_round_id = bundle.getString("co_court_round_id");

		txt_name.setText(stadium_name);
		txt_time.setText(time);
		txt_type.setText(type);
		// The raw price string is shown with a "¥" prefix. The same unprefixed string is later
		// sent as co_court_price and passed to the pay screen as stadium_price.
		txt_amount.setText("¥" + price);

		// Runs only after initView has bound the widgets, because the response handler fills
		// ly_s1..ly_s3 and the amount texts.
		plan_court_order();
	}


	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		TextView txt_edit = (TextView) findViewById(R.id.txt_edit);



		txt_title.setText("预定申请");
		txt_edit.setText("提交");

		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_type = (TextView) findViewById(R.id.txt_type);
		txt_amount = (TextView) findViewById(R.id.txt_amount);
		img_low = (ImageView) findViewById(R.id.img_low);
		img_add = (ImageView) findViewById(R.id.img_add);
		txt_safe_sum2 = (TextView) findViewById(R.id.txt_safe_sum2);
		txt_submit = (TextView) findViewById(R.id.txt_submit);
		edt_remark = (EditText)findViewById(R.id.edt_remark);
		checkBox_water = (CheckBox) findViewById(R.id.checkBox_water);
		checkBox_other = (CheckBox) findViewById(R.id.checkBox_other);
		checkBox_safe = (CheckBox) findViewById(R.id.checkBox_safe);
		co_if_water = (LinearLayout)findViewById(R.id.co_if_water);
		txt_water_sum = (TextView)findViewById(R.id.txt_water_sum);
		img_cut_water = (ImageView)findViewById(R.id.img_cut_water);
		img_add_water = (ImageView)findViewById(R.id.img_add_water);
		co_if_insurance = (LinearLayout) findViewById(R.id.co_if_insurance);
		co_if_service = (LinearLayout) findViewById(R.id.co_if_service);

		ly_water_root = (LinearLayout) findViewById(R.id.ly_water_root);
		ly_other_root = (LinearLayout) findViewById(R.id.ly_other_root);
		ly_safe_root = (LinearLayout) findViewById(R.id.ly_safe_root);
		ly_s1 = (LinearLayout) findViewById(R.id.ly_s1);
		ly_s2 = (LinearLayout) findViewById(R.id.ly_s2);
		ly_s3 = (LinearLayout) findViewById(R.id.ly_s3);
		txt_water_amount = (TextView) findViewById(R.id.txt_water_amount);
		txt_other_amount = (TextView) findViewById(R.id.txt_other_amount);
		txt_safe_amount = (TextView) findViewById(R.id.txt_safe_amount);

		// Each checkbox only shows or hides its detail panel. The selections stay in their fields
		// whatever the checkbox state, and submit() and gotoPay() check isChecked() to decide
		// whether to use them.
		checkBox_water.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					co_if_water.setVisibility(View.VISIBLE);
				} else {
					co_if_water.setVisibility(View.GONE);
				}
			}
		});
		checkBox_safe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					co_if_insurance.setVisibility(View.VISIBLE);
				} else {
					co_if_insurance.setVisibility(View.GONE);
				}
			}
		});
		checkBox_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					co_if_service.setVisibility(View.VISIBLE);
				} else {
					co_if_service.setVisibility(View.GONE);
				}
			}
		});

		// Recomputes the water total from the current unit price. For example, a unit price of 5.0
		// and a count raised from 2 to 3 shows "¥15.0", because float concatenation keeps the
		// decimal.
		img_add_water.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(water_sum<999){
					water_sum+=1;
					txt_water_sum.setText(""+water_sum);
					txt_water_amount.setText("¥" + one_water_price * water_sum);
				}
			}
		});
		img_cut_water.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(water_sum>1){
					water_sum-=1;
					txt_water_sum.setText(""+water_sum);
					txt_water_amount.setText("¥" + one_water_price * water_sum);
				}
			}
		});

		img_low.setOnClickListener(this);
		img_add.setOnClickListener(this);

		txt_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored token is compared with the string "no_value". On a match the login
				// screen opens and nothing is submitted.
				if(SM.spLoadString(ReservationActivity.this,
						"Token").equals("no_value")){
					SM.toast(ReservationActivity.this, "尚未登录，请先登录");
					LoginActivity.start(ReservationActivity.this);
				}else{
					submit();
				}

			}
		});
	}


	/**
	 * Reads each add-on price back from the text on screen and strips "¥", so "¥15.0" becomes
	 * "15.0". An unchecked add-on is sent as "0", which keeps every extra key present for the pay
	 * screen.
	 */
	public void gotoPay(String orderID) {

		Intent mIntent = new Intent(this,OrderPayActivity.class);

		mIntent.putExtra("stadium_name", stadium_name);

		if(checkBox_water.isChecked()){
			mIntent.putExtra("water_price", txt_water_amount.getText().toString().trim().replaceAll("¥", ""));
		}else{
			mIntent.putExtra("water_price", "0");
		}

		if(checkBox_other.isChecked()){
			mIntent.putExtra("other_price", txt_other_amount.getText().toString().trim().replaceAll("¥", ""));
		}else{
			mIntent.putExtra("other_price", "0");
		}

		mIntent.putExtra("order_id", orderID);
		if(checkBox_safe.isChecked()){
			mIntent.putExtra("safe_price", txt_safe_amount.getText().toString().trim().replaceAll("¥", ""));
		}else{
			mIntent.putExtra("safe_price", "0");
		}

		mIntent.putExtra("stadium_price", price);

		startActivity(mIntent);
	}


	/**
	 * Handles the insurance minus and plus buttons. Each step updates the count label and the
	 * total, for example 3 persons at 2.5 each shows "¥7.5".
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_low:

			if (safe_sum!=1) {
				safe_sum-=1;
				txt_safe_sum2.setText(""+safe_sum);
				txt_safe_amount.setText("¥" + one_safe_price * safe_sum);

			}

			break;
		case R.id.img_add:

			if(safe_sum<999){
				safe_sum+=1;
				txt_safe_sum2.setText(""+safe_sum);
				txt_safe_amount.setText("¥" + one_safe_price * safe_sum);
			}
			break;

		default:
			break;
		}
	}


	/**
	 * Posts an empty body to fetch the available water types, extra services and insurance
	 * options. The whole response is handled inside one try block, so a parse failure, a null list
	 * or a bad price string is printed and leaves the sections hidden.
	 */
	private void plan_court_order(){
		OkHttpUtils
		.postString()
		.url(ApiSite.plan_court_order)
		.content("")
		.build()
		.execute(this,true, new StringCallback() {

			@Override
			public void onError(Request request, Exception e) {

				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("====response==" + response);
					OrderCOnditionRes res = JsonUtil.from(response,
							OrderCOnditionRes.class);

					// Status 1 means success. Any other status shows the server message; appending
					// "" turns a null message into the text "null" instead of throwing.
					if (res.getStatus()==1) {
						System.out.println("=====dddd===");

						// A section is built and made visible only when its list has entries, so
						// an empty list leaves that add-on hidden.
						if (res.getWater_type_lists().size()!=0) {
							initWaterCondition(res.getWater_type_lists());
							ly_s1.setVisibility(View.VISIBLE);
						}
						if (res.getOther_lists().size()!=0) {
							initOtherCondition(res.getOther_lists());
							ly_s2.setVisibility(View.VISIBLE);
						}
						if (res.getInsurance_lists().size()!=0) {
							initSafeCondition(res.getInsurance_lists());
							ly_s3.setVisibility(View.VISIBLE);
						}

					}else {
						SM.toast(ReservationActivity.this,res.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Unit price of the selected water type. It stays 0 until initWaterCondition selects the first
	 * entry.
	 */
	float one_water_price = 0;
	List<ImageView> imageViews_water = new ArrayList<ImageView>();
	/**
	 * Builds a single-choice list by hand. Each row's icon goes into imageViews_water, and
	 * clicking a row resets every icon in that list before marking the clicked one. The first
	 * entry is preselected, which sets the unit price, the displayed amount and co_water_type_id
	 * before the user taps anything.
	 */
	public void initWaterCondition(List<WaterModel> datas) {
		ly_water_root.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {
			final WaterModel data = datas.get(i);
			View view = getLayoutInflater().inflate(R.layout.view_server_order, null);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			final ImageView img_choose = (ImageView) view.findViewById(R.id.img_choose);
			txt_name.setText(datas.get(i).getWater_type_name());
			if (i == 0) {
				img_choose.setImageResource(R.drawable.radio_select_icon);
				// The unit cost string must parse as a float; otherwise NumberFormatException is
				// thrown and caught by the response handler.
				one_water_price=Float.parseFloat(data.getWater_type_unit_cost());
				txt_water_amount.setText("¥" + one_water_price);
				co_water_type_id=data.getWater_type_id();
			} else {
				img_choose.setImageResource(R.drawable.radio_normal_icon);
			}
			imageViews_water.add(img_choose);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < imageViews_water.size(); j++) {
						imageViews_water.get(j).setImageResource(R.drawable.radio_normal_icon);
					}
					one_water_price = Float.parseFloat(data.getWater_type_unit_cost());
					img_choose.setImageResource(R.drawable.radio_select_icon);
					co_water_type_id=data.getWater_type_id();
					// The unit price changes but water_sum is kept, so the total is recomputed
					// from the current count, for example 4 units at 3.0 shows 12.0.
					txt_water_amount.setText("" + one_water_price * water_sum);
				}
			});
			ly_water_root.addView(view);
		}
	}

	/**
	 * Unit price of the chosen extra service. This total is never multiplied by a count.
	 */
	float one_other_price = 0;
	List<ImageView> imageViews_other = new ArrayList<ImageView>();
	/**
	 * Works like initWaterCondition, but the selection is kept as a list of ids in co_service_id,
	 * because the request takes a list.
	 */
	public void initOtherCondition(List<OtherServerModel> datas) {
		ly_other_root.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {
			final OtherServerModel data = datas.get(i);
			View view = getLayoutInflater().inflate(R.layout.view_server_order, null);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			final ImageView img_choose = (ImageView) view.findViewById(R.id.img_choose);
			txt_name.setText(datas.get(i).getCos_title());
			if (i == 0) {
				img_choose.setImageResource(R.drawable.radio_select_icon);
				txt_other_amount.setText("¥" + datas.get(i).getCos_price());
				one_other_price = Float.parseFloat(data.getCos_price());
				// only the preselected service is part of the order
				co_service_id.add(data.getCos_id());
			} else {
				img_choose.setImageResource(R.drawable.radio_normal_icon);
			}
			imageViews_other.add(img_choose);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < imageViews_other.size(); j++) {
						imageViews_other.get(j).setImageResource(R.drawable.radio_normal_icon);
					}
					one_other_price=Float.parseFloat(data.getCos_price());
					img_choose.setImageResource(R.drawable.radio_select_icon);
					txt_other_amount.setText("¥"+one_other_price);
					// Replaces the list instead of adding to it, so after a click it holds exactly
					// the clicked service id.
					co_service_id=new ArrayList<String>();
					co_service_id.add(data.getCos_id());
				}
			});
			ly_other_root.addView(view);
		}
	}



	/**
	 * Unit price of the chosen insurance. The displayed total is this price times safe_sum.
	 */
	float one_safe_price = 0;
	List<ImageView> imageViews_safe = new ArrayList<ImageView>();
	/**
	 * Works like initWaterCondition: the first insurance option is preselected and sets
	 * co_insurance_id, and a click reselects and recomputes the total from the current safe_sum.
	 */
	public void initSafeCondition(List<InsuanceModel> datas) {
		ly_safe_root.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {

			final InsuanceModel data = datas.get(i);
			View view = getLayoutInflater().inflate(R.layout.view_server_order, null);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			final ImageView img_choose = (ImageView) view.findViewById(R.id.img_choose);
			txt_name.setText(datas.get(i).getInsurance_name());
			if (i == 0) {
				img_choose.setImageResource(R.drawable.radio_select_icon);
				one_safe_price=Float.parseFloat(datas.get(i).getInsurance_unit_cost());
				txt_safe_amount.setText("¥" + one_safe_price);
				co_insurance_id=data.getInsurance_id();
			} else {
				img_choose.setImageResource(R.drawable.radio_normal_icon);
			}
			imageViews_safe.add(img_choose);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < imageViews_safe.size(); j++) {
						imageViews_safe.get(j).setImageResource(R.drawable.radio_normal_icon);
					}
					one_safe_price=Float.parseFloat(data.getInsurance_unit_cost());
					img_choose.setImageResource(R.drawable.radio_select_icon);
					co_insurance_id=data.getInsurance_id();
					txt_safe_amount.setText(""+one_safe_price*safe_sum);
				}
			});
			ly_safe_root.addView(view);
		}
	}


	/**
	 * Ids of the current selections. They stay empty until the matching list is loaded, so
	 * checking a box before its options arrive submits an empty id.
	 */
	String co_insurance_id = "";
	String co_water_type_id = "";
	List<String> co_service_id = new ArrayList<String>();

	/**
	 * Copies the token and member id from storage, plus the booking fields and the static
	 * court_crs_id_arr, into the request. Each add-on gets an if-flag of "1" or "0", and its id
	 * and count are set only when the flag is "1".
	 */
	private void submit() {

		SubmitOrderCondition condition = new SubmitOrderCondition();
		condition.setToken(SM.spLoadString(this,"Token"));
		condition.setMember_id(SM.spLoadString(this,"ID"));
		condition.setCo_court_id(stadium_id);
		condition.setCo_court_round_id(co_court_round_id);
		condition.setCourt_crs_id_arr(court_crs_id_arr);
		condition.setCo_begin_crs_id(co_begin_crs_id);
		condition.setCo_end_crs_id(co_end_crs_id);
		condition.setCo_court_price(price);

		if (checkBox_safe.isChecked()) {
			condition.setCo_if_insurance("1");
			condition.setCo_insurance_id(co_insurance_id);
			condition.setCo_insurance_person_num(safe_sum+"");
		}else{
			condition.setCo_if_insurance("0");
		}

		if (checkBox_water.isChecked()) {
			condition.setCo_if_water("1");
			condition.setCo_water_type_id(co_water_type_id);
			condition.setCo_water_num(water_sum+"");
		}else{
			condition.setCo_if_water("0");
		}

		condition.setCo_remark(edt_remark.getText().toString().trim());

		if (checkBox_other.isChecked()) {
			condition.setCo_if_service("1");
			condition.setCo_service_id(co_service_id);
		}else{
			condition.setCo_if_service("0");
		}

		// The condition object is serialized to JSON and posted as the raw request body.
		String json = JsonUtil.parse(condition);

		OkHttpUtils
		.postString()
		.url(ApiSite.place_court_order)
		.content(json)
		.build()
		.execute(this,true,new StringCallback() {

			@Override
			public void onError(Request request, Exception e) {

				Dialog_WaitMsg.waitdialog_close();
				e.printStackTrace();
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("===response=" + response);
					SubimitStadiumOrderRes res = JsonUtil.from(response,
							SubimitStadiumOrderRes.class);

					// On status 1, the pay screen starts first with the returned court_order_id,
					// and then manager.exit() runs on the manager this activity registered with in
					// onCreate. A failed status only shows the message, so the form stays open for
					// another try.
					if (res.getStatus()==1) {


						gotoPay(res.getData().getCourt_order_id());
						manager.exit();
						SM.toast(ReservationActivity.this, res.getMessage()+"");

					}else {

						SM.toast(ReservationActivity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});



	}


}
