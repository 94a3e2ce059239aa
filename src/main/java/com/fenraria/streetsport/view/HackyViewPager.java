/*
 * Overrides only touch interception, and every other ViewPager behaviour is unchanged.
 */
package com.fenraria.streetsport.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for full-screen pictures: a second finger can make ViewPager throw
 * IllegalArgumentException ("pointerIndex out of range") while it intercepts touches; here that
 * gesture is only ignored.
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false leaves the event to the child view, so the picture under the finger
			// still gets the touch.
			return false;
		}
	}
}
