/*
 * Shows the member's collected projects as a paged list of rows that slide open to a delete
 * button. Rows come from my_collect with collection type "project", and the first page loads when
 * the view is created and later pages on each footer callback. The page counter moves on only
 * after a full page, and each successful load hands the fragment's list to the adapter so that
 * binding, clicks and deletion share it. Tapping a row opens AppointmentDetailActivity directly
 * with the collected record's primary id, without a detail request. Deleting posts to
 * send_collection and, on success, reloads from page 1.
 */
package com.fenraria.streetsport.activity.own.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.CollectCondittion;
import com.fenraria.streetsport.bean.condition.CollectModel;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.res.CollectRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.slideview.ListViewCompatAndLoadMore;
import com.fenraria.streetsport.view.slideview.SlideView;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CollectProjectFragment extends Fragment implements SlideView.OnSlideListener  {
	ListViewCompatAndLoadMore listViewWithAutoLoad1;
	SlideAdapter adapter;
	/**
	 * Next page to request. It starts at 1, grows only after a full page, and returns to 1 after a
	 * delete.
	 */
	int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_collectitem, container, false);
		// The view setup has to come first, because the load callback uses the adapter and the
		// list view.
		initView(v);
		getMyOrder();

		return v;
	}
	public void initView(View v){
		listViewWithAutoLoad1  = (ListViewCompatAndLoadMore) v.findViewById(R.id.listViewWithAutoLoad1);
		// Until the first successful load, this empty list is separate from the fragment's
		// mMessageItems.
		adapter = new SlideAdapter(new ArrayList<MessageItem>());
		listViewWithAutoLoad1.setAdapter(adapter);
		// The footer's callback asks for the page that the last full response advanced to.
		listViewWithAutoLoad1.setFootViewListener(new ListViewCompatAndLoadMore.FootViewListener() {
			@Override
			public void callback() {
				getMyOrder();
			}
		});
		listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {


				// arg2 indexes the fragment's list, and the stored primary id is what the detail
				// screen receives.
				AppointmentDetailActivity.start(getActivity(), mMessageItems.get(arg2).getCollectModel().getCollection_primary_id());

			}
		});

	}
	/**
	 * Requests one page of project collections, using the token and member id stored through SM,
	 * and merges the rows into the list.
	 */
	private void getMyOrder() {
		CollectCondittion condittion=new CollectCondittion();
		condittion.setToken(SM.spLoadString(getActivity(), "Token"));
		condittion.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condittion.setCollection_type("project");
		condittion.setPage(page);
		String json = JsonUtil.parse(condittion);
		OkHttpUtils.postString().url(ApiSite.my_collect).content(json)
				.build()
				.execute(getActivity(),false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Only the wait dialog is closed, so page is unchanged and the same page
						// is requested on the next footer callback.
						Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						System.out.println("===response====="+response);
						try {
							CollectRes res = JsonUtil.from(response, CollectRes.class);
							if(res.getStatus() == 1){
								// A page 1 response replaces the list, which is what lets the
								// reload after a delete rebuild it from scratch.
								if(page == 1){
									mMessageItems = new ArrayList<>();
								}
								for (int i = 0; i < res.getData().size(); i++) {
									MessageItem collectItem = new MessageItem();
									collectItem.setCollectModel(res.getData().get(i));
									mMessageItems.add(collectItem);
								}
								// The adapter now shares the fragment's list object.
								adapter.setmMessageItems(mMessageItems);
								adapter.notifyDataSetChanged();
								// Fewer than 14 rows marks the last page. For example, 14 rows on
								// page 3 show the footer and set page to 4, while 0 rows remove
								// the footer and keep page at 3.
								if(res.getData().size() < 14){
									listViewWithAutoLoad1.removeFootView();
								}else{
									listViewWithAutoLoad1.showFootView();
									page++;
								}
							}else{
								// A status other than 1 likewise stops paging.
								listViewWithAutoLoad1.removeFootView();
							}
						} catch (Exception e) {
							// Parse errors are printed only, and the footer and page updates are
							// skipped.
							e.printStackTrace();
						}
					}
				});
	}
	/**
	 * Remembers the row last reported fully open so that another row's slide can close it.
	 */
	private SlideView mLastSlideViewWithStatusOn;
	@Override
	public void onSlide(View view, int status) {
		// Closes the remembered row whenever a different row reports a slide.
		if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
			mLastSlideViewWithStatusOn.shrink();
		}

		// 2: the item has been slid fully open
		if (status == 2) {
			mLastSlideViewWithStatusOn = (SlideView) view;
		}
	}
	/**
	 * Adapter over MessageItem rows shown inside SlideViews. Within it, mMessageItems means the
	 * adapter's own field, not the fragment's.
	 */
	private class SlideAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		List<MessageItem> mMessageItems;

		public List<MessageItem> getmMessageItems() {
			return mMessageItems;
		}

		public void setmMessageItems(List<MessageItem> mMessageItems) {
			this.mMessageItems = mMessageItems;
		}

		public SlideAdapter(List<MessageItem> mMessageItems) {
			this.mMessageItems = mMessageItems;
			mInflater = getActivity().getLayoutInflater();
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
			// The position doubles as the id, so ids change after a removal.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			SlideView slideView = (SlideView) convertView;

			final ViewHolder holder;
			// Only new rows inflate item_collect and build a SlideView; recycled rows take their
			// ViewHolder from the tag.
			if (slideView == null) {
				View itemView  = mInflater.inflate(R.layout.item_collect, null);
				slideView=new SlideView(getActivity());

				slideView.setContentView(itemView);
				holder=new ViewHolder(slideView);
				// txt_lines gets the full screen width, and the cast assumes a LinearLayout parent
				// in item_collect.
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.txt_lines.getLayoutParams();
				param.width = ScreenUtil.screenWidth;
				holder.txt_lines.setLayoutParams(param);

				slideView.setOnSlideListener(CollectProjectFragment.this);
				slideView.setTag(holder);
			} else {
				holder = (ViewHolder) slideView.getTag();
			}
			MessageItem item = mMessageItems.get(position);
			item.slideView = slideView;
			// Closing on each bind keeps a recycled view from showing a previous row's open state.
			item.slideView.shrink();

			final CollectModel  data = item.getCollectModel();
			ImageLoadUtil.loadCover(getActivity(), data.getCollection_thumb(), holder.img_cover);
			holder.txt_title.setText(data.getCollection_title());
			holder.txt_info.setText(data.getCollection_addtime_str());
			holder.txt_captain.setVisibility(View.GONE);
			holder.delete.setText("删除");
			// The delete click passes this bind's position to doCollect, which removes that index
			// after the server replies.
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doCollect(data.getCollection_primary_id(), position);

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
	private List<MessageItem> mMessageItems = new ArrayList<>();
	/**
	 * Holds a row's child views, found once per created row.
	 */
	private static class ViewHolder {
		ImageView img_cover;//图片封面
		TextView txt_title; //标题
		TextView txt_info;
		TextView txt_lines;
		TextView delete;
		TextView txt_captain;

		ViewHolder(View view) {
			img_cover = (ImageView) view.findViewById(R.id.img_cover);
			txt_title = (TextView) view.findViewById(R.id.txt_title);
			txt_info = (TextView) view.findViewById(R.id.txt_info);
			txt_lines = (TextView) view.findViewById(R.id.txt_lines);
			delete = (TextView) view.findViewById(R.id.delete);
			txt_captain = (TextView) view.findViewById(R.id.txt_captain);
		}
	}
	/**
	 * Sends the uncollect request for one project; the row is removed, and the list reloaded from
	 * page 1, only when the server reports status 1.
	 */
	private void doCollect(String id, final int position) {
		// Member id and token identify the member, and the type plus primary id name the project
		// to uncollect.
		doCollectCondition condittion=new doCollectCondition();
		condittion.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condittion.setToken(SM.spLoadString(getActivity(), "Token"));
		condittion.setCollection_type("project");
		condittion.setCollection_primary_id(id);
		String json = JsonUtil.parse(condittion);
		OkHttpUtils.postString().url(ApiSite.send_collection).content(json)
				.build()
				.execute(getActivity(),true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response==="+response);
							DoCollectRes res = JsonUtil.from(response, DoCollectRes.class);
							if(res.getStatus() == 1){
								mMessageItems.remove(position);
								// The list shows the removal right away, and the page 1 reload
								// then replaces it with the server's rows.
								adapter.notifyDataSetChanged();
								page = 1;
								getMyOrder();
							}else{
								// Any other status shows the server's message and leaves the list
								// unchanged.
								SM.toast(getActivity(), res.getMessage()+"");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

}
