/*
 * Shows the signed-in member's collected news as a paged list whose rows slide open to reveal a
 * delete button. Pages come from the my_collect endpoint with collection type "news". The first
 * page loads when the view is created, and each later page loads when the list's footer calls
 * back; the page counter advances only after a full page. After each successful load the
 * fragment's item list is handed to the adapter, so row binding, clicks and deletions all index
 * the same list. Tapping a row fetches the news detail and opens it, and deleting a row posts to
 * send_collection and then reloads from page 1.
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
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.CollectCondittion;
import com.fenraria.streetsport.bean.condition.CollectModel;
import com.fenraria.streetsport.bean.condition.NewsDetailCondition;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.model.NewsModel;
import com.fenraria.streetsport.bean.res.CollectRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.bean.res.NewsDetailRes;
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

public class CollectNewsFragment extends Fragment implements SlideView.OnSlideListener  {
	ListViewCompatAndLoadMore listViewWithAutoLoad1;
	SlideAdapter adapter;
	/**
	 * Next page to request, starting at 1. It is raised only when a response fills a whole page
	 * and is reset to 1 after a delete.
	 */
	int page = 1;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_collectitem, container, false);
		// The adapter and listeners must exist before the first load, because the response
		// callback uses both adapter and listViewWithAutoLoad1.
		initView(v);
		getMyOrder();

		return v;
	}
	public void initView(View v){
		listViewWithAutoLoad1  = (ListViewCompatAndLoadMore) v.findViewById(R.id.listViewWithAutoLoad1);
		// The adapter starts with its own empty list. Until the first successful load passes the
		// fragment's list in through setmMessageItems, the adapter and the fragment's
		// mMessageItems are different lists.
		adapter = new SlideAdapter(new ArrayList<MessageItem>());
		listViewWithAutoLoad1.setAdapter(adapter);
		// Each footer callback requests whatever page holds, and the previous full response has
		// already advanced it.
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

				// arg2 is the clicked position and indexes the fragment's list. The collected
				// record's primary id is sent as the news id.
				getNewsDetail(mMessageItems.get(arg2).getCollectModel().getCollection_primary_id());
			}
		});

	}
	/**
	 * Requests one page of the member's news collections and appends the rows. The token and
	 * member id come from values stored through SM.
	 */
	private void getMyOrder() {
		CollectCondittion condittion=new CollectCondittion();
		condittion.setToken(SM.spLoadString(getActivity(), "Token"));
		condittion.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condittion.setCollection_type("news");
		condittion.setPage(page);
		String json = JsonUtil.parse(condittion);
		OkHttpUtils.postString().url(ApiSite.my_collect).content(json)
				.build()
				.execute(getActivity(),false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Only the wait dialog is closed. page and the footer stay as they were,
						// so a later footer callback asks for the same page again.
						Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						System.out.println("===response====="+response);
						try {
							CollectRes res = JsonUtil.from(response, CollectRes.class);
							if(res.getStatus() == 1){
								// Page 1 starts a fresh list, so a reload after a delete replaces
								// the rows instead of appending duplicates.
								if(page == 1){
									mMessageItems = new ArrayList<>();
								}
								for (int i = 0; i < res.getData().size(); i++) {
									MessageItem collectItem = new MessageItem();
									collectItem.setCollectModel(res.getData().get(i));
									mMessageItems.add(collectItem);
								}
								// From here on, the adapter holds the same list object as the
								// fragment.
								adapter.setmMessageItems(mMessageItems);
								adapter.notifyDataSetChanged();
								// A page shorter than 14 rows is taken as the last one. For
								// example, 14 rows on page 1 show the footer and set page to 2; 5
								// rows on page 2 then remove the footer and leave page at 2.
								if(res.getData().size() < 14){
									listViewWithAutoLoad1.removeFootView();
								}else{
									listViewWithAutoLoad1.showFootView();
									page++;
								}
							}else{
								// Any other status also ends paging by removing the footer.
								listViewWithAutoLoad1.removeFootView();
							}
						} catch (Exception e) {
							// Parse failures are only printed, and they skip the footer and page
							// updates that follow.
							e.printStackTrace();
						}
					}
				});
	}
	/**
	 * The row most recently slid fully open, kept so that opening another row can close it.
	 */
	private SlideView mLastSlideViewWithStatusOn;
	@Override
	public void onSlide(View view, int status) {
		// When a different row reports a slide, the last recorded open row is closed.
		if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
			mLastSlideViewWithStatusOn.shrink();
		}

		// 2: the item has been slid fully open
		if (status == 2) {
			mLastSlideViewWithStatusOn = (SlideView) view;
		}
	}
	/**
	 * Wraps each MessageItem in a SlideView row. Its mMessageItems field shadows the fragment's,
	 * so inside this class the name refers to the adapter's own list.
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
			// Ids are plain positions, so they shift when a row is removed.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			SlideView slideView = (SlideView) convertView;

			final ViewHolder holder;
			// A new row wraps the inflated item_collect layout in a SlideView. A recycled row
			// reuses that SlideView and the ViewHolder stored in its tag.
			if (slideView == null) {
				View itemView  = mInflater.inflate(R.layout.item_collect, null);
				slideView=new SlideView(getActivity());

				slideView.setContentView(itemView);
				holder=new ViewHolder(slideView);
				// txt_lines is stretched to ScreenUtil.screenWidth; the cast requires its parent
				// in item_collect to be a LinearLayout.
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.txt_lines.getLayoutParams();
				param.width = ScreenUtil.screenWidth;
				holder.txt_lines.setLayoutParams(param);

				slideView.setOnSlideListener(CollectNewsFragment.this);
				slideView.setTag(holder);
			} else {
				holder = (ViewHolder) slideView.getTag();
			}
			MessageItem item = mMessageItems.get(position);
			// A recycled view may have been left open by a previous row, so each bind closes it.
			// The item also keeps a reference to its current view.
			item.slideView = slideView;
			item.slideView.shrink();
			final CollectModel  data = item.getCollectModel();
			ImageLoadUtil.loadCover(getActivity(), data.getCollection_thumb(), holder.img_cover);
			holder.txt_title.setText(data.getCollection_title());
			holder.txt_info.setText(data.getCollection_addtime_str());
			holder.txt_captain.setVisibility(View.GONE);
			holder.delete.setText("删除");
			// The listener captures this bind's position, which doCollect later uses to remove the
			// row once the server answers.
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					doCollect(data.getCollection_primary_id(),position);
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
	 * Looks up a row's child views once, when the row is created, so that later binds reuse them.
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
	 * Sends the uncollect request for one news item and, on status 1, removes the row at the
	 * captured position and reloads from page 1 so later pages line up with the server again.
	 */
	private void doCollect(String id, final int position) {
		// Token and member id identify the member, while collection type and primary id select the
		// collection to remove.
		doCollectCondition condittion=new doCollectCondition();
		condittion.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condittion.setToken(SM.spLoadString(getActivity(), "Token"));
		condittion.setCollection_type("news");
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
								// Notifying here shows the removal at once, before the page 1
								// reload answers and replaces the whole list.
								adapter.notifyDataSetChanged();
								page = 1;
								getMyOrder();
							}else{
								// On any other status the server's message is shown as a toast and
								// the list is left unchanged.
								SM.toast(getActivity(), res.getMessage()+"");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}


	/**
	 * Loads a news item's detail and opens it in the HTML news screen; the page address is the
	 * picture base URL (it ends with a slash) and the item's html5 path.
	 */
	private void getNewsDetail(String id) {
		NewsDetailCondition condittion=new NewsDetailCondition();
		condittion.setToken(SM.spLoadString(getActivity(), "Token"));
		condittion.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condittion.setNews_id(id);
		String json = JsonUtil.parse(condittion);
		OkHttpUtils.postString().url(ApiSite.news_info).content(json)
				.build()
				.execute(getActivity(),true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}
					@Override
					public void onResponse(String response) {
						try {
							NewsDetailRes res = JsonUtil.from(response, NewsDetailRes.class);
							// Only status 1 opens the screen. The detail's share address, news id
							// and collected flag are passed along so the opened page can reflect
							// them.
							if(res.getStatus() == 1){
								NewsModel data = res.getData();
								HtmlNewsActivity.start2(getActivity(), ApiSite.commonUrl_pic+data.getNews_html5_url(), "详情页面", data.getNews_title(),
										data.getNews_share_url(), data.getNews_id(), data.isIs_collected(), 2);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}
}
