package com.zhy.imageview;

/**
 * 实现手势操作
 * */
public interface ImageGestureListener {

	/** 手指向下滑动 */
	void onImageGestureFlingDown();

	/** 单击 */
	void onImageGestureSingleTapConfirmed();
	
	/**
	 * 长按
	 */
	void onImageGestureLongPress();
}
