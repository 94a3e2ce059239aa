/*
 * Shows the projects the signed-in member takes part in, loaded from the server one page at a
 * time. onCreateView builds the list and its adapter through initView, then asks for the first
 * page with getProjects, and the list's footer callback asks for each later page. The adapter's
 * page number is the shared state: getProjects sends it, and a successful response either replaces
 * the data (page 1) or appends to it. The page only advances when a full page comes back. Tapping
 * a row opens the detail screen for that row's project id.
 */
package com.fenraria.streetsport.activity.discover.acmanagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.adapter.AcManagementAdapter;
import com.fenraria.streetsport.bean.condition.ProjectMangetCondition;
import com.fenraria.streetsport.bean.model.MyProjectModel;
import com.fenraria.streetsport.bean.res.MyProjectRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 我参与的
 *
 */
public class MyInjoinAcFragment extends Fragment  {

    ListViewWithAutoLoad listViewWithAutoLoad1;

    AcManagementAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_ac, container, false);
        initView(v);
        // This must follow initView, because getProjects reads the page from the adapter and its
        // callback writes to the list view; both are only assigned in initView.
        getProjects();
        return v;
    }


    public void initView(View v) {
        listViewWithAutoLoad1 = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);
        adapter = new AcManagementAdapter(getActivity(), new ArrayList<MyProjectModel>());
        listViewWithAutoLoad1.setAdapter(adapter);
        listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getProjects();
            }
        });

        listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The list has no header view, so the click position indexes the adapter's data
                // directly.
                AppointmentDetailActivity.start(getActivity(),adapter.getDatas().get(position).getPm_project_id());
            }
        });

    }

    private void getProjects() {
        ProjectMangetCondition condition=new ProjectMangetCondition();
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        // The role is sent as the fixed value "0"; token and member id come from the values stored
        // under "Token" and "ID".
        condition.setRole_id("0");
        condition.setPage(adapter.getPage());
        String json= JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.my_project_lists).content(json).build().execute(getActivity(),false, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // An error only closes the wait dialog and leaves the page as it was, so the next
                // footer callback asks for the same page again.
                Dialog_WaitMsg.waitdialog_close();
            }

            @Override
            public void onResponse(String response) {
                try {
                    MyProjectRes res = JsonUtil.from(response, MyProjectRes.class);
                    if (res.getStatus() == 1) {
                        if (adapter.getPage() == 1) {
                            adapter.setDatas(res.getData());
                        } else {
                            adapter.getDatas().addAll(res.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // A response with fewer than 14 items is treated as the last page. For
                        // example, if page 1 returns 14 items, the footer stays and the page
                        // becomes 2. If page 2 then returns 5, they are appended, the footer is
                        // removed and the page stays 2.
                        if (res.getData().size() < 14) {
                            //隐藏加载更多
                            listViewWithAutoLoad1.removeFootView();
                        } else {
                            //展示加载更多
                            listViewWithAutoLoad1.showFootView();
                            adapter.setPage(adapter.getPage() + 1);
                        }
                    } else {
                        // A non-success status removes the footer, so no further pages are
                        // requested, and shows the server message; "+ """ turns a null message
                        // into the text "null".
                        listViewWithAutoLoad1.removeFootView();
                        SM.toast(getActivity(), res.getMessage() + "");
                    }
                } catch (Exception e) {
                    // Parse failures, or a null data list, end here and leave the list unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

}
