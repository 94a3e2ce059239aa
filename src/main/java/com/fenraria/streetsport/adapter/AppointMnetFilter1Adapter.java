/*
 * Fills each row of a filter popup with one ProjectTypemModel, choosing the getter by type. A null
 * convertView is inflated from item_team_type_choose, and the text view is found again on every
 * bind.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.ProjectTypemModel;

import java.util.List;

/**
 * The choices of one project filter popup; type says which text a choice shows: 1 and 2 the name
 * (type, pay), 3 the title (order), 4 the sex.
 */
public class AppointMnetFilter1Adapter extends BaseAdapter {
    Context mContext;
    List<ProjectTypemModel> datas;
    /**
     * Fixed at construction, so one adapter serves one kind of filter.
     */
    int type;

    public AppointMnetFilter1Adapter(Context mContext, List<ProjectTypemModel> datas, int type) {
        this.mContext = mContext;
        this.datas = datas;
        this.type = type;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_type_choose, null);
        }
        ProjectTypemModel data = datas.get(position);
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        // Any type other than 3 or 4 falls through to getName, not only 1 and 2. For example, type
        // 3 shows getTitle and type 2 shows getName.
        switch (type) {
            case 3:
                txt_name.setText(data.getTitle());
                break;
            case 4:
                txt_name.setText(data.getSex());
                break;
            default:
                txt_name.setText(data.getName());
                break;
        }
        return convertView;
    }
}
