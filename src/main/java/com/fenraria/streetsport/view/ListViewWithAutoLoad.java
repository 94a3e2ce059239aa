/*
 * Extends ListView with pull-up paging. It adds a footer view automatically and fires a load-more
 * callback when the list comes to rest on its last row, plus optional callbacks for scroll stop
 * and for the first row's offset. setAdapter and showFootView install one OnScrollListener that
 * reads the shared flags isPass, isCheckBottom and isFast. The caller must re-open loading with
 * setPass(true) after each load finishes, and may switch paging off with removeFootView or
 * setCheckBottom(false). setFootViewTxt changes the footer's message, for example once no more
 * data remains. The view must be inflated with an Activity context, because the constructor reads
 * screen metrics through it.
 */
package com.fenraria.streetsport.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;

/**
 * 上拉加载控件
 */
public class ListViewWithAutoLoad extends ListView{
    
    /**
     * Assigned after the super constructor returns, so it is already set when the constructor body
     * casts it to Activity.
     */
    Context context = getContext();
    //是否在底部，做边界检查的
    boolean isCheckBottom = true;
    FootViewListener footViewListener;
    ScrollStopListener scrollStopListener;
    ScrollFirstViewListener scrollFirstViewListener;
    /**
     * Message TextView inside the footer; it stays null until showFootView first inflates the
     * footer, which is why setFootViewTxt checks it.
     */
    TextView ly_txt_load_end;
    View view_footer;
    private float mPrevY;
    
    // 屏幕宽度的1/3
    int slid_distance  = 0;
    
    public View getView_footer() {
        return view_footer;
    }

    public void setView_footer(View view_footer) {
        this.view_footer = view_footer;
    }
    
    /**
     * 是否在最底部，是的话，再进行加载，做边界检查的
     */
    public boolean isCheckBottom() {
        return isCheckBottom;
    }

    public void setCheckBottom(boolean isCheckBottom) {
        this.isCheckBottom = isCheckBottom;
    }

    /**
     * 滚动到底部时加载更多的回调
     */
    public void setFootViewListener(FootViewListener footViewListener) {
        this.footViewListener = footViewListener;
    }
    
    /**
     * 滚动是否停止
     */
    public void setScrollStopListener(ScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
    }
    
    /**
     * 列表第一个可见View的滚动距离
     */
    public void setScrollFirstViewListener(ScrollFirstViewListener scrollFirstViewListener) {
        this.scrollFirstViewListener = scrollFirstViewListener;
    }

    public interface FootViewListener{
        void callback();
    }
    
    public interface ScrollStopListener{
        void callback(boolean isIdle, boolean isFast);
    }
    
    public interface ScrollFirstViewListener{
        void callback(int index, int index2);
    }
    
    //加载更多是否放行
    boolean isPass = true;
    /**
     * Passed to ScrollStopListener with each state change and reset to false once scrolling goes
     * idle.
     */
    boolean isFast         = false;
    /**
     * Chooses the footer layout but is read only when the footer is first inflated, so set it
     * before setAdapter or the first showFootView.
     */
    boolean isSpecial      = false;
    //加载更多是否放行
    public void setPass(boolean isPass){
        // Callers pass true after a load completes; until then the load-more callback stays
        // suppressed, because the scroll listener cleared this flag when it fired.
        this.isPass = isPass;
    }

    //是否加50个px
    public void setSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }
    
    public ListViewWithAutoLoad(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen gives 360.
        slid_distance = dm.widthPixels / 3;
    }

    @Override
    public void setScrollbarFadingEnabled(boolean fadeScrollbars) {
        // Ignores the argument, so scrollbars stay visible whatever callers request.
        super.setScrollbarFadingEnabled(false);//滚动条不自动隐藏
    }

    //设置adapter前先加上底部view
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Footer views added before setAdapter are included in the adapter the list wraps around
        // the caller's adapter.
        showFootView();
        super.setAdapter(adapter);
    }

    /**
     * 显示listview自动加载的底部view
     */
    public void showFootView(){

        // Every call replaces the scroll listener and re-opens loading, so calling this again
        // resets the in-flight guard and turns the bottom check on again.
        isPass = true;
        isCheckBottom = true;
        // Replaces any listener set earlier through setOnScrollListener, including one set by
        // outside code.
        setOnScrollListener(new OnScrollListener() {
        	@Override
        	public void onScrollStateChanged(AbsListView view, int scrollState) {
                //此处内部实现要做的是,初始化状态,判断是否最底部,是就加载
                if (isPass && scrollState == OnScrollListener.SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount()-1 && isCheckBottom) {
                    //是否底部检查，翻页是要TRUE，新加载是要False的
                    if (footViewListener != null) {
                        // getCount includes the footer, so the bottom test passes only once the
                        // footer row is on screen; clearing the flag before the callback stops
                        // repeated idle states at the bottom from requesting the same page twice.
                        isPass = false;//加载中
                        footViewListener.callback();
                    }
                }
                
                if (scrollStopListener != null) {
                    // scrollState 0 is SCROLL_STATE_IDLE, so the first argument is true only when
                    // scrolling stops.
                    scrollStopListener.callback((scrollState == 0), isFast);
                    if (0 == scrollState) {
                        isFast = false;
                    }
                }
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            		int totalItemCount) {
            	if (scrollFirstViewListener != null) {
    		        // Child 0 is the topmost on-screen row, not adapter item 0; with no children
    		        // laid out yet there is nothing to report.
    		        View c = view.getChildAt(0);
    		        if (c == null) {
    					return;
    				}
    		
    		        if (view.getFirstVisiblePosition() == 0) {
    		        	// While row 0 is first visible, the second value grows with how far the
    		        	// row has scrolled past half its height. For a 200 px row at top -150, 150
    		        	// > 100 gives callback(100, 50); at top -60 it gives callback(200, 0).
    		        	if (Math.abs(c.getTop()) > c.getHeight()/2) {
    		        		scrollFirstViewListener.callback(c.getHeight()/2, Math.abs(c.getTop()) - c.getHeight()/2);
    					}else{
    						scrollFirstViewListener.callback(c.getHeight(), 0);
    					}
    		        }else {
    		        	// Once row 0 has left the screen, both values are the current first
    		        	// child's height.
    		        	scrollFirstViewListener.callback(c.getHeight(), c.getHeight());
    				}
    			}
            }
        });
        
        //没有底部试图时，初始化
        if (getFooterViewsCount() == 0) {
        	if (isSpecial) {//需要50个px
        		view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer_add50, null);
        		ly_txt_load_end = (TextView) view_footer.findViewById(R.id.ly_txt_load_end);
			}else {
	            view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer, null);
	            ly_txt_load_end = (TextView) view_footer.findViewById(R.id.ly_txt_load_end);
			}
            // Added once; later showFootView calls see a footer count above zero and keep the
            // existing view and its text.
            addFooterView(view_footer);
        }
    }
    
    public void setFootViewTxt(String tip_message) {
    	if (ly_txt_load_end != null) {
    		// An empty message shows the default end-of-list text; a null message throws from
    		// equals.
    		if (tip_message.equals("")) {
    			ly_txt_load_end.setText("已经到最底了");
			}else {
				ly_txt_load_end.setText(tip_message);
			}
		}
	}
    
    public void removeFootView() {
        if (getFooterViewsCount() > 0){
            removeFooterView(view_footer);
            // Bottom loading stays off after removal until showFootView or setCheckBottom(true)
            // is called.
            isCheckBottom = false;
        }
    }
}
