/*
 * Splits off file name extensions.
 */
package com.zhy.media;

/**
 * File name helpers.
 */
public class FileUtil {

	/** The text after the last dot of the name, e.g. "jpg" for "a/b.jpg"; "" when there is none. */
	public static String getExtensionName(String filename) {
		int dot = filename.lastIndexOf('.');
		// A dot in a folder name, as in "a.b/c", lies before the last slash and yields "".
		return dot > filename.lastIndexOf('/') ? filename.substring(dot + 1) : "";
	}
}
