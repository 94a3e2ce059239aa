/*
 * Swipe-to-refresh container that also reports large vertical swipes and stops claiming gestures
 * that move sideways. onInterceptTouchEvent stores the down position in mPrevX and mPrevY. On the
 * up event it compares the vertical travel with slid_distance to set isSlidUp and call
 * SlidVerticalListener. On horizontal moves past the touch slop it returns false early, so child
 * views keep horizontal scrolling. All other events go to SwipeRefreshLayout's own intercept
 * logic. The context must be an Activity, since the constructor reads the screen width through it.
 */
package com.fenraria.streetsport.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

	private float mPrevX;
	private float mPrevY;

	boolean isSlidUp = true;
	int slid_distance = 0;
	private int mTouchSlop;

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		//超过这个阈值的左右滑动不拦截
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 设置刷新时动画的颜色，可以设置4个
		setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		setSize(10);
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		slid_distance = dm.widthPixels/4;
	}

	public SlidVerticalListener getSlidVerticalListener() {
		return slidVerticalListener;
	}

	public void setSlidVerticalListener(
			SlidVerticalListener slidVerticalListener) {
		this.slidVerticalListener = slidVerticalListener;
	}

	SlidVerticalListener slidVerticalListener;

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean ret = false;
        switch (ev.getAction()){
        case MotionEvent.ACTION_DOWN:// 按下
        	try {
        		// Only the copy's coordinates are read, and they equal those of ev.
        		mPrevX = MotionEvent.obtain(ev).getX();                
                mPrevY = MotionEvent.obtain(ev).getY();
                break;
			} catch (Exception e) {
			}
        	// 出错时按抬起处理
        case MotionEvent.ACTION_UP://手指抬起
            // 上下滑动超过slid_distance时回调
            if (Math.abs(ev.getY() - mPrevY) > slid_distance) {
                // Screen y grows downward, so an up position above the down position is an upward
                // swipe. On a 1080 px screen the threshold is 270; down at 900 and up at 500 gives
                // a travel of 400, so isSlidUp becomes true.
                if (ev.getY() < mPrevY) {// 往上滑动
                	isSlidUp = true;
    			} else {// 往下滑动
    				isSlidUp = false;
    			}
    			//超过后监听器不为空才回调
                if (slidVerticalListener != null) {
                	slidVerticalListener.callback(isSlidUp);
    			}
            }
            break;
        case MotionEvent.ACTION_MOVE:
            final float xDiff = Math.abs(ev.getX() - mPrevX);
            if (xDiff > mTouchSlop) {
                // Returning false here skips super, so this event is not handed to the
                // pull-to-refresh intercept check.
                return ret;
            }
            break;
        }
        //交给父类处理下拉刷新
        ret = super.onInterceptTouchEvent(ev);
        return ret;
     }
	
    public interface SlidVerticalListener {
		void callback(boolean isSlidUp);
	}
}
