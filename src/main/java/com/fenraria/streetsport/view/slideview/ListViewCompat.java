/*
 * Routes each touch of a gesture to the SlideView of the row where the gesture began, while the
 * list still scrolls as usual. The row is chosen once, on ACTION_DOWN, and is kept in
 * mFocusedItemView for the moves and the lift that follow.
 */
package com.fenraria.streetsport.view.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenraria.streetsport.bean.MessageItem;

/**
 * ListView whose rows are SlideViews: a gesture's touches go to the row it started on (its
 * MessageItem's slideView). ListViewCompatAndLoadMore is the same with a load-more footer.
 */
public class ListViewCompat extends ListView {
    private SlideView mFocusedItemView;

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != AdapterView.INVALID_POSITION) {
                Object data = getItemAtPosition(position);
                // Rows whose item is not a MessageItem, such as a footer, clear the focus, so
                // nothing is forwarded for them.
                mFocusedItemView = data instanceof MessageItem ? ((MessageItem) data).slideView : null;
            }
        }
        if (mFocusedItemView != null) {
            mFocusedItemView.onRequireTouchEvent(event);
        }
        // Forwarding never consumes the event; the list gets it too.
        return super.onTouchEvent(event);
    }
}
