/*
 * Shows a paged list of games in an auto-loading list view. Creating the view builds the list with
 * an empty adapter and requests the first page; the list's footer callback requests each later
 * page. The adapter's page number is the shared state: it goes into each request and moves forward
 * only after a full page arrives, so the server reply decides whether loading continues.
 */
package com.fenraria.streetsport.activity.discover.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.GameAdapter;
import com.fenraria.streetsport.bean.condition.NewsCondition;
import com.fenraria.streetsport.bean.res.GameRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class GamesFragment extends Fragment
{

	GameAdapter adapter;
	ListViewWithAutoLoad listView1;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_game, container, false);
		initView(v);
		getGames();
		return v;
	}

	public void initView(View v)
	{
		listView1 = (ListViewWithAutoLoad) v.findViewById(R.id.listView1);
		// The adapter starts with an empty list and keeps the current page number that every
		// request reads.
		adapter = new GameAdapter(getActivity(), new ArrayList<>());
		listView1.setAdapter(adapter);
		listView1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener()
		{
			@Override
			public void callback()
			{
				// Requests whatever page the last full response moved the adapter to.
				getGames();
			}
		});
	}
	
	private void getGames()
	{
		final NewsCondition condition = new NewsCondition();
		condition.setPage(adapter.getPage());
		condition.setCompetition_type("1");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.competition_lists).content(json).build().execute(getActivity(), true, new StringCallback()
		{
			@Override
			public void onError(Request request, Exception e)
			{
				// The page number is left as it was, so the next footer trigger asks for the same
				// page again.
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response)
			{
				try
				{
					Dialog_WaitMsg.waitdialog_close();
					GameRes res = JsonUtil.from(response, GameRes.class);
					if (res.getStatus() == 1)
					{
						
						
						// The first page replaces the list, and later pages are appended to it.
						if (adapter.getPage() == 1)
						{
							adapter.setDatas(res.getData());
						}
						else
						{
							adapter.getDatas().addAll(res.getData());
						}
						adapter.notifyDataSetChanged();
						// 返回条数不足时移除底部加载视图
						if (res.getData().size() < 14)
						{
							listView1.removeFootView();
						}
						else
						{
							// A page of 14 or more items means more may follow. For example, page
							// 2 with 14 items makes the next request ask for page 3.
							listView1.showFootView();
							adapter.setPage(adapter.getPage() + 1);
						}
					}
					else
					{
						SM.toast(getActivity(), res.getMessage() + "");
					}
				}
				catch (Exception e)
				{
					// A reply that fails to parse leaves the list and the page unchanged.
					e.printStackTrace();
				}
			}
		});
	}
	

	

}
