/*
 * Lets the user pick bookable time slots on a stadium's courts for one day and passes the choice
 * to ReservationActivity. onCreate reads the court, day and booking rules from the intent, then
 * fires two requests: the schedule request fills the row of days, and the time request (rerun when
 * a day is tapped) returns per-court slot lists that initChooseTime draws as columns of price
 * cells. Tapping cells updates shared selection fields (the crId#crsId list, running price, begin
 * and end slot ids) under the cross-court, minimum-hour and odd/even start-hour rules. The confirm
 * button checks the slot count before starting the reservation screen.
 */
package com.fenraria.streetsport.activity.stadium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.ChooseSessionGridAdapter;
import com.fenraria.streetsport.bean.condition.StadiumOrderTime;
import com.fenraria.streetsport.bean.condition.chooseOrderTimeCondition;
import com.fenraria.streetsport.bean.model.OrderTimeModel;
import com.fenraria.streetsport.bean.model.StadiumScheduleModel;
import com.fenraria.streetsport.bean.model.chooseOrderTimeModel;
import com.fenraria.streetsport.bean.res.StadiumScheduleRes;
import com.fenraria.streetsport.bean.res.chooseOrderTimeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MyGridView;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * @category 选择场次
 * 
 */

public class ChooseSessionActivity extends BaseActivityForOrder {
	
	LinearLayout ly_order_time, ly_all_time;
	TextView txt_choose_time, txt_choose_time2,txt_choose_price, txt_ok, txt_mobile,
			txt_edit;
	MyGridView myGridView1;
	ChooseSessionGridAdapter adapter;
	ScrollView scrollView1;
	String co_court_round_id = "", stadium_name = "", court_id = "", cs_id = "",tel="";
	/**
	 * court_place_order_time_type stays 0 unless the intent carries "1" or "2"; 0 means no
	 * start-hour parity check is applied.
	 */
	int court_min_order_hour=1,court_max_order_hour=1, court_place_order_time_type = 0;// 时间类型 1单点 2 双点 
	/**
	 * The initializer always yields "0"; onCreate replaces it with the intent value, and only "1"
	 * turns on the multi-court toggle mode.
	 */
	String court_place_order_cross = "1".equals("") ? "" : "0";// 1 可跨场地多选时间段
	List<StadiumScheduleModel> stadiumScheduleModels = null;
	/**
	 * all_price and item_id are parallel lists filled court by court, so index k in one matches
	 * index k in the other; a price cell with empty text marks a non-bookable slot.
	 */
	List<TextView> all_price = new ArrayList<TextView>();
	List<OrderTimeModel> item_id = new ArrayList<OrderTimeModel>();
	String my_choose_day="",my_choose_time="";
	String co_begin_crs_id = "",co_end_crs_id = "";// 起始时间id
	String my_choose_price="",my_choose_type="";
	/**
	 * Running total of the selected slots' prices, rebuilt on every tap and reset to 0 whenever
	 * the grid is redrawn.
	 */
	float final_price = 0;
	List<chooseOrderTimeModel> data = new ArrayList<chooseOrderTimeModel>();
	/**
	 * Slot list of the court with the most slots, used to fill in time labels when the first
	 * column is shorter.
	 */
	List<OrderTimeModel> order_max_time = new ArrayList<OrderTimeModel>();

	/**
	 * Each entry is "crId#crsId"; its size is the number of selected slots and is compared against
	 * the minimum and maximum hours.
	 */
	List<String> court_crs_id_arr = new ArrayList<String>();// 场次id#时间段id 集合
	
	/**
	 * Filled only in cross-court mode, index-aligned with court_crs_id_arr so a removal at one
	 * index removes the matching name.
	 */
	List<String> court_crs_name_arr = new ArrayList<String>();//选择场次名称

	/**
	 * The time type is passed as a String and turned into an int in onCreate, while the min and
	 * max hours travel as ints; mContext must be an Activity because of the cast for the slide
	 * transition.
	 */
	public static void start(Context mContext, String stadium_name,
			String court_id, String cs_id,String tel,int court_min_order_hour,String court_place_order_time_type,String court_place_order_cross,int court_max_order_hour) {
		Intent intent = new Intent(mContext, ChooseSessionActivity.class);
		intent.putExtra("stadium_name", stadium_name);
		intent.putExtra("court_id", court_id);
		intent.putExtra("cs_id", cs_id);
		intent.putExtra("tel", tel);
		intent.putExtra("court_min_order_hour", court_min_order_hour);
		intent.putExtra("court_max_order_hour", court_max_order_hour);
		intent.putExtra("court_place_order_time_type", court_place_order_time_type);
		intent.putExtra("court_place_order_cross", court_place_order_cross);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choose_session);
		super.onCreate(savedInstanceState);
		// Registers this screen with the shared activity manager inherited from the base class.
		manager.putActivity(this);
		// 首先获取Intent中的Bundle
		Bundle bundle31 = this.getIntent().getExtras();
		// 通过bundle获取值。
		stadium_name = bundle31.getString("stadium_name");
		court_id = bundle31.getString("court_id");
		cs_id = bundle31.getString("cs_id");
		tel = bundle31.getString("tel");
		court_place_order_cross = bundle31.getString("court_place_order_cross");
		court_min_order_hour = bundle31.getInt("court_min_order_hour");
		court_max_order_hour = bundle31.getInt("court_max_order_hour");
		String place_order_time_type =bundle31.getString("court_place_order_time_type");
		// Any value other than "1" or "2" leaves the type at 0, so the odd/even start-hour check
		// in initChooseTime is skipped.
		if(place_order_time_type.equals("1")){
			court_place_order_time_type = 1;
		}else if(place_order_time_type.equals("2")){
			court_place_order_time_type = 2;
		}
		
		System.out.println("==court_min_order_hour="+court_min_order_hour);
		initView();
		// Both requests are asynchronous and may finish in either order; initOrderTime checks for
		// a null schedule, so an early time response only draws the slot grid.
		getTime();
		chooseOrderTime(cs_id);
		// Clears the selection shared with ReservationActivity so an earlier visit's slots are not
		// carried over.
		ReservationActivity.court_crs_id_arr = new ArrayList<String>();

	}

	@Override
	public void initView() {
		ly_order_time = (LinearLayout) findViewById(R.id.ly_order_time);
		ly_all_time = (LinearLayout) findViewById(R.id.ly_all_time);
		
		txt_choose_time = (TextView) findViewById(R.id.txt_choose_time);
		txt_choose_time2 = (TextView) findViewById(R.id.txt_choose_time2);
		txt_choose_price = (TextView) findViewById(R.id.txt_choose_price2);
		txt_mobile = (TextView) findViewById(R.id.txt_mobile);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_edit = (TextView) findViewById(R.id.txt_edit);

		txt_title.setText("选择场次");

		txt_edit.setText("订单");

		txt_ok = (TextView) findViewById(R.id.txt_ok);
		txt_mobile.setText("如需长期预定，可以电话联系" + tel);

		txt_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The list size counts selected one-hour slots, so a minimum of 2 needs at least
				// two entries.
				if(court_crs_id_arr.size()==0){
					SM.toast(ChooseSessionActivity.this,"请选择场次");
				}else if(court_crs_id_arr.size()<court_min_order_hour){
					SM.toast(ChooseSessionActivity.this,"请少预定时间为"+court_min_order_hour+"小时");
				}else{
					// The list is handed over through a static field as well as the start call, so
					// ReservationActivity sees the same list object.
					ReservationActivity.court_crs_id_arr = court_crs_id_arr;
					ReservationActivity.start(ChooseSessionActivity.this,
							stadium_name, court_id, txt_choose_time.getText().toString().trim(), co_begin_crs_id, co_end_crs_id,my_choose_type,
							my_choose_price,co_court_round_id,court_crs_id_arr
							);
				}

			}
		});
	}

	/**
	 * Requests the schedule for court_id; on status 1 it stores the days and builds the day strip,
	 * otherwise shows the server message.
	 */
	private void getTime() {

		StadiumOrderTime condition = new StadiumOrderTime();
		condition.setCourt_id(court_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.court_schedule).content(json)
				.build()
				.execute(ChooseSessionActivity.this, false, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
						// Only closes the wait dialog; no message is shown and the day strip stays
						// as it was.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String arg0) {
						try {
							StadiumScheduleRes response = JsonUtil.from(arg0,
									StadiumScheduleRes.class);
							if (response.getStatus() == 1) {
								stadiumScheduleModels = response.getData();
								initOrderTime();
							} else {
								SM.toast(ChooseSessionActivity.this, response.getMessage()+ "");
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});

	}

	/**
	 * Rebuilds the day strip from scratch; the day whose cs_id matches the current one gets the
	 * visible underline and sets my_choose_day, which is prefixed to my_choose_time on later slot
	 * taps.
	 */
	public void initOrderTime() {
		ly_order_time.removeAllViews();
		if (stadiumScheduleModels != null) {
			for (int i = 0; i < stadiumScheduleModels.size(); i++) {
				View view = this.getLayoutInflater().inflate(
						R.layout.item_days, null);
				TextView txt_day = (TextView) view.findViewById(R.id.txt_day);
				TextView txt_time = (TextView) view.findViewById(R.id.txt_time);
				TextView txt_line = (TextView) view.findViewById(R.id.txt_line);
				
				final StadiumScheduleModel scheduleModel = stadiumScheduleModels
						.get(i);
				if(scheduleModel.getCs_id().equals(cs_id)){
					my_choose_day = scheduleModel.getCs_monthday() +scheduleModel.getCs_weekday();
					txt_line.setVisibility(View.VISIBLE);
				}else{
					txt_line.setVisibility(View.INVISIBLE);
				}

				txt_day.setText(scheduleModel.getCs_weekday());// 星期几
				txt_time.setText(scheduleModel.getCs_monthday());// 日期

				ly_order_time.addView(view);
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The field is updated before the request, so when the response calls
						// initOrderTime the underline moves to the tapped day.
						cs_id = scheduleModel.getCs_id();
						chooseOrderTime(cs_id);

					}
				});
			}

		}

	}

	/**
	 * The cs_id parameter shadows the field; the response redraws the day strip, replaces data and
	 * rebuilds the slot grid, which drops any current selection.
	 */
	private void chooseOrderTime(String cs_id) {

		chooseOrderTimeCondition condition = new chooseOrderTimeCondition();
		condition.setCourt_id(court_id);
		condition.setCs_id(cs_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.select_order_time).content(json)
				.build()
				.execute(ChooseSessionActivity.this, true, new StringCallback() {

					@Override
					public void onError(Request arg0, Exception arg1) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String arg0) {
						try {
							System.out.println("=response=www2="+arg0);
							chooseOrderTimeRes response = JsonUtil.from(arg0,
									chooseOrderTimeRes.class);
							if (response.getStatus() == 1) {// 请求正确
								initOrderTime();// 初始化时间
								data = response.getData();
								initChooseTime();
							} else {

								SM.toast(ChooseSessionActivity.this, response.getMessage()
										+ "");

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});

	}

	/**
	 * Draws one column per court and wires each bookable cell. Example of the height step: if
	 * courts have 8, 10 and 9 slots, max_line_sum becomes 10 and order_max_time is the second
	 * court's list.
	 */
	public void initChooseTime() {
		
		final_price =0;
		all_price = new ArrayList<TextView>();
		item_id = new ArrayList<OrderTimeModel>();
		// A fresh list is assigned, so a list already handed to ReservationActivity is not cleared
		// by the redraw.
		court_crs_id_arr = new ArrayList<String>();
		court_crs_name_arr = new ArrayList<String>();
		int max_line_sum =0;
		for(int i =0;i<data.size();i++){
			List<OrderTimeModel> order_time =data.get(i).getOrder_time();
			int time_sum = order_time.size();
			if(time_sum>max_line_sum){
				max_line_sum = time_sum;
				order_max_time = order_time;
				System.out.println("===最大几行======="+max_line_sum);
			}
		}
		
		ly_all_time.removeAllViews();// 条目清空

		for (int i = 0; i < data.size(); i++) {
			chooseOrderTimeModel chooseOrderTimeModel = data.get(i);
			View view = this.getLayoutInflater().inflate(R.layout.view_time_root, null);
			LinearLayout ly_time_choose = (LinearLayout) view.findViewById(R.id.ly_time_choose);
			ly_time_choose.removeAllViews();// 时间段条目清空
			TextView txt_address = (TextView) view.findViewById(R.id.txt_address);// 场号
			txt_address.setText(chooseOrderTimeModel.getCr_title());
			List<OrderTimeModel> order_time =data.get(i).getOrder_time();// 时间字段
			for (int j = 0; j < order_time.size(); j++) {
				View view_time = this.getLayoutInflater().inflate(
									R.layout.view_time, null);
				TextView txt_time = (TextView) view_time.findViewById(R.id.txt_time);// 时间
				TextView txt_time2 = (TextView) view_time.findViewById(R.id.txt_time2);// 时间
				TextView txt_price = (TextView) view_time.findViewById(R.id.txt_price);// 价格
				
				OrderTimeModel orderTimeModel = order_time.get(j);
				txt_time.setText(orderTimeModel.getCrs_time()+"-");// 设置时间
				txt_price.setText("¥" + orderTimeModel.getCrs_price());// 设置价格
				
				all_price.add(txt_price);
				item_id.add(orderTimeModel);
				// 设置背景色
				if (orderTimeModel.getCrs_bookable().equals("0")) {// 不可预定
					txt_price.setBackgroundResource(R.drawable.bg_grad_5);
					txt_price.setText("");
				} else if (orderTimeModel.getCrs_bookable().equals("2")) {// 已预定
					txt_price.setBackgroundResource(R.drawable.bg_organ_5);
				} else { // 可预订
					txt_price.setBackgroundResource(R.drawable.bg_greed_5);
					
					// Cross mode toggles single slots freely across up to two courts; the other
					// branch selects one contiguous run in the tapped court.
					if(court_place_order_cross.equals("1")){
						txt_price.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								int is_contain_index= -1;
								for (int k = 0; k < court_crs_id_arr.size(); k++) {
									// The key combines court and slot id, so the same time on two
									// courts counts as two different selections.
									if(court_crs_id_arr.get(k).equals(chooseOrderTimeModel.getCr_id()+"#"+orderTimeModel.getCrs_id())){
										is_contain_index = k;
									}
								}
								if(is_contain_index!=-1){//如果包含就移除
									court_crs_id_arr.remove(is_contain_index);
									court_crs_name_arr.remove(is_contain_index);
									txt_price.setBackgroundResource(R.drawable.bg_greed_5);
									// Removing a slot subtracts its price and rebuilds the label
									// from the remaining names, keeping both lists and the total
									// in step.
									final_price -=Float.parseFloat(orderTimeModel.getCrs_price()) ;
									my_choose_price = final_price+"";
									txt_choose_price.setText("¥"+final_price);
									String my_choose_court_name="";
									for(int l=0;l<court_crs_name_arr.size();l++){
										my_choose_court_name += court_crs_name_arr.get(l)+" ";
									}
									txt_choose_time.setText(my_choose_court_name);
									return ;
								}
								
								
									//判断是否超过两个场地
									List<String> cour_Id_list = new ArrayList<String>();
									for(int l=0;l<court_crs_id_arr.size();l++){
										String cour_Id_choose =court_crs_id_arr.get(l).split("#")[0];
										if(!cour_Id_list.contains(cour_Id_choose)){
											cour_Id_list.add(cour_Id_choose);
										}
									}
								
									for(int k=0;k<cour_Id_list.size();k++){
										System.out.println("---w-----"+cour_Id_list.get(k));
									}
									// Equality is enough because adds only happen while the size
									// is below the maximum.
									if(court_crs_id_arr.size()== court_max_order_hour){
										SM.toast(ChooseSessionActivity.this,"最大订场数为"+court_max_order_hour+"小时");
									}else{
										if(cour_Id_list.size()>2){
											SM.toast(ChooseSessionActivity.this,"不能同时选择三个场地");
										}else{
										
											// The slot is added first and the distinct court count
											// rechecked; if the new slot brings a third court
											// (selected on A and B, tap on C gives A, B, C), it is
											// removed again before any name or price is recorded.
											court_crs_id_arr.add(chooseOrderTimeModel.getCr_id()+"#"+orderTimeModel.getCrs_id());// 存场次id，时间段id
											for(int l=0;l<court_crs_id_arr.size();l++){
												String cour_Id_choose =court_crs_id_arr.get(l).split("#")[0];
												if(!cour_Id_list.contains(cour_Id_choose)){
													cour_Id_list.add(cour_Id_choose);
												}
											}
											if(cour_Id_list.size()>2){
												SM.toast(ChooseSessionActivity.this,"不能同时选择三个场地");
												court_crs_id_arr.remove(court_crs_id_arr.size()-1);
												return ;
											}
												court_crs_name_arr.add(chooseOrderTimeModel.getCr_title()+" "+orderTimeModel.getCrs_btime()+"-"+orderTimeModel.getCrs_etime());
											txt_price.setBackgroundResource(R.drawable.bg_organ_5);
											final_price +=Float.parseFloat(orderTimeModel.getCrs_price()) ;
											my_choose_price = final_price+"";
											txt_choose_price.setText("¥"+final_price);
											String my_choose_court_name="";
											for(int l=0;l<court_crs_name_arr.size();l++){
												my_choose_court_name += court_crs_name_arr.get(l)+" ";
											}
											
											txt_choose_time.setText(my_choose_court_name);
											
											my_choose_time = my_choose_day + orderTimeModel.getCrs_time();
											my_choose_type = chooseOrderTimeModel.getCr_title();
										}
										
									}
								
								
								
							}
						});
						

					}else{
						
						// Blocks a start slot too late for a full run in this court. Example: 10
						// slots and a minimum of 3 give j >= 8, so only the last two slots show
						// the dialog; with a minimum of 1 the test never holds.
						if(j>=order_time.size()-court_min_order_hour+1){// 剩余时间段不足最少预定时长
							txt_price.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									dialogDeleteSure();
								}
							});
						}else{
							
							// With a one-hour minimum each tap replaces the whole selection with
							// the tapped slot, so begin and end ids are the same.
							if(court_min_order_hour==1){
								txt_price.setOnClickListener(new OnClickListener() {

									public void onClick(View arg0) {
										court_crs_id_arr = new ArrayList<String>();
										co_court_round_id = chooseOrderTimeModel.getCr_id();
										txt_choose_time.setText(chooseOrderTimeModel
												.getCr_title() + " "
												+ orderTimeModel.getCrs_time());
										final_price =Float.parseFloat(orderTimeModel.getCrs_price()) ;
										txt_choose_price.setText("¥"+final_price);
										my_choose_type = chooseOrderTimeModel.getCr_title();
										my_choose_time = my_choose_day+orderTimeModel.getCrs_time();
										co_begin_crs_id = orderTimeModel.getCrs_id();
										co_end_crs_id = orderTimeModel.getCrs_id();
										txt_choose_time2.setText("-"+orderTimeModel.getCrs_etime());
										my_choose_price = orderTimeModel.getCrs_price();
										for (int k = 0; k < all_price.size(); k++) {
											
											// Resets every other cell to green except non-bookable
											// ones (empty text) and already booked ones (status
											// "2").
											if(!all_price.get(k).getText().toString().equals("") && !"2".equals(item_id.get(k).getCrs_bookable())){
												all_price.get(k).setBackgroundResource(R.drawable.bg_greed_5);
											}
											
										}

										txt_price
												.setBackgroundResource(R.drawable.bg_organ_5);
										court_crs_id_arr.add(chooseOrderTimeModel.getCr_id()+"#"+orderTimeModel.getCrs_id());// 存场次id，时间段id
									}

								});
								
							}else{
								
								txt_price.setOnClickListener(new OnClickListener() {
									public void onClick(View arg0) {
										
										int time_jo = 0; 
										try {
											// time_jo is the start hour modulo 2, for example
											// "09:00" gives 1; a parse failure leaves 0, which
											// counts as even.
											time_jo = Integer.parseInt(orderTimeModel.getCrs_btime().split(":")[0])%2;
										} catch (Exception e) {
											e.printStackTrace();
										}
										// Type 1 accepts only odd start hours and type 2 only even
										// ones; a tap that fails the rule does nothing.
										if(court_place_order_time_type == 1){//1、单数
											if(time_jo==0){
												System.out.println("我需要是1，我是偶数");
												return ;
											}else{
												String my_one_time = orderTimeModel.getCrs_btime();
												
											}
										}else if(court_place_order_time_type==2){//2、双数
											if(time_jo==1){
												System.out.println("我需要是0，我是偶数");
												return ;
											}
										}
										
											court_crs_id_arr = new ArrayList<String>();
											boolean next_one =false;// 全选模式下 下个标志
											final_price =0;
											int sum =0;
											// Walks every cell in grid order: cells before the
											// tapped one are recoloured, the tapped one starts the
											// run, and the following cells are taken until the
											// minimum is reached. The late-slot guard ensures
											// these following cells are in the same court.
											for (int k = 0; k < all_price.size(); k++) {
												if(next_one){// 判断是否是下个
													
													// Hitting a non-bookable or booked cell inside the
													// run aborts: the summary is cleared and the whole
													// grid is rebuilt, which also resets the selection.
													if(all_price.get(k).getText().toString().equals("") || "2".equals(item_id.get(k).getCrs_bookable())){
														SM.toast(ChooseSessionActivity.this, "当前时间段不满足预定场次要求");
														my_choose_price = "";
														
														txt_choose_time.setText("");
														txt_choose_time2.setText("");
														txt_choose_price.setText("");
														court_crs_id_arr = new ArrayList<String>();
														initChooseTime();
														return;
													}else{
														all_price.get(k).setBackgroundResource(R.drawable.bg_organ_5);
														court_crs_id_arr.add(chooseOrderTimeModel.getCr_id()+"#"+item_id.get(k).getCrs_id());// 存场次id，时间段id
														// Example with a minimum of 3: the tapped cell sets
														// sum to 1, the next adds its price and makes sum 2,
														// the third meets sum >= 2, becomes the end slot and
														// stops the run, giving three slots.
														if(sum>=court_min_order_hour-1){// n个小时之后
															
															co_end_crs_id = item_id.get(k).getCrs_id();
															txt_choose_time2.setText("-"+item_id.get(k).getCrs_etime());
															final_price +=Float.parseFloat(item_id.get(k).getCrs_price()) ;
															next_one =false;
														}else{
															
															sum++;
															next_one =true;
															// Always true here, since a one-hour minimum uses
															// the other listener; the tapped cell's own price is
															// added after the loop.
															if(court_min_order_hour!=1){//一小时 自己 以外的都算上
																final_price +=Float.parseFloat(item_id.get(k).getCrs_price()) ;
															}
															
														}
													}
													
												}else{
													if(all_price.get(k).getText().toString().equals("")){
														all_price.get(k).setBackgroundResource(R.drawable.bg_grad_5);
													}else if(!"2".equals(item_id.get(k).getCrs_bookable())){
														all_price.get(k).setBackgroundResource(R.drawable.bg_greed_5);
													}
													if(all_price.get(k).equals(txt_price)){// 选中自己
														txt_price.setBackgroundResource(R.drawable.bg_organ_5);
														next_one =true;
														sum ++;
														court_crs_id_arr.add(chooseOrderTimeModel.getCr_id()+"#"+orderTimeModel.getCrs_id());// 存场次id，时间段id
													}
												}
												
											}
											
											co_court_round_id = chooseOrderTimeModel.getCr_id();// 场次id
											txt_choose_time.setText(chooseOrderTimeModel.getCr_title()
													+ " " + orderTimeModel.getCrs_time());// 头部选择显示
											final_price +=Float.parseFloat(orderTimeModel.getCrs_price()) ;
											txt_choose_price.setText("¥"+final_price);
											my_choose_type = chooseOrderTimeModel.getCr_title();// 场次
											my_choose_time = my_choose_day+orderTimeModel.getCrs_time();
											co_begin_crs_id = orderTimeModel.getCrs_id();
											my_choose_price = orderTimeModel.getCrs_price();
											
											// Overwrites the single slot price set just above with
											// the total of the whole run.
											my_choose_price = final_price+"";
									}

									
								});
								
							}
							
						}
						
					}
							

				}

				// 第1行才显示时间
				if (i == 0) {
					txt_time.setVisibility(View.VISIBLE);// 显示时间

				} else {
					txt_time.setVisibility(View.GONE);
				}
				ly_time_choose.addView(view_time);
				// The end time of the last slot is shown only when the first column is already the
				// longest; otherwise the padding below adds it.
				if(i==0&&order_time.size()>=max_line_sum){
					if(j==order_time.size()-1){
						txt_time2.setVisibility(View.VISIBLE);
						txt_time2.setText(orderTimeModel.getCrs_etime()+"-");
					}
				}
			}
			
			//补齐时间
			if(i==0&&order_time.size()<max_line_sum){
				
				System.out.println("====几个====="+max_line_sum+"-----"+order_time.size());
				for(int l=0;l<order_max_time.size();l++){
					System.out.println("===时间===="+order_max_time.get(l).getCrs_time());
				}
				
				for(int k=0;k<max_line_sum-order_time.size();k++){
					View view_time = this.getLayoutInflater().inflate(
							R.layout.view_time, null);
					TextView txt_price = (TextView) view_time.findViewById(R.id.txt_price);// 价格
					TextView txt_time = (TextView) view_time.findViewById(R.id.txt_time);// 时间
					TextView txt_time2 = (TextView) view_time.findViewById(R.id.txt_time2);// 时间
					txt_price.setVisibility(View.INVISIBLE);
					ly_time_choose.addView(view_time);
					
					txt_time.setText(order_max_time.get(order_time.size()+k).getCrs_time()+"-");// 时间
					//最后一个是结束时间
					if(k==max_line_sum-order_time.size()-1){
						txt_time2.setText(order_max_time.get(order_time.size()+k).getCrs_etime()+"-");// 时间
						txt_time2.setVisibility(View.VISIBLE);
					}
				}
			}

			ly_all_time.addView(view);
		}
		

	}
	 
	@SuppressLint("NewApi")
	public void dialogDeleteSure() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this, 3);
		builder.setMessage("最少预定时间为"+court_min_order_hour+"小时，当前时间段已不足已预定，请选择更早的时间段");
		builder.setCancelable(true);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
					}
				});
		builder.show();
	}

}
