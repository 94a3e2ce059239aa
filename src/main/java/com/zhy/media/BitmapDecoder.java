/*
 * Reads a picture's size first, without its pixels. It then picks the largest power-of-two sample
 * that still leaves the picture no smaller than the request, and decodes it for real with the same
 * options.
 */
package com.zhy.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenraria.streetsport.uikit.ScreenUtil;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes picture files no larger than they are needed: a large photo is read at a half, a
 * quarter... of its size, as long as it stays at least as large as asked on both sides.
 */
public class BitmapDecoder {

	/** The picture at path, sampled down towards the screen's size; null when it can't be read. */
	public static Bitmap decodeSampledForDisplay(String path) {
		return decodeSampled(path, ScreenUtil.screenWidth, ScreenUtil.screenHeight);
	}

	public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(path, options);
		// sides compared longer to longer, as a photo may lie across the screen
		int longer = Math.max(options.outWidth, options.outHeight);
		int shorter = Math.min(options.outWidth, options.outHeight);
		int reqLonger = Math.max(reqWidth, reqHeight);
		int reqShorter = Math.min(reqWidth, reqHeight);
		// Example: a 4000×3000 photo for a 1080×1920 screen. Halving gives 2000×1500, still large
		// enough; quartering gives 1000 < 1920, so sample is 2. The reqShorter > 0 test keeps a
		// zero request from halving without end.
		int sample = 1;
		while (reqShorter > 0 && longer / (sample * 2) >= reqLonger
				&& shorter / (sample * 2) >= reqShorter) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return decode(path, options);
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) {
		try (FileInputStream in = new FileInputStream(path)) {
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		}
	}
}
