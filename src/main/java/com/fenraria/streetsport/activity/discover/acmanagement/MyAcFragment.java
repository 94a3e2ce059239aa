/*
 * Lists the activities the signed-in member manages, with pull-to-refresh, paged auto-loading, tap
 * to open details and long-press to delete. The page number lives in the adapter and is shared by
 * every path. Refresh and delete reset it to 1 before loading. getProjects sends that page, and
 * its response replaces the list on page 1 or appends to it on later pages. The page advances only
 * after a full page of 14 or more items, which also keeps the load-more footer visible. Token and
 * member ID are read from stored preferences for each request.
 */
package com.fenraria.streetsport.activity.discover.acmanagement;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.adapter.AcManagementAdapter;
import com.fenraria.streetsport.bean.condition.DeleteProjectCondition;
import com.fenraria.streetsport.bean.condition.ProjectMangetCondition;
import com.fenraria.streetsport.bean.model.MyProjectModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.MyProjectRes;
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

public class MyAcFragment extends Fragment {
    AcManagementAdapter adapter;
    MySwipeRefreshLayout ly_refresh;
    ListViewWithAutoLoad listViewWithAutoLoad1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_ac, container, false);
        initView(v);
        // The first load runs after initView, because getProjects reads the adapter's page and its
        // callbacks use ly_refresh and the list, all of which are set up there.
        getProjects();
        return v;
    }

    public void initView(View v) {
        listViewWithAutoLoad1 = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);
        adapter = new AcManagementAdapter(getActivity(), new ArrayList());
        listViewWithAutoLoad1.setAdapter(adapter);
        ly_refresh = (MySwipeRefreshLayout) v.findViewById(R.id.ly_refresh);
        ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the current list instead of
                // being appended to it.
                adapter.setPage(1);
                getProjects();
            }
        });
        listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                // Requests whatever page the adapter holds, which the last full response already
                // moved one page ahead.
                getProjects();
            }
        });
        listViewWithAutoLoad1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes straight into the adapter's data. Returning true consumes the
                // long press, so the item click below does not also open the detail screen.
                dialogDelete(((MyProjectModel) adapter.getDatas().get(position)).getPm_project_id());
                return true;
            }
        });
        listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                AppointmentDetailActivity.start(getActivity(),((MyProjectModel) adapter.getDatas().get(position)).getPm_project_id());
            }
        });
    }

    /**
     * Each call builds the request from the stored Token and ID, the fixed role id "1" and the
     * adapter's current page, then posts it as JSON to my_project_lists.
     */
    private void getProjects() {
        ProjectMangetCondition condition = new ProjectMangetCondition();
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        condition.setRole_id("1");
        condition.setPage(adapter.getPage());
        String json = JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.my_project_lists)
                .content(json)
                .build()
                .execute(getActivity(), true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                        // On failure the wait dialog is closed and the refresh spinner is stopped,
                        // so neither stays on screen; the page number is left unchanged.
                        ly_refresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped before parsing, so it stops even if parsing below
                        // throws.
                        ly_refresh.setRefreshing(false);
                        try {
                            System.out.println("====response======" + response);
                            MyProjectRes res = JsonUtil.from(response, MyProjectRes.class);
                            if (res.getStatus() == 1) {
                                if (adapter.getPage() == 1) {
                                    adapter.setDatas(res.getData());
                                } else {
                                    adapter.getDatas().addAll(res.getData());
                                }
                                adapter.notifyDataSetChanged();
                                // A short page means there is nothing more to load. For example,
                                // 14 items on page 2 show the footer and set the page to 3, while
                                // 9 items remove the footer and leave the page at 2.
                                if (res.getData().size() < 14) {
                                    listViewWithAutoLoad1.removeFootView();
                                } else {
                                    listViewWithAutoLoad1.showFootView();
                                    adapter.setPage(adapter.getPage() + 1);
                                }
                            } else {
                                // When the status is not 1, the footer is removed and the server's
                                // message is shown, and the existing list stays as it was.
                                listViewWithAutoLoad1.removeFootView();
                                SM.toast(getActivity(), res.getMessage() + "");
                            }
                        } catch (Exception e) {
                            // Any parse or data error is only printed, and the list keeps its
                            // previous contents.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //删除活动
    @SuppressLint("NewApi")
    public void dialogDelete(final String project_id) {
        // The two-argument theme constructor needs a newer API level, which is why NewApi lint is
        // suppressed on this method. The positive button dismisses the dialog and then deletes;
        // the negative button only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("确认删除该活动");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                deleteProject(project_id);
            }
        });
        builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the member's token, ID and the chosen project id to delete_project. On success the
     * whole list is reloaded from page 1.
     */
    private void deleteProject(String project_id) {
        DeleteProjectCondition condition = new DeleteProjectCondition();
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        condition.setProject_id(project_id);
        String json = JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.delete_project)
                .content(json)
                .build()
                .execute(getActivity(), false, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The wait dialog is closed first, so it closes even if parsing below
                            // fails.
                            Dialog_WaitMsg.waitdialog_close();
                            System.out.println("====response======" + response);
                            CommonRes res = JsonUtil.from(response, CommonRes.class);
                            if (res.getStatus() == 1) {
                                // Resetting to page 1 before reloading replaces the list, so the
                                // deleted item disappears instead of the new page being appended.
                                adapter.setPage(1);
                                getProjects();
                            }
                            // The server's message is shown whether or not the delete succeeded.
                            SM.toast(getActivity(), res.getMessage() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
