/*
 * Shows a news list for one category, with a bar of category buttons above it. On creation it
 * builds the list, asks for the categories and asks for page 1 of category "1". When the
 * categories arrive, the first one is checked and its news is loaded. Each news request sends the
 * token, member ID, category and the adapter's current page, and that page counter decides whether
 * an answer replaces the list or extends it. Clicking a category resets the page to 1 before
 * fetching, and reaching the list's end fetches the next page of the current category.
 */
package com.fenraria.streetsport.activity.discover.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.NewsAdapter;
import com.fenraria.streetsport.bean.condition.NewsCondition;
import com.fenraria.streetsport.bean.model.NewaNavModel;
import com.fenraria.streetsport.bean.res.NewaNavRes;
import com.fenraria.streetsport.bean.res.NewsRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MyRadioButton;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NewsFragment  extends  Fragment{
	
	NewsAdapter adapter;
	ListViewWithAutoLoad  listView1;
	LinearLayout ly_scroll_news_type;
	/**
	 * Holds every button the category bar has built, so that a click can uncheck all of them.
	 */
	List<MyRadioButton> list_MyRadioButton=new ArrayList<MyRadioButton>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_news, container, false);
		initView(v);
		getNewsNav();
		getNews("1");
		return v;
	}

	public void initView(View v) {
		listView1 = (ListViewWithAutoLoad) v.findViewById(R.id.listView1);
		adapter=new NewsAdapter(getActivity(), new ArrayList<>());
		listView1.setAdapter(adapter);
		ly_scroll_news_type=(LinearLayout) v.findViewById(R.id.ly_scroll_news_type);
		listView1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				// The page moves on before the request, not on its answer: the tab's two first
				// loads (category "1" and the bar's first category) both ask for page 1.
				adapter.setPage(adapter.getPage()+1);
				getNews(nav_id);
			}
		});
	}
	/** The category whose news the list shows, and whose next page a scroll to the end asks for. */
	String nav_id="1";
	/**
	 * Records the category first, so later end-of-list loads follow it; the page sent is whatever
	 * the adapter holds at call time.
	 */
	private void getNews(final String nav_id) {
		
		this.nav_id=nav_id;
		NewsCondition  condition=new  NewsCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condition.setNav_id(nav_id);
		condition.setPage(adapter.getPage());
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.news_lists)
				.content(json).build()
				.execute(getActivity(), false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						
						try{
							
							System.out.println("===response=news==="+response);
							NewsRes res=JsonUtil.from(response, NewsRes.class);
							if (res.getStatus()==1) {
								
								// Page 1 replaces the rows and any later page appends to them; a
								// reply for page 3 with 14 items adds those after the existing
								// rows.
								if (adapter.getPage()==1) {
									adapter.setDatas(res.getData());
								}else {
									adapter.getDatas().addAll(res.getData());
								}
								adapter.notifyDataSetChanged();
								// Fewer than 14 items is treated as the last page: with 9 items
								// the footer goes and no further loads trigger, while with 14 or
								// more it stays so another page can be asked for.
								if(res.getData().size()<14){
									listView1.removeFootView();
								}else{
									listView1.showFootView();
								}
							}else {
								SM.toast(getActivity(), res.getMessage()+"");
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						
					}

				});
	
	}
	
	private void getNewsNav() {
		OkHttpUtils.postString().url(ApiSite.news_nav)
				.content("").build()
				.execute(getActivity(), false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						
					}

					@Override
					public void onResponse(String response) {
						
						try{
							
							System.out.println("===response===="+response);
							NewaNavRes res=JsonUtil.from(response, NewaNavRes.class);
							if (res.getStatus()==1) {
								// Clears any earlier buttons before building one per category in
								// the reply.
								ly_scroll_news_type.removeAllViews();
								for (int i = 0; i < res.getData().size(); i++) {
									View v= getActivity().getLayoutInflater().inflate(R.layout.view_radio_button, null);
									final MyRadioButton myRadioButton=(MyRadioButton) v.findViewById(R.id.radio0);
									final NewaNavModel data =res.getData().get(i);
									// The first category is checked and loaded straight away
									// without resetting the page, so its answer replaces the rows
									// only while the page is still 1.
									if (i==0) {
										myRadioButton.setChecked(true);
										getNews(data.getNav_id());
									}
									LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myRadioButton.getLayoutParams();
									// Each button gets an equal share of the screen width: on a
									// 1080-pixel screen with 4 categories, each is 270 wide.
									layoutParams.width =ScreenUtil.screenWidth/res.getData().size();
									myRadioButton.setLayoutParams(layoutParams);
									list_MyRadioButton.add(myRadioButton);
									myRadioButton.setText(data.getNav_name());
									myRadioButton.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View arg0) {
											
											// The page goes back to 1 before the request, so the
											// answer replaces the previous category's rows instead
											// of appending to them.
											adapter.setPage(1);
											getNews(data.getNav_id());
											// Unchecks every button and then checks this one, so
											// only one category shows as selected.
											for (int i = 0; i < list_MyRadioButton.size(); i++) {
												list_MyRadioButton.get(i).setChecked(false);
											}
											myRadioButton.setChecked(true);
										}
									});
									ly_scroll_news_type.addView(v);
								}
								
							}else {
								SM.toast(getActivity(), res.getMessage()+"");
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						
					}

				});
	
	}
}
