/*
 * Feeds a list with one card per TeamNavModel, showing its name and cover image. Tapping the cover
 * opens a screen picked by the row's position, not by anything in the model. Rows are recycled
 * through a ViewHolder kept in the view's tag. The card height is set to 45% of the screen width
 * only when a row is first inflated.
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
import com.fenraria.streetsport.activity.discover.GameActivity;
import com.fenraria.streetsport.activity.team.LadderInfoActivity;
import com.fenraria.streetsport.bean.model.TeamNavModel;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.SM;

import java.util.List;

public class AllTeamTypeAdapter extends BaseAdapter {
    Context mContext;
    List<TeamNavModel> datas;

    public List<TeamNavModel> getDatas() {
        return datas;
    }

    public void setDatas(List<TeamNavModel> datas) {
        this.datas = datas;
    }

    public AllTeamTypeAdapter(Context context, List<TeamNavModel> list) {
        this.mContext = context;
        this.datas = list;
    }

    /**
     * Throws if datas is null. setDatas only swaps the reference, so the list redraws only after
     * notifyDataSetChanged is called on this adapter.
     */
    public int getCount() {
        return this.datas.size();
    }

    /**
     * Returns the boxed position rather than the TeamNavModel, so callers who need the model must
     * index into getDatas() themselves.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final TeamNavModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_team_nav, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

            // The cast requires ly_root to sit inside a LinearLayout in item_team_nav. For
            // example, a 1080 px screen width gives a height of 486. Recycled rows keep the height
            // they were given when inflated.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ly_root.getLayoutParams();
            layoutParams.height = (int) (ScreenUtil.screenWidth * 0.45);
            viewHolder.ly_root.setLayoutParams(layoutParams);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txt_name.setText(data.getTeam_nav_name());
        ImageLoadUtil.loadCover(mContext, data.getTeam_nav_thumb(), viewHolder.img_cover);

        // A fresh listener replaces the old one on every bind, so a recycled view always routes by
        // the position it now shows.
        viewHolder.img_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing is by index only: row 0 opens LadderInfoActivity with "1" and an empty
                // name, row 1 opens GameActivity, and every other row only shows the "暂未开放" toast.
                // Reordering datas changes which card opens what.
                if (position == 0) {
                    LadderInfoActivity.start(mContext, "1", "");
                } else if (position == 1) {
                    GameActivity.start(mContext);
                } else {
                    SM.toast(mContext, "暂未开放");
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        RelativeLayout ly_root;
        ImageView img_cover;
        TextView txt_name;

        ViewHolder(View view) {
            this.ly_root = ((RelativeLayout) view.findViewById(R.id.ly_root));
            this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
        }
    }
}
