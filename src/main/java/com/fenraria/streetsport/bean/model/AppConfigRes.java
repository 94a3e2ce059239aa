/*
 * Carries an update check result on top of the fields inherited from CommonRes. It adds a change
 * flag that defaults to false, plus download address, tips and description strings that default to
 * empty.
 */
package com.fenraria.streetsport.bean.model;

import com.fenraria.streetsport.bean.res.CommonRes;

public class AppConfigRes extends CommonRes {
    boolean isChange = false;
    String downloadUrl = "";
    String tips = "";
	String desc = "";//更新描述

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The getter and setter drop the field's is prefix, so the property pair is isChange and
	 * setChange.
	 */
	public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
