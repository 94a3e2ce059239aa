/*
 * Binds ProjectModel entries to item_appointment rows. Each row shows the organiser's avatar, name
 * and sex-based name colour, plus the topic, type name and icon, address, time, pay type and
 * distance. Tapping a row opens AppointmentDetailActivity for that project id. Views are reused
 * through a ViewHolder stored in each row's tag. The page counter is only stored and returned
 * here.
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
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.bean.model.ProjectModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter {
    Context mContext;
    List<ProjectModel> datas;
    /**
     * Starts at 1; nothing in this class advances it, only setPage changes it.
     */
    int page = 1;

    public AppointmentAdapter(Context mContext, List<ProjectModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<ProjectModel> getDatas() {
        return datas;
    }

    public void setDatas(List<ProjectModel> datas) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ProjectModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar is loaded with a size argument of 120, while the type icon below uses 40.
        ImageLoadUtil.loadImgHead(mContext, data.getProject_member_face(), holder.img_head, 120);
        holder.txt_name.setText(data.getProject_member_name());
        holder.txt_title.setText(data.getProject_topic());
        holder.txt_type.setText(data.getProject_type_name());
        holder.txt_address.setText(data.getProject_address());
        holder.txt_time.setText(data.getProject_time_str());
        holder.txt_pay_type.setText(data.getProject_pay_type());
        // The distance is joined to "km" with no formatting, so a value of 2.5 shows as "2.5km".
        holder.txt_distance.setText(data.getDistance() + "km");

        // Sex "0" colours the name red and every other value white. Both branches set a colour, so
        // a recycled row never keeps the previous row's colour. A null sex value throws here.
        if (data.getProject_member_sex().equals("0")) {
            holder.txt_name.setTextColor(mContext.getResources().getColor(R.color.red_txt_color));
        } else {
            holder.txt_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        ImageLoadUtil.loadImgHead(mContext, data.getProject_type_icon(), holder.img_icon, 40);

        // The listener captures this bind's data and is replaced on each rebind, so a recycled row
        // opens the project it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentDetailActivity.start(mContext, data.getProject_id());
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView img_head;
        TextView txt_name;
        TextView txt_title;
        TextView txt_type;
        TextView txt_address;
        TextView txt_time;
        TextView txt_pay_type;
        TextView txt_distance;


        ImageView img_icon;


        ViewHolder(View view) {
            this.img_head = ((ImageView) view.findViewById(R.id.img_head));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
            this.txt_type = ((TextView) view.findViewById(R.id.txt_type));
            this.txt_address = ((TextView) view.findViewById(R.id.txt_address));
            this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
            this.txt_pay_type = ((TextView) view.findViewById(R.id.txt_pay_type));
            this.txt_distance = ((TextView) view.findViewById(R.id.txt_distance));

            this.img_icon = ((ImageView) view.findViewById(R.id.img_icon));
        }
    }
}
