/*
 * Builds the rows of the circle feed from CircleInfoModel posts: author face and name, formatted
 * time, text, photo grid, an optional project block, and like and comment counts. Rows are
 * recycled through a tagged ViewHolder, so every field and every visibility is set on each bind,
 * whether to show or to hide. One click listener, built per bind, is attached to both the row and
 * its photo grid, and it opens HotCircleDetailActivity for the post's id. page is only stored and
 * returned here for the paging caller.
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
import com.fenraria.streetsport.activity.circle.HotCircleDetailActivity;
import com.fenraria.streetsport.bean.model.CircleInfoModel;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MyGridView;

import java.util.List;

/**
 * The circle feed: one row per post (its author, text, photos, shared project, likes and
 * comments); a row opens the post. page holds the caller's paging state.
 */
public class HotCircleAdapter extends BaseAdapter {
    Context mContext;
    List<CircleInfoModel> datas;
    int page = 1;

    public HotCircleAdapter(Context mContext, List<CircleInfoModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<CircleInfoModel> getDatas() {
        return datas;
    }

    public void setDatas(List<CircleInfoModel> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Declared final because the click listener captures it.
        final CircleInfoModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_circle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoadUtil.loadImgHead(mContext, data.getMember_face(), holder.img_head, 120);
        holder.txt_name.setText(data.getMember_name());
        // The raw add time is formatted by SM.timerToDate before it is shown.
        holder.txt_time.setText(SM.timerToDate(data.getCircle_post_addtime()));
        holder.txt_info.setText(data.getCircle_post_info());
        // Empty post text hides the view so the row takes up no space for it; non-empty text shows
        // it again on a recycled row.
        holder.txt_info.setVisibility(data.getCircle_post_info().isEmpty() ? View.GONE : View.VISIBLE);
        // A new MyGridAdapter is set on every bind because the holder's grid may be a recycled one
        // still showing another post's photos; with no pictures the grid is hidden.
        if (data.getPicture().size() != 0) {
            holder.myGridView1.setVisibility(View.VISIBLE);
            holder.myGridView1.setAdapter(new MyGridAdapter(mContext, data.getPicture()));
        } else {
            holder.myGridView1.setVisibility(View.GONE);
        }
        // Only posts of type "2" carry a project whose topic is shown; every other type hides the
        // block, which also clears it from a recycled row.
        if (data.getCircle_post_type().equals("2")) {
            holder.ly_project.setVisibility(View.VISIBLE);
            holder.txt_project_name.setText(data.getCircle_post_project_info().getProject_topic());
        } else {
            holder.ly_project.setVisibility(View.GONE);
        }
        // With is_like 1 and 12 likes this reads "已赞 12"; any other is_like value gives "赞 12".
        holder.txt_add_like.setText((data.getIs_like() == 1 ? "已赞 " : "赞 ") + data.getCircle_post_like());
        holder.txt_add_comment.setText("评论 " + data.getCircle_post_comment());

        // A single listener is shared by the row and the grid, so both kinds of tap open the same
        // post.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotCircleDetailActivity.start(mContext, data.getCircle_post_id());
            }
        };
        convertView.setOnClickListener(open);
        // The photo grid would take the row's taps, so it opens the post too.
        holder.myGridView1.setOnItemClickListener((parent1, view, i, id) -> open.onClick(view));
        return convertView;
    }

    class ViewHolder {
        ImageView img_head;
        TextView txt_name;
        TextView txt_time;
        TextView txt_info;
        MyGridView myGridView1;
        LinearLayout ly_project;
        TextView txt_project_name;
        TextView txt_add_like;
        TextView txt_add_comment;

        ViewHolder(View view) {
            this.img_head = ((ImageView) view.findViewById(R.id.img_head));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
            this.txt_info = ((TextView) view.findViewById(R.id.txt_info));
            this.myGridView1 = ((MyGridView) view.findViewById(R.id.myGridView1));
            this.ly_project = ((LinearLayout) view.findViewById(R.id.ly_project));
            this.txt_project_name = ((TextView) view.findViewById(R.id.txt_project_name));
            this.txt_add_like = ((TextView) view.findViewById(R.id.txt_add_like));
            this.txt_add_comment = ((TextView) view.findViewById(R.id.txt_add_comment));
        }
    }
}
