/*
 * Lists the member's system messages page by page in a list whose rows slide open to reveal a
 * delete button, and sends a tapped message to the screen for its kind. getMessage fills
 * mMessageItems, hands that same list to SlideAdapter and advances page. Pull-to-refresh resets
 * page to 1, and the list footer asks for the next page. A tap goes through onItemClick, which
 * opens a target screen and then calls readMessage, while the row's delete button calls
 * deleteMessage. Both index into the shared list by position, so the adapter and mMessageItems
 * must keep pointing at the same list.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.circle.HotCircleDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.ProjectMemberActivity;
import com.fenraria.streetsport.activity.own.mychallenge.ChallengeDetailActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeActivity;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.activity.team.TeamMembersActivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.DeletaMessageCondition;
import com.fenraria.streetsport.bean.condition.ListReqCondition;
import com.fenraria.streetsport.bean.model.MessageModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.MessageRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.Log4Trace;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.slideview.ListViewCompatAndLoadMore;
import com.fenraria.streetsport.view.slideview.SlideView;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 我的-消息
 */
public class MessageActivity extends BaseActivity implements
		SlideView.OnSlideListener {

	SlideAdapter adapter;
	MySwipeRefreshLayout ly_refesh;
	ListViewCompatAndLoadMore listViewWithAutoLoad1;
	/**
	 * Holds the number of the next page to request. It starts at 1 and only advances after a full
	 * page arrives.
	 */
	int page = 1;
	/**
	 * The row last reported as opened, remembered so it can be closed when another row starts
	 * sliding.
	 */
	private SlideView mLastSlideViewWithStatusOn;
	/**
	 * The rows shown in the list. After the first successful load the adapter holds this very list
	 * object, not a copy of it.
	 */
	private List<MessageItem> mMessageItems = new ArrayList<MessageItem>();

	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, MessageActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message);
		super.onCreate(savedInstanceState);
		initView();
		getMessage();
	}

	@Override
	public void initView() {
		ly_refesh = (MySwipeRefreshLayout) findViewById(R.id.ly_refesh);
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("系统消息");
		// This second lookup replaces the field set above, so ly_refesh ends up as the view with
		// id ly_refresh.
		ly_refesh = (MySwipeRefreshLayout) findViewById(R.id.ly_refresh);
		listViewWithAutoLoad1 = (ListViewCompatAndLoadMore) findViewById(R.id.listViewWithAutoLoad1);
		// The adapter starts with its own empty list until the first response swaps in
		// mMessageItems.
		adapter = new SlideAdapter(new ArrayList<MessageItem>());
		listViewWithAutoLoad1.setAdapter(adapter);
		listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// arg2 is the tapped row's position, used directly as an index into mMessageItems.
				MessageModel data = mMessageItems.get(arg2).getMessageModel();
				String place = data.getSm_place();
				// sm_type picks the target screen, and for some types sm_place narrows it further.
				// A "team" message with place "challenage" opens the challenge list, place "apply"
				// opens the member list with "0", and any other place opens the team page. Types
				// not matched here open nothing but are still marked read below.
				if (data.getSm_type().equals("court")) {
					StadiumDetailctivity.start(MessageActivity.this,
							data.getSm_primary_id(), "");
				} else if (data.getSm_type().equals("team")) {
					if (place.equals("challenage")) {
						MyChallengeActivity.start(MessageActivity.this);
					} else if (place.equals("apply")) {
						TeamMembersActivity.start(MessageActivity.this,
								data.getSm_primary_id(), "0");
					} else {
						TeamInfoActivity.start(MessageActivity.this,
								data.getSm_primary_id());
					}
				} else if (data.getSm_type().equals("systemInfo")) {
					MessageDetailActivity.start(MessageActivity.this, mMessageItems.get(arg2).getMessageModel().getSm_id());
				} else if (data.getSm_type().equals("project")) {
					if(place.equals("apply")){
						ProjectMemberActivity.start(MessageActivity.this, data.getSm_primary_id(), "0");
					}else{
						AppointmentDetailActivity.start(MessageActivity.this, data.getSm_primary_id());
					}
				} else if (data.getSm_type().equals("challenage")) {
					// Places "challenage" and "challenageScore" open the challenge detail with
					// "2". Every other place uses "1".
					if(place.equals("challenage") || place.equals("challenageScore")){
						ChallengeDetailActivity.start(MessageActivity.this, data.getSm_primary_id(), "2");
					}else {
						ChallengeDetailActivity.start(MessageActivity.this, data.getSm_primary_id(), "1");
					}
				} else if (data.getSm_type().equals("circle")) {
					HotCircleDetailActivity.start(MessageActivity.this,
							data.getSm_primary_id());
				}
				// Runs for every tap, after the target screen has been started, so the row's dot
				// turns white once the server replies.
				readMessage(data.getSm_id(), arg2);
				SM.spSaveBoolean(MessageActivity.this, "IsEdit", true);
			}
		});

		ly_refesh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting page makes the next response replace the list instead of appending to
				// it.
				page = 1;
				getMessage();
			}
		});

		listViewWithAutoLoad1
				.setFootViewListener(new ListViewCompatAndLoadMore.FootViewListener() {
					@Override
					public void callback() {
						// Loads whatever page the counter now holds, which the last full response
						// has already advanced.
						getMessage();
					}
				});
	}

	private void getMessage() {
		ListReqCondition condition = new ListReqCondition();
		// The token and member ID come from shared preferences and are sent with each page
		// request.
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setPage(page + "");
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.system_message_lists)
				.content(json)
				.build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						ly_refesh.setRefreshing(false);
					}

					@Override
					public void onResponse(String response) {
						try {
							Log4Trace.i(response);
							// The spinner is stopped before parsing, so it also stops when the
							// body is not valid JSON.
							ly_refesh.setRefreshing(false);
							MessageRes res = JsonUtil.from(response,
									MessageRes.class);
							if (res.getStatus() == 1) {
								// A first page starts a new list, so refreshed data does not pile
								// on top of old rows. Later pages append to the existing list.
								if (page == 1) {
									mMessageItems = new ArrayList<MessageItem>();
								}
								for (int i = 0; i < res.getData().size(); i++) {
									MessageItem messageItem = new MessageItem();
									messageItem.setMessageModel(res.getData()
											.get(i));
									mMessageItems.add(messageItem);
								}
								// Passing the list on every response keeps the adapter on the same
								// list object, which deleteMessage and readMessage rely on.
								adapter.setmMessageItems(mMessageItems);
								adapter.notifyDataSetChanged();
								// Fewer than 10 rows is taken as the last page. With 25 messages,
								// page 1 returns 10 and page becomes 2, and page 2 returns 10 and
								// page becomes 3. Page 3 then returns 5, the footer is removed and
								// page stays 3.
								if (res.getData().size() < 10) {
									listViewWithAutoLoad1.removeFootView();
								} else {
									listViewWithAutoLoad1.showFootView();
									page++;
								}
							} else {
								SM.toast(MessageActivity.this, res.getMessage()
										+ "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void onSlide(View view, int status) {
		// Closes the previously open row when a different one slides, so only one delete button
		// shows at a time.
		if (mLastSlideViewWithStatusOn != null
				&& mLastSlideViewWithStatusOn != view) {
			mLastSlideViewWithStatusOn.shrink();
		}

		// 2: the item has been slid open
		if (status == 2) {
			mLastSlideViewWithStatusOn = (SlideView) view;
		}
	}

	private class SlideAdapter extends BaseAdapter {
		List<MessageItem> mMessageItems;

		public List<MessageItem> getmMessageItems() {
			return mMessageItems;
		}

		/**
		 * Stores the reference as given, so a change made through either holder of the list shows
		 * up in both.
		 */
		public void setmMessageItems(List<MessageItem> mMessageItems) {
			this.mMessageItems = mMessageItems;
		}

		private LayoutInflater mInflater;

		public SlideAdapter(List<MessageItem> mMessageItems) {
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Get item view and its holders
			SlideView slideView = (SlideView) convertView;
			ViewHolder holder;
			// A recycled row already carries its ViewHolder in its tag. A new row is wrapped in a
			// SlideView and its txt_lines is stretched to the screen width. The cast to
			// LinearLayout.LayoutParams requires txt_lines to sit inside a LinearLayout in
			// item_message.
			if (slideView == null) {
				// Inflate the layout
				View itemView = mInflater.inflate(R.layout.item_message, null);
				// Construct the slide item
				slideView = new SlideView(MessageActivity.this);
				slideView.setContentView(itemView);
				holder = new ViewHolder(slideView);
				ViewGroup.LayoutParams l = holder.txt_lines.getLayoutParams();
				LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) l);
				params.width = ScreenUtil.screenWidth;
				holder.txt_lines.setLayoutParams(params);
				slideView.setOnSlideListener(MessageActivity.this);
				slideView.setTag(holder);
			} else {
				holder = (ViewHolder) slideView.getTag();
			}
			MessageItem item = mMessageItems.get(position);
			// Each bind closes the row, so a recycled view never appears still slid open for a
			// different message.
			item.slideView = slideView;
			item.slideView.shrink();
			final MessageModel data = item.getMessageModel();
			holder.txt_type.setText(data.getSm_type_name());
			// "1" means read and shows a white dot. Any other value shows a red one.
			if (data.getSm_is_readed().equals("1")) {
				holder.txt_point.setBackgroundResource(R.drawable.circle_white);
			} else {
				holder.txt_point
						.setBackgroundResource(R.drawable.circle_all_red);
			}
			// Every branch sets txt_type, so the server's type name set above is always replaced
			// by one of these four labels.
			if (data.getSm_type().equals("court")) {
				holder.txt_type.setText("球场消息");
			} else if (data.getSm_type().equals("team")) {
				holder.txt_type.setText("俱乐部消息");
			} else if (data.getSm_type().equals("project")) {
				holder.txt_type.setText("项目消息");
			} else {
				holder.txt_type.setText("系统消息");
			}
			holder.txt_time.setText(SM.timerToDate(data.getSm_addtime()));
			holder.txt_info.setText(data.getSm_title());
			holder.txt_captain.setVisibility(View.GONE);
			holder.delete.setText("删除");
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured when the row is bound, and deleteMessage removes that
					// index once the server confirms the deletion.
					deleteMessage(data.getSm_id(), position);
				}
			});
			holder.txt_captain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				}
			});
			return slideView;
		}
	}

	private static class ViewHolder {
		TextView txt_type, txt_time, txt_lines, txt_info, txt_captain,
				delete, txt_point;

		ViewHolder(View view) {
			txt_type = (TextView) view.findViewById(R.id.txt_type);
			txt_time = (TextView) view.findViewById(R.id.txt_time);
			txt_lines = (TextView) view.findViewById(R.id.txt_lines);
			txt_info = (TextView) view.findViewById(R.id.txt_info);
			txt_point = (TextView) view.findViewById(R.id.txt_point);
			delete = (TextView) view.findViewById(R.id.delete);
			txt_captain = (TextView) view.findViewById(R.id.txt_captain);
		}

	}

	private void deleteMessage(String system_message_id, final int position) {
		DeletaMessageCondition condition = new DeletaMessageCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setSystem_message_id(system_message_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.system_message_delete)
				.content(json)
				.build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CommonRes res = JsonUtil.from(response,
									CommonRes.class);
							System.out.println("===response=====" + response);
							if (res.getStatus() == 1) {
								// Removes from the adapter's list, which after a load is
								// mMessageItems itself, so tap positions stay aligned with the
								// rows on screen.
								adapter.getmMessageItems().remove(position);
								adapter.notifyDataSetChanged();
							} else {
								SM.toast(MessageActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void readMessage(String system_message_id, final int position) {
		DeletaMessageCondition condition = new DeletaMessageCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setSystem_message_id(system_message_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.system_message_read)
				.content(json)
				.build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							// Marks the item read regardless of the server's reply content.
							// position is the index captured when the row was tapped.
							mMessageItems.get(position).getMessageModel()
									.setSm_is_readed("1");
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

}
