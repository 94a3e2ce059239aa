/*
 * Describes a picture folder. Its shown name is derived from the path and is never set on its own.
 */
package com.zhy.bean;

/**
 * A folder that holds pictures: its path, its last part as the name shown, the picture that
 * stands for it and how many pictures it holds.
 */
public class ImageFloder {
	private String dir;
	private String name;
	private String firstImagePath;
	private int count;

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
		// Takes the part after the last slash: "/sdcard/DCIM/Camera" gives "Camera", a path
		// without a slash gives itself, and one ending in a slash gives "".
		this.name = dir.substring(dir.lastIndexOf("/") + 1);
	}

	public String getName() {
		return name;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
