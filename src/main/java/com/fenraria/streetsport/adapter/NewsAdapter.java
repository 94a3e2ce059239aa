/*
 * Binds a list of NewsModel rows to item_news views for a list, reusing each row view through a
 * ViewHolder kept in the view's tag. Each row shows the cover, title and description. A tap on a
 * row opens HtmlNewsActivity on the address formed by joining ApiSite.commonUrl_pic and the news
 * item's html5 path. The list is held by reference, so a caller that changes it through getDatas,
 * or swaps it with setDatas, must call notifyDataSetChanged itself. page is only stored and
 * returned by its accessors.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.bean.model.NewsModel;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * The news of a category; a row opens its page, with share and bookmark (flags 2), as the
 * bookmarks list does.
 */
public class NewsAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Read on every getCount, getItem and getView call, so it must be set to a non-null list
	 * before the adapter is attached.
	 */
	List<NewsModel> datas;
	/**
	 * Starts at 1. Nothing in this class reads it except getPage.
	 */
	int page = 1;

	public NewsAdapter(Context mContext, List<NewsModel> datas) {
		this.mContext = mContext;
		this.datas = datas;
	}

	public List<NewsModel> getDatas() {
		return datas;
	}

	public void setDatas(List<NewsModel> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when rows are inserted or
		// removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final NewsModel data = datas.get(position);
		// Only a fresh view is inflated and given a holder. A recycled view already carries its
		// holder in its tag, which saves three findViewById calls per bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.loadCover(mContext, data.getNews_thumb(), holder.img_cover);
		holder.txt_title.setText(data.getNews_title());
		holder.txt_info.setText(data.getNews_desc());
		// The listener is set again on every bind, so a recycled view opens the item now at its
		// position, not the one it was first built for. The captured data is final for the same
		// reason.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commonUrl_pic already ends with "/".
				HtmlNewsActivity.start2(mContext, ApiSite.commonUrl_pic + data.getNews_html5_url(), "详情页面", data.getNews_title(),
						data.getNews_share_url(), data.getNews_id(), data.isIs_collected(), 2);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView img_cover;
		TextView txt_title;
		TextView txt_info;

		ViewHolder(View view) {
			this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
			this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
			this.txt_info = ((TextView) view.findViewById(R.id.txt_info));
		}
	}
}
