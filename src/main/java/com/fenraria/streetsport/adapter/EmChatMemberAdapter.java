/*
 * Shows the members of a chat group in a list, one row per EaseUserModel with the member's face
 * image and name. getView reuses rows through a ViewHolder kept in the row's tag, so findViewById
 * runs only when a row is first inflated. setDatas only swaps the list reference and does not call
 * notifyDataSetChanged, so the caller has to call it for the list to redraw.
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
import com.fenraria.streetsport.bean.model.EaseUserModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds the members of a chat group to item_em_chat_member rows: avatar and name.
 */
public class EmChatMemberAdapter extends BaseAdapter {
	Context mContext;
	List<EaseUserModel> datas;

	public EmChatMemberAdapter(Context context, List<EaseUserModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public void setDatas(List<EaseUserModel> datas) {
		this.datas = datas;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EaseUserModel data = datas.get(position);
		ViewHolder holder;
		// A null convertView means there is no recycled row to reuse; otherwise its tag holds the
		// holder made when that row was first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_em_chat_member, null);
			holder = new ViewHolder();
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both the name and the face are set on every bind, so a recycled row never keeps the
		// previous member's values.
		holder.txt_name.setText(data.getMember_name());
		ImageLoadUtil.loadImgHead(mContext, data.getMember_face(), holder.img_head, 120);
		return convertView;
	}

	class ViewHolder {
		ImageView img_head;
		TextView txt_name;
	}
}
