/*
 * Slides a list row sideways under a finger and snaps it open or shut. The list feeds every event
 * to onRequireTouchEvent. Drags change the view's own scroll position, kept between 0 and the
 * action area's width. A lift starts a Scroller animation that computeScroll plays frame by frame.
 * The listener hears a start on each touch and the end state on each lift.
 */
package com.fenraria.streetsport.view.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fenraria.streetsport.R;

/**
 * A list row that slides left to show its action area (the delete button and txt_captain). The
 * list (ListViewCompat) hands it the touches; the listener hears when it is open (2) or closed (0).
 */
public class SlideView extends LinearLayout {
    private LinearLayout mViewContent;
    private Scroller mScroller;
    private OnSlideListener mOnSlideListener;
    /** Width of the action area in dp; 0 means the row does not slide. */
    private int mHolderWidth = 120;
    private int mLastX = 0;
    private int mLastY = 0;

    public interface OnSlideListener {
        int SLIDE_STATUS_OFF = 0;
        int SLIDE_STATUS_START_SCROLL = 1;
        int SLIDE_STATUS_ON = 2;

        void onSlide(View view, int status);
    }

    public SlideView(Context context) {
        super(context);
        init();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(getContext(), R.layout.activity_listview_delete_slide_view_merge, this);
        // The merged layout holds view_content, where setContentView puts the row's own view.
        mViewContent = (LinearLayout) findViewById(R.id.view_content);
    }

    public void setContentView(View view) {
        mViewContent.addView(view);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    public void setmHolderWidth(int mHolderWidth) {
        this.mHolderWidth = mHolderWidth;
    }

    private int holderPixels() {
        // 120 dp at a density of 3 gives 360 px.
        return Math.round(mHolderWidth * getResources().getDisplayMetrics().density);
    }

    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap, so the finger takes the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // Only clearly sideways steps slide the row: a step 10 px down needs at least 20
                // px across.
                if (Math.abs(deltaX) >= Math.abs(deltaY) * 2) {
                    // Dragging left makes deltaX negative and raises scrollX. At 100, a step of
                    // -30 gives 130, held within 0 and holderPixels().
                    int newScrollX = Math.max(0, Math.min(holderPixels(), getScrollX() - deltaX));
                    scrollTo(newScrollX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only beyond three quarters: with 360 px the row must be scrolled past 270.
                boolean open = getScrollX() - holderPixels() * 0.75 > 0;
                smoothScrollTo(open ? holderPixels() : 0);
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this,
                            open ? OnSlideListener.SLIDE_STATUS_ON : OnSlideListener.SLIDE_STATUS_OFF);
                }
                break;
            default:
                break;
        }
        // Kept on every event, ACTION_DOWN included, so the first move measures from the touch
        // point.
        mLastX = x;
        mLastY = y;
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        // Takes 3 ms a pixel: snapping from 270 to 360 takes 270 ms.
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame until the Scroller finishes.
            postInvalidate();
        }
    }
}
