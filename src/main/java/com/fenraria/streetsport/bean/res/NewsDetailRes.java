/*
 * Response wrapping one NewsModel, built in the constructor so getData returns an object until
 * null is set.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.NewsModel;

public class NewsDetailRes extends CommonRes {
    NewsModel data;

    public NewsDetailRes() {
        data = new NewsModel();
    }

    public NewsModel getData() {
        return data;
    }

    public void setData(NewsModel data) {
        this.data = data;
    }
}
