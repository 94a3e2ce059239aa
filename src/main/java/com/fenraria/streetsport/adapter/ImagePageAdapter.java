/*
 * Serves a ViewPager with four fixed pages, each an ImageView showing the placeholder drawable.
 * The views are built once in the constructor, and the same instances are added and removed as
 * pages come and go.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenraria.streetsport.R;

/**
 * A banner of four fixed pictures, one for each of the four dots its host draws.
 */
public class ImagePageAdapter extends PagerAdapter {
	/**
	 * The array length is the page count that getCount reports.
	 */
	ImageView[] images = new ImageView[4];

	public ImagePageAdapter(Context context) {
		for (int i = 0; i < images.length; i++) {
			images[i] = new ImageView(context);
			images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
			images[i].setImageResource(R.drawable.pictures_no);
		}
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity comparison matches
		// them.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so destroyItem removing it is what lets this same
		// instance be added again when the page returns.
		container.addView(images[position]);
		return images[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(images[position]);
	}
}
