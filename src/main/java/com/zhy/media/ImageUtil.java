/*
 * Prepares pictures for upload. It decodes them small, scales the longer side to 720, turns them
 * upright from their EXIF data and writes a JPEG copy to the temp folder.
 */
package com.zhy.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.fenraria.streetsport.uikit.MyUIKit;
import com.fenraria.streetsport.util.SM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures made ready for showing and for upload.
 */
public class ImageUtil {
	/** Longer side, in pixels, and JPEG quality of the copies that are uploaded. */
	private static final int MAX_UPLOAD_SIDE = 720;
	private static final int UPLOAD_QUALITY = 60;

	/**
	 * A copy of imageFile for upload: upright, at most 720 pixels on its longer side, a JPEG of
	 * quality 60 in the temp folder, named by the MD5 of the original's path. Null when
	 * extension (the original's) is not a picture's, jpg, jpeg or png, or when the file can't be
	 * read or the copy written.
	 */
	public static File getScaledImageFileWithMD5(File imageFile, String extension) {
		if (!extension.toLowerCase().matches("jpe?g|png")) {
			return null;
		}
		String path = imageFile.getPath();
		// Sampling keeps both sides at least 720, so the exact scale below only shrinks. A
		// 4000×3000 photo is read at a quarter, 1000×750, then scaled by 0.72 to 720×540.
		Bitmap bitmap = BitmapDecoder.decodeSampled(path, MAX_UPLOAD_SIDE, MAX_UPLOAD_SIDE);
		if (bitmap == null) {
			return null;
		}
		float scale = (float) MAX_UPLOAD_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (scale < 1) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		// The turn is read from the original file, because the decoded bitmap carries no EXIF
		// data. Done after scaling, it works on the small bitmap.
		bitmap = rotateBitmapInNeeded(path, bitmap);
		File copy = new File(StorageUtil.getWritePath(MyUIKit.getContext(),
				SM.getMD5(imageFile.getAbsolutePath()) + ".jpg", StorageType.TYPE_TEMP));
		// try-with-resources closes the stream whether the write succeeds or throws.
		try (FileOutputStream out = new FileOutputStream(copy)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, out);
			return copy;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** src turned as the EXIF orientation of the file at path asks (a camera's photo held sideways). */
	public static Bitmap rotateBitmapInNeeded(String path, Bitmap src) {
		if (src == null) {
			return null;
		}
		int orientation;
		try {
			orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			return src;
		}
		Matrix matrix = new Matrix();
		// Flipped and all other orientations leave the picture as it is.
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			matrix.postRotate(90);
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			matrix.postRotate(180);
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			matrix.postRotate(270);
		} else {
			return src;
		}
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
}
