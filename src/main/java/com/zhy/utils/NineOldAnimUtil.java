/*
 * Plays a 150 ms scale bounce on a view through NineOldAndroids, animating X and Y together.
 */
package com.zhy.utils;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Small animations of the picker (NineOldAndroids).
 */
public class NineOldAnimUtil {

	/** A short bounce: the view grows past its size and settles back, as a tick is set. */
	public static void addAnimation(View view) {
		// The scale starts at half size, overshoots to 1.3 and settles at 1.0, so the view always
		// ends at its normal size.
		float[] values = { 0.5f, 0.8f, 1.1f, 1.3f, 1.2f, 1.1f, 1.0f };
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", values),
				ObjectAnimator.ofFloat(view, "scaleY", values));
		set.setDuration(150);
		set.start();
	}
}
