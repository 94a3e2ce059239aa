/*
 * Shows the signed-in member's list of tickets. initView puts an empty adapter on the list, and
 * getCardVolume then posts the stored token and member id as JSON to the ticket-list endpoint.
 * When the reply's status is 1 the adapter takes the reply's data and redraws; any other status
 * shows the server's message as a toast. The screen is opened through start, which also plays the
 * push-left transition.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.CardVolumeAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.res.CardVolumeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class CardVolumeActivity extends BaseActivity {
	ListView listView1;
	CardVolumeAdapter adapter;

	/**
	 * The context is cast to Activity for the transition call, so callers must pass an Activity;
	 * any other Context throws ClassCastException after the activity has already been started.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, CardVolumeActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_volume);
		super.onCreate(savedInstanceState);
		initView();
		// This runs after initView because the response callback writes into the adapter that
		// initView creates.
		getCardVolume();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("卡卷");
		listView1 = (ListView) findViewById(R.id.listView1);

		// The list starts empty so the ListView has an adapter before the reply arrives; a
		// successful reply swaps in the server's data.
		adapter = new CardVolumeAdapter(this, new ArrayList<>());
		listView1.setAdapter(adapter);

	}

	private void getCardVolume() {
		CommonCondition commonCondition = new CommonCondition();
		// Both credentials are read through SM.spLoadString under the keys "Token" and "ID", the
		// same keys the other screens here use.
		commonCondition.setToken(SM.spLoadString(this, "Token"));
		commonCondition.setMember_id(SM.spLoadString(this, "ID"));
		String json = JsonUtil.parse(commonCondition);
		OkHttpUtils.postString().url(ApiSite.my_ticket_lists).content(json)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On a request failure only the wait dialog is closed; the list stays
						// empty and no message is shown.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response======" + response);
							CardVolumeRes res = JsonUtil.from(response,
									CardVolumeRes.class);
							// Only status 1 counts as success.
							if (res.getStatus() == 1) {
								adapter.setDatas(res.getData());
								adapter.notifyDataSetChanged();
							} else {
								// Appending "" turns a null message into the text "null" instead
								// of passing null to the toast.
								SM.toast(CardVolumeActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							// A reply that fails to parse, or that parses to null, lands here and
							// is only printed, so the list keeps its previous contents.
							e.printStackTrace();
						}
					}
				});
	}

}
