/*
 * Loads the same ticket list as the plain ticket screen but is used to pick one ticket. Tapping a
 * row hands that ticket's id and amount back to the caller with result code 2 and closes the
 * screen. The adapter is the state shared between the loader and the click handler: getCardVolume
 * fills it and the click reads it by position.
 */
package com.fenraria.streetsport.activity.own;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.CardVolumeAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.model.CardVolumeModel;
import com.fenraria.streetsport.bean.res.CardVolumeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class CardVolumeChooseActivity extends BaseActivity {
	ListView listView1;
	CardVolumeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_volume);
		super.onCreate(savedInstanceState);
		initView();
		getCardVolume();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("卡卷");
		listView1 = (ListView) findViewById(R.id.listView1);

		// The list starts empty, so no row can be tapped before a successful load has replaced the
		// adapter's data.
		adapter = new CardVolumeAdapter(this, new ArrayList<CardVolumeModel>());
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				// The tapped position indexes the adapter's data directly; this holds only while
				// the list has no header rows ahead of the data.
				intent.putExtra("Id", ((CardVolumeModel) adapter.getDatas().get(arg2))
						.getTicket_id());
				// The caller reads the results under the keys "Id" and "Price"; the values come
				// from getTicket_id and getTicket_money.
				intent.putExtra("Price", ((CardVolumeModel) adapter.getDatas().get(arg2))
						.getTicket_money());
				// The result code is 2, not RESULT_OK (-1), so the calling activity must test for
				// 2 in onActivityResult.
				setResult(2, intent);
				finish();
			}
		});
	}

	/**
	 * Sends the same token and member-id request as the plain ticket screen, to the same endpoint.
	 */
	private void getCardVolume() {
		CommonCondition commonCondition = new CommonCondition();
		commonCondition.setToken(SM.spLoadString(this, "Token"));
		commonCondition.setMember_id(SM.spLoadString(this, "ID"));
		String json = JsonUtil.parse(commonCondition);
		OkHttpUtils.postString().url(ApiSite.my_ticket_lists).content(json)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On failure only the wait dialog closes, leaving an empty list with
						// nothing to pick.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response======" + response);
							CardVolumeRes res = JsonUtil.from(response,
									CardVolumeRes.class);
							// Any status other than 1 leaves the previous data in place and shows
							// the server's message.
							if (res.getStatus() == 1) {
								adapter.setDatas(res.getData());
								adapter.notifyDataSetChanged();
							} else {
								SM.toast(CardVolumeChooseActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							// Parse failures are only printed, and the screen stays open without
							// results.
							e.printStackTrace();
						}
					}
				});
	}

}
