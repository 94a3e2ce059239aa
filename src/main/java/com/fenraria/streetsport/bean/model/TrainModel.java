/*
 * Describes one training item as seven string fields with plain getters and setters. Every field
 * starts empty, and no value is derived from another.
 */
package com.fenraria.streetsport.bean.model;

public class TrainModel {
	String train_id = "";
	String train_title = "";
	String train_addtime = "";
	/**
	 * A second time field, separate from train_addtime. Setting train_addtime does not update it,
	 * so the caller fills both.
	 */
	String train_addtime_str = "";
	String train_thumb = "";
	/**
	 * The share link and the page link are kept separately and returned unchanged. Neither is
	 * checked for being a well-formed URL.
	 */
	String train_share_url = "";
	String train_html5_url = "";

	public String getTrain_share_url() {
		return train_share_url;
	}

	public void setTrain_share_url(String train_share_url) {
		this.train_share_url = train_share_url;
	}

	public String getTrain_html5_url() {
		return train_html5_url;
	}

	public void setTrain_html5_url(String train_html5_url) {
		this.train_html5_url = train_html5_url;
	}

	public String getTrain_id() {
		return train_id;
	}

	public void setTrain_id(String train_id) {
		this.train_id = train_id;
	}

	public String getTrain_title() {
		return train_title;
	}

	public void setTrain_title(String train_title) {
		this.train_title = train_title;
	}

	public String getTrain_addtime() {
		return train_addtime;
	}

	public void setTrain_addtime(String train_addtime) {
		this.train_addtime = train_addtime;
	}

	public String getTrain_addtime_str() {
		return train_addtime_str;
	}

	public void setTrain_addtime_str(String train_addtime_str) {
		this.train_addtime_str = train_addtime_str;
	}

	public String getTrain_thumb() {
		return train_thumb;
	}

	public void setTrain_thumb(String train_thumb) {
		this.train_thumb = train_thumb;
	}

}
