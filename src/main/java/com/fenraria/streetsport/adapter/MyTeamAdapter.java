/*
 * Lists the user's teams with logo, name and court type. Tapping the row opens TeamInfoActivity.
 * Tapping the edit icon opens EditTeamActivity only when the member's role allows it; otherwise a
 * toast refuses. Rows reuse a ViewHolder stored in the view tag. Both click listeners are
 * reattached on every bind, so they act on the row's current TeamModel.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.team.EditTeamActivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.bean.model.TeamModel;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.SM;

import java.util.List;

public class MyTeamAdapter extends BaseAdapter {
    Context mContext;
    List<TeamModel> datas;
    /**
     * Starts at 1; only setPage changes it.
     */
    int page = 1;

    public MyTeamAdapter(Context mContext, List<TeamModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<TeamModel> getDatas() {
        return datas;
    }

    public void setDatas(List<TeamModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final TeamModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_team, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row click is attached to ly_root, not convertView, so only taps landing on ly_root
        // open the team.
        holder.ly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamInfoActivity.start(mContext, data.getTeam_id());
            }
        });

        // The logo is loaded with the same size argument of 120 that the appointment list uses for
        // avatars.
        ImageLoadUtil.loadImgHead(mContext, data.getTeam_logo(), holder.img_head, 120);
        holder.txt_name.setText(data.getTeam_name());
        holder.txt_team_type.setText(data.getTeam_court_type_name());

        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only role codes "1" and "4" may edit. Any other role gets a toast saying only
                // the club captain or vice-captain can change club details. A null role throws
                // here.
                if (data.getTm_role().equals("1") || data.getTm_role().equals("4")) {
                    EditTeamActivity.start2(mContext, data.getTeam_id());
                } else {
                    SM.toast(mContext, "您不是俱乐部队长/副队长，不能修改俱乐部信息");
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        LinearLayout ly_root;
        ImageView img_head;
        ImageView img_edit;
        TextView txt_name;
        TextView txt_team_type;

        ViewHolder(View view) {
            this.ly_root = (LinearLayout) view.findViewById(R.id.ly_root);
            this.img_head = ((ImageView) view.findViewById(R.id.img_head));
            this.img_edit = ((ImageView) view.findViewById(R.id.img_edit));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_team_type = ((TextView) view.findViewById(R.id.txt_team_type));
        }
    }
}
