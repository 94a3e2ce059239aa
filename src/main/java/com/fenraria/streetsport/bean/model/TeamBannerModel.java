/*
 * Holds one banner entry as five string fields with plain getters and setters. No method checks,
 * trims or converts a value.
 */
package com.fenraria.streetsport.bean.model;

public class TeamBannerModel {
 /**
  * Each field starts empty, so an entry that was only partly filled still returns "" instead of
  * null from every getter.
  */
 String adver_id = "";
 String adver_title = "";
 String adver_addtime = "";
 String adver_picture = "";
 String adver_link = "";
public String getAdver_id() {
	return adver_id;
}
public void setAdver_id(String adver_id) {
	this.adver_id = adver_id;
}
public String getAdver_title() {
	return adver_title;
}
public void setAdver_title(String adver_title) {
	this.adver_title = adver_title;
}
public String getAdver_addtime() {
	return adver_addtime;
}
public void setAdver_addtime(String adver_addtime) {
	this.adver_addtime = adver_addtime;
}
public String getAdver_picture() {
	return adver_picture;
}
public void setAdver_picture(String adver_picture) {
	this.adver_picture = adver_picture;
}
public String getAdver_link() {
	return adver_link;
}
public void setAdver_link(String adver_link) {
	this.adver_link = adver_link;
}
 
}
