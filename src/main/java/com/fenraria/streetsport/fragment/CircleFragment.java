/*
 * Shows a paged list of circle posts from the server, with pull-to-refresh and auto-load-more in a
 * ListViewWithAutoLoad. The HotCircleAdapter holds both the posts and the current page number:
 * getCircle sends that page with the stored token and member ID, page 1 replaces the list, later
 * pages are appended, and the page is advanced only when the server reports more. A public static
 * is_add flag makes onResume reload from page 1. deleteMyCircle removes a post on the server and
 * then drops it from the adapter by position.
 */
package com.fenraria.streetsport.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.circle.CreateArticalActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.adapter.HotCircleAdapter;
import com.fenraria.streetsport.bean.condition.AddLikeCondition;
import com.fenraria.streetsport.bean.condition.ListReqCondition;
import com.fenraria.streetsport.bean.res.CircleInfoRes;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class CircleFragment extends Fragment {

    ListViewWithAutoLoad lisetview;
    MySwipeRefreshLayout ly_refresh;
    HotCircleAdapter hotCircleAdapter;
    /**
     * Static, so it is shared by every instance; it is read and cleared in onResume and cleared
     * again in onCreateView.
     */
    public static boolean is_add = false;
    ImageView img_add_artical;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_circle, container, false);
        initView(v);

        // onResume runs after onCreateView, so clearing here stops a second fetch right after the
        // first load.
        is_add = false;
        // Only this first load shows the wait dialog; refreshes and load-more rely on the swipe
        // spinner or footer instead.
        getCircle(true);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(is_add) {
            // The page is reset before fetching so the response replaces the list rather than
            // being appended to it.
            hotCircleAdapter.setPage(1);
            getCircle(false);
        }
        // Cleared whether or not it was set, so each time the flag is set it causes exactly one
        // reload.
        is_add = false;
    }

    public void initView(View v)
    {

        ly_refresh = (MySwipeRefreshLayout)v.findViewById(R.id.ly_refresh);

        TextView txt_title=(TextView)v.findViewById(R.id.txt_title);



        img_add_artical=(ImageView)v.findViewById(R.id.img_add_artical);
        ImageView img_back=(ImageView)v.findViewById(R.id.img_back);
        TextView txt_go_project=(TextView)v.findViewById(R.id.txt_go_project);

        img_back.setVisibility(View.GONE);
        img_add_artical.setVisibility(View.VISIBLE);
        txt_title.setText("运动圈");

        txt_go_project.setVisibility(View.VISIBLE);
        txt_go_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppointmentActivity.start(getActivity(),"约他运动","1");
            }
        });

        // Starts empty and also carries the page counter that getCircle reads and advances.
        hotCircleAdapter = new HotCircleAdapter(getActivity(),new ArrayList<>());
        lisetview = (ListViewWithAutoLoad)v.findViewById(R.id.listViewWithAutoLoad1);
        lisetview.setAdapter(hotCircleAdapter);
        img_add_artical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored token equal to "no_value" sends the user to login instead of the create
                // screen.
                if(SM.spLoadString(getActivity(),"Token").equals("no_value"))
                {
                    SM.toast(getActivity(),"尚未登录，请先登录");
                    LoginActivity.start(getActivity());
                }else
                {
                    CreateArticalActivity.start(getActivity(),"",null);
                }


            }
        });
        ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the result replaces the list.
                hotCircleAdapter.setPage(1);
                getCircle(false);
            }
        });

        lisetview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                // No page change here: the page was already advanced by the last response that
                // reported more data.
                getCircle(false);
            }
        });






    }




    private void getCircle(boolean show_dialog)
    {

        ListReqCondition condition=new ListReqCondition();
        condition.setToken(SM.spLoadString(getActivity(),"Token"));
        condition.setMember_id(SM.spLoadString(getActivity(),"ID"));
        // The page number is sent as a string.
        condition.setPage(hotCircleAdapter.getPage()+"");
        String json=JsonUtil.parse(condition);



        // show_dialog decides whether a wait dialog appears; onError stops the spinner and closes
        // that dialog so neither stays on screen after a failed request.
        OkHttpUtils.postString().url(ApiSite.circle_post).content(json).build().execute(getActivity(), show_dialog,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ly_refresh.setRefreshing(false);
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Stopped before parsing, so the spinner ends even if parsing throws.
                    ly_refresh.setRefreshing(false);
                    System.out.println("=="+"response====="+response);
                    CircleInfoRes res=JsonUtil.from(response,CircleInfoRes.class);
                    if(res.getStatus()==1)
                    {
                        // Page 1 replaces the data; any later page is appended. For example, 10
                        // posts on page 1 followed by 10 on page 2 give 20 rows.
                        if(hotCircleAdapter.getPage()==1)
                        {
                            hotCircleAdapter.setDatas(res.getData());
                        }else
                        {
                            hotCircleAdapter.getDatas().addAll(res.getData());
                        }
                        hotCircleAdapter.notifyDataSetChanged();

                        // When more exist, the footer stays and the page is raised, e.g. from 2 to
                        // 3, so the next footer callback asks for page 3; otherwise the footer is
                        // removed and loading stops.
                        if(res.isNext())
                        {
                            lisetview.showFootView();
                            hotCircleAdapter.setPage(hotCircleAdapter.getPage()+1);
                        }else
                        {
                            lisetview.removeFootView();
                        }
                    }else
                    {
                        // A status other than 1 also removes the footer so auto-load does not
                        // retry endlessly, and shows the server message.
                        lisetview.removeFootView();
                        SM.toast(getActivity(),res.getMessage()+"");
                    }


                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * position must still point to the same row when the response arrives, since removal is by
     * index, not by post ID.
     */
    private void deleteMyCircle(String circle_post_id,final int position)
    {

        AddLikeCondition condition=new AddLikeCondition();
        condition.setToken(SM.spLoadString(getActivity(),"Token"));
        condition.setMember_id(SM.spLoadString(getActivity(),"ID"));
        condition.setCircle_post_id(circle_post_id);
        String json= JsonUtil.parse(condition);

        OkHttpUtils.postString().url(ApiSite.delete_circle_post).content(json).build().execute(getActivity(), true,new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    System.out.println("===="+"response======"+response);
                    CommonRes res=JsonUtil.from(response,CommonRes.class);
                    if(res.getStatus()==1)
                    {
                        // Removal happens only after the server reports status 1.
                        hotCircleAdapter.getDatas().remove(position);
                        hotCircleAdapter.notifyDataSetChanged();

                    }else
                    {
                        SM.toast(getActivity(),res.getMessage()+"");
                    }


                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }



}
