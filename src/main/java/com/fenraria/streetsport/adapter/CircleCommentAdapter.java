/*
 * Binds each comment to an item_circle_comment row through a tagged ViewHolder. It compares the
 * author's id with the stored "ID" to decide who may delete. A delete tap posts the token, the
 * member id and the comment id. On status 1 the comment object is removed from the same list the
 * adapter counts, and the list redraws. The server's message is shown whether or not the delete
 * succeeded.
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
import com.fenraria.streetsport.bean.condition.DeleteComentCondition;
import com.fenraria.streetsport.bean.model.CirclePostCommentMemberModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

/**
 * The comments of a circle post: who wrote each and, for a reply, whom it answers. One's own
 * comment shows 删除, which deletes it (circle_post_comment_delete) and drops the row.
 */
public class CircleCommentAdapter extends BaseAdapter {
    Context mContext;
    List<CirclePostCommentMemberModel> datas;

    public CircleCommentAdapter(Context mContext, List<CirclePostCommentMemberModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<CirclePostCommentMemberModel> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setDatas(List<CirclePostCommentMemberModel> datas) {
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
        ViewHolder holder;
        final CirclePostCommentMemberModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoadUtil.loadImgHead(mContext, data.getCpc_member_face(), holder.img_head, 120);
        // An empty to-member id marks a top-level comment. Otherwise, author "A" answering "B"
        // shows as "A 回复 B".
        if (data.getCpc_to_member_id().isEmpty()) {
            holder.txt_name.setText(data.getCpc_member_name());
        } else {
            holder.txt_name.setText(data.getCpc_member_name() + " 回复 " + data.getCpc_to_member_name());
        }
        holder.txt_info.setText(data.getCpc_info());
        // SM.timerToDate turns cpc_addtime into the shown date text.
        holder.txt_time.setText(SM.timerToDate(data.getCpc_addtime()));
        // Only the logged-in member's own comments show 删除.
        if (data.getCpc_member_id().equals(SM.spLoadString(mContext, "ID"))) {
            holder.txt_delete.setVisibility(View.VISIBLE);
            holder.txt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is this row's final comment object, so the tap deletes that comment
                    // even if the rows shift before the tap.
                    deleteComment(data);
                }
            });
        } else {
            // Hidden for everyone else. A recycled row's old listener stays attached but cannot be
            // tapped while the view is GONE.
            holder.txt_delete.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void deleteComment(final CirclePostCommentMemberModel data) {
        DeleteComentCondition condition = new DeleteComentCondition();
        condition.setToken(SM.spLoadString(mContext, "Token"));
        condition.setMember_id(SM.spLoadString(mContext, "ID"));
        condition.setCircle_post_comment_id(data.getCpc_id());
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.circle_post_comment_delete).content(json).build()
                .execute(mContext, true, new StringCallback() {
                    // A network error leaves the row in place and shows nothing.
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // An unparsable answer ends quietly, with nothing removed.
                        CommonRes res = JsonUtil.from(response, CommonRes.class);
                        if (res == null) {
                            return;
                        }
                        if (res.getStatus() == 1) {
                            // Removes the comment object itself (List.remove(Object), matched by
                            // equals), not a position, so the right row goes even if the list
                            // changed.
                            datas.remove(data);
                            notifyDataSetChanged();
                        }
                        // The + "" turns a null message into the text "null" instead of passing
                        // null.
                        SM.toast(mContext, res.getMessage() + "");
                    }
                });
    }

    class ViewHolder {
        ImageView img_head;
        TextView txt_name;
        TextView txt_info;
        TextView txt_time;
        TextView txt_delete;

        ViewHolder(View view) {
            this.img_head = ((ImageView) view.findViewById(R.id.img_head));
            this.txt_name = ((TextView) view.findViewById(R.id.txt_name));
            this.txt_info = ((TextView) view.findViewById(R.id.txt_info));
            this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
            this.txt_delete = ((TextView) view.findViewById(R.id.txt_delete));
        }
    }
}
