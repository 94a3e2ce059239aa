/*
 * Binds MyProjectModel rows to item_ac_management: the member's face and name, then the project's
 * topic, type, address, time and pay type. Each row keeps a ViewHolder in the view's tag, so its
 * child views are looked up only once. Every field is set on each bind, so a recycled row never
 * shows the previous project's text.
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
import com.fenraria.streetsport.bean.model.MyProjectModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * My projects, published or joined; the fragments open a row and delete on a long press. page
 * holds the caller's paging state.
 */
public class AcManagementAdapter extends BaseAdapter {
    Context mContext;
    List<MyProjectModel> datas;
    /**
     * Starts at 1. The adapter never reads it itself.
     */
    int page = 1;

    public AcManagementAdapter(Context mContext, List<MyProjectModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<MyProjectModel> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setDatas(List<MyProjectModel> datas) {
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
        // Positions double as ids, so an id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MyProjectModel data = datas.get(position);
        // A new row is inflated and its holder is tagged once; later binds read the holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ac_management, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoadUtil.loadImgHead(mContext, data.getPm_member_face(), holder.img_head, 120);
        holder.txt_name.setText(data.getPm_member_name());
        holder.txt_title.setText(data.getPm_project_topic());
        holder.txt_type.setText(data.getPm_project_type_name());
        holder.txt_address.setText(data.getPm_project_address());
        holder.txt_time.setText(data.getPm_project_time_str());
        holder.txt_pay_type.setText(data.getPm_project_pay_type());
        return convertView;
    }

    /**
     * Caches the seven child views of one row.
     */
    class ViewHolder {
        ImageView img_head;
        TextView txt_name;
        TextView txt_title;
        TextView txt_type;
        TextView txt_address;
        TextView txt_time;
        TextView txt_pay_type;

        ViewHolder(View view) {
            this.img_head = ((ImageView) view.findViewById(R.id.img_head));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
            this.txt_type = ((TextView) view.findViewById(R.id.txt_type));
            this.txt_address = ((TextView) view.findViewById(R.id.txt_address));
            this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
            this.txt_pay_type = ((TextView) view.findViewById(R.id.txt_pay_type));
        }
    }
}
