/*
 * Sorts FileInfo newest first: the arguments to Long.compare are swapped, so the larger
 * lastModified comes earlier.
 */
package com.zhy.utils;

import com.zhy.bean.FileInfo;

import java.util.Comparator;

/**
 * Orders files by modification time, newest first.
 */
public class FileComparator implements Comparator<FileInfo> {

	@Override
	public int compare(FileInfo lhs, FileInfo rhs) {
		return Long.compare(rhs.lastModified, lhs.lastModified);
	}
}
