/*
 * Turns a list of TeamCommentModel into list rows, one per comment. getView reuses a recycled row
 * through its ViewHolder tag and fills in the name, avatar, text and time. It rebuilds the picture
 * grid and the row of star views from the comment, and wires grid taps to imageBrower, which opens
 * ImagePagerActivity. The comment list is held by reference, so the caller owns it and swaps it
 * with setDatas. getCount and getView both read that list, so it must not be null.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.TeamCommentModel;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MyGridView;
import com.zhy.ImagePagerActivity;

import java.util.List;

/**
 * Binds team comments with their author, images, star grade and date into item_team_comment
 * rows.
 */
public class TeamCommentAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Page counter kept for the caller's paging; the adapter never reads it itself.
     */
    int page = 1;
    /**
     * Shared with the caller, not copied; positions index straight into it.
     */
    List<TeamCommentModel> datas;

    public TeamCommentAdapter(Context context,
                                 List<TeamCommentModel> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<TeamCommentModel> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference; the list view redraws after the caller calls notifyDataSetChanged.
     */
    public void setDatas(List<TeamCommentModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position, not the comment model.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        // The id is the position, so ids do not stay with a comment when the list changes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TeamCommentModel data = datas.get(position);
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are kept in a ViewHolder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_team_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_info.setText(data.getTc_content());
        holder.txt_name.setText(data.getMember_name());
        // Every bind reloads the avatar so a recycled row shows this member's face.
        ImageLoadUtil.loadImgHead(mContext, data.getMember_face(),
                holder.img_head, 100);
        // The grid is hidden when the picture list is null or empty, so a recycled row never keeps
        // old images.
        if (data.getTc_picture() != null && data.getTc_picture().size() != 0) {
            holder.myGridView1.setVisibility(View.VISIBLE);
            // A fresh MyGridAdapter on each bind shows only this comment's pictures.
            holder.myGridView1.setAdapter(new MyGridAdapter(mContext, data
                    .getTc_picture()));
            holder.myGridView1
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            // arg2 is the tapped cell's position, passed on as the start index;
                            // tapping the second of three pictures gives index 1.
                            imageBrower(arg2, data.getTc_picture());
                        }
                    });
        } else {
            holder.myGridView1.setVisibility(View.GONE);
        }
        // tc_grade must be a numeric string; a non-number throws and a value of 0 or less draws no
        // stars.
        int grade = Integer.parseInt(data.getTc_grade());
        // Stars are cleared first because recycled rows still hold the previous comment's stars.
        holder.ly_Starts.removeAllViews();
        // Adds one view_start view per grade point: a grade of "3" draws three stars.
        for (int i = 0; i < grade; i++) {
            View view_start = LayoutInflater.from(mContext).inflate(
                    R.layout.view_start, null);
            holder.ly_Starts.addView(view_start);
        }
        holder.txt_time.setText(SM.timerToDate3(data.getTc_addtime()));
        return convertView;
    }

    /**
     * Copies the URL list into an array for the image_urls extra and opens the pager at the tapped
     * index.
     */
    private void imageBrower(int position, List<String> urls) {
        // Copies in order so the array index matches the grid position passed as image_index.
        String[] urls1 = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            urls1[i] = urls.get(i);
        }
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls1);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    /**
     * Holds the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        ImageView img_head;
        TextView txt_info, txt_name, txt_time;
        MyGridView myGridView1;
        LinearLayout ly_Starts;

        ViewHolder(View view) {
            img_head = (ImageView) view.findViewById(R.id.img_head);
            txt_info = (TextView) view.findViewById(R.id.txt_info);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            myGridView1 = (MyGridView) view.findViewById(R.id.myGridView1);
            ly_Starts = (LinearLayout) view.findViewById(R.id.ly_Starts);
        }
    }
}
