/*
 * Shows a paged list of training items fetched from the server. onCreateView inflates the layout,
 * wires the adapter and the footer-load listener, then requests a page; each footer callback
 * requests again. The adapter holds the page counter, which getTrain reads and onResponse
 * advances.
 */
package com.fenraria.streetsport.activity.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.TrainningAdapter;
import com.fenraria.streetsport.bean.condition.NewsCondition;
import com.fenraria.streetsport.bean.res.TrainRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class TrainningFragment extends Fragment {
	ListViewWithAutoLoad listView1;
	TrainningAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_game, container, false);
		initView(v);
		getTrain();
		return v;
	}

	public void initView(View v) {
		listView1=(ListViewWithAutoLoad)v.findViewById(R.id.listView1);
		
		// The adapter starts empty and also stores the current page number.
		adapter=new TrainningAdapter(getActivity(),new ArrayList<>());
		listView1.setAdapter(adapter);
		listView1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				getTrain();
			}
		});
	}
	
	private void getTrain(){
	    NewsCondition condition=new NewsCondition();
	    // The page is read from the adapter, so each request uses the counter as onResponse last
	    // left it.
	    condition.setPage(adapter.getPage());
	    
		String json=JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.discover_train_lists).content(json).build().execute(getActivity(),false,new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
			}
			@Override
			public void onResponse(String response) {
				try {
				System.out.println("===response===="+response);
				TrainRes res=JsonUtil.from(response,TrainRes.class);
				if(res.getStatus()==1){
					// On page 1 the list is replaced, and later pages are appended.
					if(adapter.getPage()==1){
						adapter.setDatas(res.getData());
					}else{
						adapter.getDatas().addAll(res.getData());
					}
					
					adapter.notifyDataSetChanged();
					// Fewer than 14 items counts as the last page, so the footer goes and the
					// counter stays; 14 items shows the footer and moves page 1 to 2.
					if(res.getData().size()<14){
						listView1.removeFootView();
					}else{
						listView1.showFootView();
						adapter.setPage(adapter.getPage()+1);
					}
				}else{
					SM.toast(getActivity(),""+res.getMessage());
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }
}
