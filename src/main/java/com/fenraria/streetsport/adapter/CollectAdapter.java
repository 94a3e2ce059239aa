/*
 * Lists the user's collected items with cover, title and added time, and routes a tap by
 * collection type. Court, team and project items open their detail screens directly. News items
 * first post a JSON request to ApiSite.news_info, and HtmlNewsActivity opens only when the reply
 * parses with status 1. The request carries the saved Token and ID preferences plus the news id.
 * Rows reuse a ViewHolder from the view tag, and page is a counter starting at 1 exposed through
 * getPage and setPage.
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
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.bean.condition.CollectModel;
import com.fenraria.streetsport.bean.condition.NewsDetailCondition;
import com.fenraria.streetsport.bean.model.NewsModel;
import com.fenraria.streetsport.bean.res.NewsDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

public class CollectAdapter extends BaseAdapter {
    Context mContext;
    List<CollectModel> datas;
    /**
     * Starts at 1 and changes only through setPage.
     */
    int page = 1;

    public CollectAdapter(Context mContext, List<CollectModel> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<CollectModel> getDatas() {
        return datas;
    }

    public void setDatas(List<CollectModel> datas) {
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
        final CollectModel data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Every field is rebound on each call, so a recycled row shows only the current item.
        ImageLoadUtil.loadCover(mContext, data.getCollection_thumb(), holder.img_cover);
        holder.txt_title.setText(data.getCollection_title());
        holder.txt_info.setText(data.getCollection_addtime_str());

        // Replaced on each bind, so the captured data always matches the row being shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are compared as exact strings. Any type other than court, team, project or
                // news does nothing on tap, and a null type throws. The court screen is opened
                // with "0" as its second argument.
                if (data.getCollection_type().equals("court")) {
                    StadiumDetailctivity.start(mContext, data.getCollection_primary_id(), "0");
                } else if (data.getCollection_type().equals("team")) {
                    TeamInfoActivity.start(mContext, data.getCollection_primary_id());
                } else if (data.getCollection_type().equals("project")) {
                    AppointmentDetailActivity.start(mContext, data.getCollection_primary_id());
                } else if (data.getCollection_type().equals("news")) {
                    getNewsDetail(data.getCollection_primary_id());
                }
            }
        });

        return convertView;
    }

    /**
     * Each tap on a news item sends a new request. The screen opens only from the response
     * callback, so nothing happens until the server answers.
     */
    private void getNewsDetail(String news_id) {
        NewsDetailCondition condition = new NewsDetailCondition();
        // The credentials are read from SM's saved strings under the keys "Token" and "ID" and
        // sent along with the news id.
        condition.setToken(SM.spLoadString(mContext, "Token"));
        condition.setMember_id(SM.spLoadString(mContext, "ID"));
        condition.setNews_id(news_id);
        String data = JsonUtil.parse(condition);

        OkHttpUtils.postString()
                .url(ApiSite.news_info)
                .content(data)
                .build()
                .execute(mContext, true, new StringCallback() {
                    // A failed request leaves the user on this list with no message.
                    @Override
                    public void onError(Request request, Exception e) {
                        // request failures are ignored
                    }

                    @Override
                    public void onResponse(String data) {
                        // A malformed body or a missing field is caught and only printed. A status
                        // other than 1 opens nothing.
                        try {
                            NewsDetailRes newsDetailRes = JsonUtil.from(data, NewsDetailRes.class);
                            if (newsDetailRes.getStatus() == 1) {
                                NewsModel newsModel = newsDetailRes.getData();
                                // The page URL is commonUrl_pic followed by the relative
                                // news_html5_url. The title, share URL, id and collected flag are
                                // passed along with the fixed "详情页面" caption and a final argument
                                // of 2.
                                HtmlNewsActivity.start2(mContext, ApiSite.commonUrl_pic + newsModel.getNews_html5_url(), "详情页面", newsModel.getNews_title(), newsModel.getNews_share_url(), newsModel.getNews_id(), newsModel.isIs_collected(), 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    class ViewHolder {

        ImageView img_cover;
        TextView txt_title;
        TextView txt_info;


        ViewHolder(View view) {
            this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
            this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
            this.txt_info = ((TextView) view.findViewById(R.id.txt_info));
        }
    }
}
