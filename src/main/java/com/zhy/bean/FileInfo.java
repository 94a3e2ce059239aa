/*
 * Plain holder of a picture file's name, path and modification time.
 */
package com.zhy.bean;

/**
 * One picture file of a folder, as the picker lists it.
 */
public class FileInfo {
	public String name;
	public String path;
	public long lastModified;

	public String getName() {
		return name;
	}
}
