/*
 * Has one instance method and no fields, so callers create an instance and pass it a writable
 * path.
 */
package com.fenraria.streetsport.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture (a crop, say) to a file that can then be shown or uploaded.
 */
public class ImagetSaveUtil {

	/** Writes bitmap as a JPEG at full quality to path; a failure is only printed. */
	public void saveBitmapToJpegFile(Bitmap bitmap, String path) {
		// try-with-resources closes the stream even when compress throws, so no file handle stays
		// open.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
