/*
 * Loads a local image file into an ImageView through Picasso, scaled to fit within the box given
 * at construction while keeping its aspect ratio.
 */
package com.zhy.utils;

import android.widget.ImageView;

import com.fenraria.streetsport.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows picture files of the device, decoded off the main thread to fit a given size (Picasso,
 * which also caches them and drops the load of a row that is reused meanwhile).
 */
public class SDCardImageLoader {
	private final int maxWidth;
	private final int maxHeight;

	public SDCardImageLoader(int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	public void loadImage(String path, ImageView imageView) {
		// The placeholder drawable shows until the file is decoded.
		Picasso.with(imageView.getContext()).load(new File(path))
				.resize(maxWidth, maxHeight).centerInside()
				.placeholder(R.drawable.pictures_no).into(imageView);
	}
}
