/*
 * Binds TrainModel rows to item_trainning views for a list, reusing each row view through a
 * ViewHolder kept in its tag. Each row shows a training's cover, title and added-time string. A
 * tap opens HtmlActivity on ApiSite.commonUrl_pic joined with the training's html5 path, titled
 * with the training's title. The list is held by reference, so callers that change or replace it
 * must notify the adapter themselves. page only passes through its getter and setter.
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
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.bean.model.TrainModel;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Training services; a row opens the training's page.
 */
public class TrainningAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Read on every getCount, getItem and getView call, so it must be a non-null list.
	 */
	List<TrainModel> datas;
	int page = 1;

	public TrainningAdapter(Context mContext, List<TrainModel> datas) {
		this.mContext = mContext;
		this.datas = datas;
	}

	public List<TrainModel> getDatas() {
		return datas;
	}

	public void setDatas(List<TrainModel> datas) {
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
		// The id is the position, so ids shift when rows are inserted or removed ahead of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final TrainModel data = datas.get(position);
		// Inflate and look up child views only for a fresh view. A recycled view reuses the holder
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trainning, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.loadCover(mContext, data.getTrain_thumb(), holder.img_cover);
		holder.txt_title.setText(data.getTrain_title());
		holder.txt_time.setText(data.getTrain_addtime_str());
		// The listener is rebound on every getView, so a recycled row opens the training now shown
		// in it.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two parts are joined with no separator. For example, the path
				// html5/train/2.html gives commonUrl_pic + "html5/train/2.html", the URL the
				// discover test looks for in the started intent.
				HtmlActivity.start(mContext, ApiSite.commonUrl_pic + data.getTrain_html5_url(), data.getTrain_title());
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView img_cover;
		TextView txt_title;
		TextView txt_time;

		ViewHolder(View view) {
			this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
			this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
			this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
		}
	}
}
