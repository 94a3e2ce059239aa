/*
 * Shows one card per TeamLevelModel with its name, club count and cover. Tapping a card opens
 * LadderInfoActivity with that level's id and name. Rows are recycled through a ViewHolder kept in
 * the view tag. The card height is set to 40% of the screen width only when a row is first
 * inflated.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.team.LadderInfoActivity;
import com.fenraria.streetsport.bean.model.TeamLevelModel;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

public class LadderAdapter extends BaseAdapter {
    Context mContext;
    List<TeamLevelModel> datas;

    public List<TeamLevelModel> getDatas() {
        return datas;
    }

    public void setDatas(List<TeamLevelModel> datas) {
        this.datas = datas;
    }

    public LadderAdapter(Context context, List<TeamLevelModel> list) {
        this.mContext = context;
        this.datas = list;
    }

    /**
     * Throws if datas is null. setDatas replaces only the reference, and the list shows the change
     * only after notifyDataSetChanged.
     */
    public int getCount() {
        return this.datas.size();
    }

    /**
     * Returns the boxed position, not the TeamLevelModel.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final TeamLevelModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_ladder, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

            // The cast requires ly_root's parent in item_ladder to be a LinearLayout. For example,
            // a 1080 px screen width gives a height of 432. Recycled rows keep that height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ly_root.getLayoutParams();
            layoutParams.height = (int) (ScreenUtil.screenWidth * 0.4);
            viewHolder.ly_root.setLayoutParams(layoutParams);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txt_name.setText(data.getTeam_level_name());
        // The count is followed by the "个俱乐部" suffix, so 12 shows as "12个俱乐部".
        viewHolder.txt_team_sum.setText(data.getTeam_num() + "个俱乐部");
        ImageLoadUtil.loadCover(mContext, data.getTeam_level_thumb(), viewHolder.img_cover);

        // Set on the whole row and replaced on every bind, so the id and name passed on always
        // belong to the item currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LadderInfoActivity.start(mContext, data.getTeam_level_id(),data.getTeam_level_name());
            }
        });
        return convertView;
    }

    class ViewHolder {
        RelativeLayout ly_root;
        ImageView img_cover;
        TextView txt_name;
        TextView txt_team_sum;

        ViewHolder(View view) {
            this.ly_root = ((RelativeLayout) view.findViewById(R.id.ly_root));
            this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_team_sum = ((TextView) view.findViewById(R.id.txt_team_sum));
        }
    }
}
