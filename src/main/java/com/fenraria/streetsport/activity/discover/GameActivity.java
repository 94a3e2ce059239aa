/*
 * Shows the points-competition list, fetched page by page from competition_lists with competition
 * type "2" and extended whenever the list's footer asks for more. onCreate builds the list and its
 * footer callback, then requests the first page. Each successful response either replaces or
 * extends the adapter data and decides whether another page exists. The adapter's page number is
 * read when the request is built and advanced by the response handler. initHeadView and
 * initBannerValue set up a 16:9 image pager with four indicator dots and a red dot that follows
 * the selected page.
 */
package com.fenraria.streetsport.activity.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.GameAdapter;
import com.fenraria.streetsport.adapter.ImagePageAdapter;
import com.fenraria.streetsport.bean.condition.NewsCondition;
import com.fenraria.streetsport.bean.res.GameRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class GameActivity extends BaseActivity {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	GameAdapter adapter;
	RelativeLayout ly_banner;
	ViewPager mTopViewPage;
	/**
	 * Horizontal distance in pixels between two neighbouring indicator dots. It stays 0 until the
	 * first layout pass measures it.
	 */
	private int mPointWidth;
    private View mRedPoint;
    LinearLayout mIndicatorLayout;
    
    
	public static void start(Context mContext){
    	Intent intent=new Intent(mContext,GameActivity.class);			
		mContext.startActivity(intent);
	  	((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_game);
		super.onCreate(savedInstanceState);
		initView();
		getGames();
	}

	@Override
	public void initView() {
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText("积分赛场");
		
		listViewWithAutoLoad1=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad1);
		adapter=new GameAdapter(GameActivity.this,new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
		// Reaching the footer requests the page number the adapter currently holds, which the
		// previous successful response has already advanced.
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			
			@Override
			public void callback() {
				getGames();
			}
		});
	}
	
	public void initHeadView() {
		 View headview = getLayoutInflater().inflate(R.layout.headview_near_game,null);
		 listViewWithAutoLoad1.addHeaderView(headview);
		     
			ly_banner=(RelativeLayout)findViewById(R.id.ly_banner);
			mRedPoint = (View) findViewById(R.id.view_red_point);
			mIndicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
			LinearLayout.LayoutParams para=(LinearLayout.LayoutParams)ly_banner.getLayoutParams();
			para.height=ScreenUtil.screenWidth*9/16;
			ly_banner.setLayoutParams(para);
			
			mTopViewPage=(ViewPager)findViewById(R.id.topViewPage);
	        ImagePageAdapter adapter_pager=new ImagePageAdapter(this);
			mTopViewPage.setAdapter(adapter_pager);
			
			// This replaces the adapter set in initView with a new, empty one, so its page number
			// and data start over.
			adapter=new GameAdapter(GameActivity.this,new ArrayList<>());
			listViewWithAutoLoad1.setAdapter(adapter);
			
			initBannerValue();
	}

	public void initBannerValue() {
		mIndicatorLayout.removeAllViews();
        // Four dots are added here, one per banner page.
        for (int i = 0; i < 4; i++) {// 循环加入点
          View point = getLayoutInflater().inflate(R.layout.view_tip_point, null);
          mIndicatorLayout.addView(point);
        }
        
        ViewTreeObserver viewTreeObserver = mIndicatorLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {// 视图树观察者, 帮助我们获取view对象的坐标
          @Override
          public void onGlobalLayout() {
            try {
            // The listener removes itself on its first call, so the dot spacing is measured once,
            // after the dots have real positions. The catch covers a layout with fewer than two
            // children, where getChildAt(1) returns null.
            mIndicatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            mPointWidth = mIndicatorLayout.getChildAt(1).getLeft() - mIndicatorLayout.getChildAt(0).getLeft();// 获取到了两个点的距离
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        mTopViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {//当页面被选中的时候
		          RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRedPoint.getLayoutParams());
		          // The red dot is moved by whole dot spacings. With dots 20 px apart, selecting
		          // page 3 gives a left margin of 60. A selection made before the first layout
		          // leaves the margin at 0.
		          params.leftMargin = mPointWidth * position;
		          mRedPoint.setLayoutParams(params);
		      //给左边的marginleft赋值
		          
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
        });
	
	}	
	
	private void getGames(){
	    NewsCondition condition=new NewsCondition();
	    condition.setCompetition_type("2");//1:近期赛事  2:积分赛场 3:我的赛事（只在赛事模块才会用到）
	    // The page sent is whatever the adapter holds at call time. The response handler below
	    // advances it only after a full page.
	    condition.setPage(adapter.getPage());
	    
		String json=JsonUtil.parse(condition);
		// The true argument is the same flag HuodongDetailActivity passes as show_dialog. onError
		// only closes the wait dialog, so the page number stays put and the same page is asked for
		// next time.
		OkHttpUtils.postString().url(ApiSite.competition_lists).content(json).build().execute(GameActivity.this,true,new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
			}
			@Override
			public void onResponse(String response) {
				try {
				System.out.println("===response==game=="+response);
				GameRes res=JsonUtil.from(response,GameRes.class);
				if(res.getStatus()==1){
					// Page 1 replaces the adapter's data outright. Later pages are appended to the
					// list it already holds.
					if(adapter.getPage()==1){
						adapter.setDatas(res.getData());
					}else{
						adapter.getDatas().addAll(res.getData());
					}
					
					adapter.notifyDataSetChanged();
					// A page of 14 items counts as full. For example, 14 items on page 1 keep the
					// footer and move the page to 2, while 13 items remove the footer and leave
					// the page unchanged, which ends further loading.
					if(res.getData().size()<14){
						listViewWithAutoLoad1.removeFootView();
					}else{
						listViewWithAutoLoad1.showFootView();
						adapter.setPage(adapter.getPage()+1);
					}
				}else{
					// Any status other than 1 shows the server's message as a toast, and the list
					// is left as it was.
					SM.toast(GameActivity.this,""+res.getMessage());
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }

}
