/*
 * Lists type "1" challenges from the challenge_lists endpoint, paged through the page number
 * stored in the adapter. onCreateView clears the "edit2" preference flag and loads the adapter's
 * current page. onResume reloads from page 1 only when that flag is true. Pull-to-refresh also
 * restarts at page 1, while the footer callback fetches the next page, which getChallenge advanced
 * after the last full response.
 */
package com.fenraria.streetsport.activity.own.mychallenge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.MyChallengeAdapter;
import com.fenraria.streetsport.bean.condition.GetChallengeCondition;
import com.fenraria.streetsport.bean.res.GetChallengeRes;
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

public class MeToHeChallengeFragment extends Fragment {

    MySwipeRefreshLayout ly_refresh;
    ListViewWithAutoLoad listViewWithAutoLoad1;
    /**
     * Page state lives here; each request reads it and each full response increments it.
     */
    MyChallengeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_ac, container, false);
        initView(v);
        // Reset before loading so the onResume that follows does not fetch the first page twice.
        SM.spSaveBoolean(getActivity(), "edit2", false);
        getChallenge();
        return v;
    }
    
    public void initView(View v) {

        ly_refresh = (MySwipeRefreshLayout)v.findViewById(R.id.ly_refresh);
        listViewWithAutoLoad1 = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);

        // Type "1" matches the challenge_type posted by getChallenge.
        adapter = new MyChallengeAdapter(getActivity(),new ArrayList<>(),"1");
        listViewWithAutoLoad1.setAdapter(adapter);

        listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {

            @Override
            public void callback() {
                getChallenge();
            }
        });

        ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Page 1 makes the next response overwrite the rows instead of adding to them.
                adapter.setPage(1);
                getChallenge();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SM.spLoadBoolean(getActivity(), "edit2")) {
            // Cleared before reloading so one set flag causes one reload.
            SM.spSaveBoolean(getActivity(), "edit2", false);
            adapter.setPage(1);
            getChallenge();
        }
    }

    private void getChallenge() {
        GetChallengeCondition condition = new GetChallengeCondition();
        condition.setToken(SM.spLoadString(getActivity(),"Token"));
        condition.setMember_id(SM.spLoadString(getActivity(),"ID"));
        condition.setChallenge_type("1");
        condition.setPage(adapter.getPage());

        String json = JsonUtil.parse(condition);

        OkHttpUtils
                .postString()
                .url(ApiSite.challenge_lists)
                .content(json).build()
                .execute(getActivity(), true,new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only the dialog and spinner are reset; rows and page are untouched, so
                        // the same page is asked for again next time.
                        Dialog_WaitMsg.waitdialog_close();
                        ly_refresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("===response====="+response);
                        try {
                        // Runs first so the spinner stops even if the JSON parsing below throws.
                        ly_refresh.setRefreshing(false);
                        GetChallengeRes res = JsonUtil.from(response,GetChallengeRes.class);
                        if (res.getStatus() == 1){

                            // Chooses by the page held now: 1 overwrites the list, 2 or more adds
                            // to it.
                            if ( adapter.getPage() == 1){
                                adapter.setDatas(res.getChallenge_lists());
                            }else {
                                adapter.getDatas().addAll(res.getChallenge_lists());
                            }
                            adapter.notifyDataSetChanged();

                            // a short page means there is nothing more to load
                            if (res.getChallenge_lists().size() < 14) {
                                listViewWithAutoLoad1.removeFootView();
                            } else {
                               listViewWithAutoLoad1.showFootView();
                                adapter.setPage(adapter.getPage()+1);
                            }
                        }else{
                            // A failure status hides the footer so no more pages are requested,
                            // then shows the server's message; a null message prints as "null".
                            listViewWithAutoLoad1.removeFootView();
                            SM.toast(getActivity(), ""+res.getMessage());
                        }
                        } catch (Exception e) {
                            // Any exception here, such as bad JSON, is only printed; the user sees
                            // no message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
