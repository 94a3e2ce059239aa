/*
 * A ListView that passes every touch event to the SlideView of the last row pressed and adds a
 * footer that triggers "load more". That SlideView is read from the MessageItem at the touched
 * position. When scrolling stops with the last row visible, footViewListener fires once, and
 * isPass blocks repeats until setPass(true) or showFootView re-arms it. Optional listeners also
 * receive scroll-stop events and how much of the first row is visible. setAdapter runs
 * showFootView first, so the footer is added before the adapter is attached.
 */
package com.fenraria.streetsport.view.slideview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.MessageItem;

public class ListViewCompatAndLoadMore extends ListView {
    private static final String TAG = "ListViewCompat";
    private SlideView mFocusedItemView;

    private float mPrevY ;
    ScrollStopListener scrollStopListener;
    FootViewListener footViewListener;
    ScrollFirstViewListener scrollFirstViewListener;
    /**
     * Field initializers run after the super constructor, so this holds the context passed to the
     * constructor.
     */
    Context context = getContext();
    View view_footer;
    TextView ly_txt_load_end;
    /**
     * When false, reaching the bottom does not call footViewListener; showFootView sets it back to
     * true.
     */
    boolean isCheckBottom = true;
    int slid_distance = 0;
    boolean isFast = false,isPass = true;

	public View getView_footer() {
		return view_footer;
	}

	public void setView_footer(View view_footer) {
		this.view_footer = view_footer;
	}

	public boolean isCheckBottom() {
		return isCheckBottom;
	}

	public void setCheckBottom(boolean isCheckBottom) {
		this.isCheckBottom = isCheckBottom;
	}

	public interface FootViewListener {
        public void callback();
    }

    public void setFootViewListener(FootViewListener footViewListener) {
        this.footViewListener = footViewListener;
    }

    public interface ScrollStopListener {
        public void callback(boolean flag,boolean isFast);//判断是否滚动的标志
    }

    public void setScrollStopListener(ScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
    }
    public interface ScrollFirstViewListener{
    	public void callback(int firstVisibleHeight,int top);//真是可见时，可见头部
    }
    public void setScrollFirstViewListener(ScrollFirstViewListener scrollFirstViewListener){
    	this.scrollFirstViewListener = scrollFirstViewListener;
    }
    
    
    public ListViewCompatAndLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();   
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);  

        // A third of the screen width in pixels, for example 1080 / 3 = 360.
        slid_distance = dm.widthPixels/3;
    }

    //是否允许滑到底部时触发加载更多
    public void setPass(boolean isPass){
    	this.isPass = isPass;
    }

    //为true时使用加高的底部布局
    boolean isSpecial = false;
    public void setSpecial(boolean isSpecial){
    	this.isSpecial = isSpecial;
    }
    
    public void shrinkListItem(int position) {
        // getChildAt counts only attached child views, so the position is an index from the first
        // visible row, not an adapter position.
        View item = getChildAt(position);

        if (item != null) {
            try {
                ((SlideView) item).shrink();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            Log.e(TAG, "postion="+position);
            if (position != AdapterView.INVALID_POSITION) {
                // Adapter items must be MessageItem, or this cast throws. When the footer row is
                // pressed, mFocusedItemView keeps the row focused before.
                MessageItem data = (MessageItem) getItemAtPosition(position);
                // 底部视图没有数据
                if (data != null) {
                    mFocusedItemView = data.slideView;
                }
                Log.e(TAG, "FocusedItemView="+mFocusedItemView);
            }
            break;
        default:
            break;
        }
        
        // Every event in the gesture, not only ACTION_DOWN, goes to the focused row. It stays
        // focused until ACTION_DOWN lands on another data row.
        if (mFocusedItemView != null) {
            mFocusedItemView.onRequireTouchEvent(ev);
        }
        
        return super.onTouchEvent(ev);
    }

    
    @Override
    public void setAdapter(ListAdapter adapter){
    	showFootView();
        super.setAdapter(adapter);
    }
    
    public void showFootView(){
    	// Re-arms loading, because the scroll listener below clears isPass each time it fires.
    	isPass = true;
    	isCheckBottom = true;
    	 // Replaces any scroll listener set earlier, including one set through setOnScrollListener
    	 // by a caller.
    	 setOnScrollListener(new OnScrollListener() {
		        @Override
		        public void onScrollStateChanged(AbsListView view, int scrollState) {
		            // getCount includes the footer, so with 20 items the count is 21 and this
		            // fires once position 20, the footer, is visible when scrolling stops.
		            if (isPass && scrollState == OnScrollListener.SCROLL_STATE_IDLE && ((view.getLastVisiblePosition() == view.getCount() - 1)) && ListViewCompatAndLoadMore.this.isCheckBottom && footViewListener!=null) {
		                // Cleared before the callback so a later idle state at the bottom does not
		                // load again until re-armed.
		                isPass = false;
		                footViewListener.callback();
		            }
		            if(scrollStopListener!=null){
		            	// A state of 0 is SCROLL_STATE_IDLE, so the flag tells the listener
		            	// whether scrolling has stopped.
		            	scrollStopListener.callback(scrollState==0,isFast);
		            	if(scrollState==0)
		            		isFast = false;
		            }
		        }

		        @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		        	if(scrollFirstViewListener!=null){
		        		View c = view.getChildAt(0);
		        		if(c!=null){
		        			// For adapter row 0 with height 200, a top of -150 is past half,
		        			// giving callback(100, 50); a top of -50 gives callback(200, 0).
		        			if(view.getFirstVisiblePosition()==0){
			        			if(Math.abs(c.getTop())>c.getHeight()/2){
			        				scrollFirstViewListener.callback(c.getHeight()/2,Math.abs(c.getTop())-c.getHeight()/2);
			        			}else{
			        				scrollFirstViewListener.callback(c.getHeight(),0);
			        			}
			        		}else{
			        			// Once row 0 has scrolled away, both values are the height of the
			        			// first visible row.
			        			scrollFirstViewListener.callback(c.getHeight(),c.getHeight());
			        		}
		        		}
		        		
		        	}
		        }
		    });

    	 // Inflates the footer only once, so setSpecial must be called before setAdapter or
    	 // showFootView to take effect.
    	 if(getFooterViewsCount()==0){
	        if(isSpecial){
	        	 view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer_add50, null);
		         ly_txt_load_end = (TextView) view_footer.findViewById(R.id.ly_txt_load_end);
	        }else{
	        	 view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer, null);
		         ly_txt_load_end = (TextView) view_footer.findViewById(R.id.ly_txt_load_end);
	         }
	         addFooterView(view_footer);
	     }
    }
    public void setFootViewTxt(){
    	 // Null until showFootView has inflated a footer, in which case nothing changes.
    	 if(ly_txt_load_end!=null)
    		 ly_txt_load_end.setText("已经到最底了");
     }
    
    public void removeFootView(){
        // Removes the footer held in view_footer, which is the one showFootView added.
        if(getFooterViewsCount()>0){
			removeFooterView(view_footer);
			// After the footer is removed, reaching the bottom no longer triggers loading until
			// showFootView is called or isCheckBottom is set again.
			isCheckBottom = false;
        }
    }
}
