/*
 * Carries a list of stadium comments on top of CommonRes; data starts as an empty list, and
 * setData stores the given list as is, null included.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.StadiumCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆评论返回值
 *
 *
 */
public class StadiumCommentRes extends CommonRes {
    List<StadiumCommentModel> data = new ArrayList<StadiumCommentModel>();

    public List<StadiumCommentModel> getData() {
        return data;
    }

    public void setData(List<StadiumCommentModel> data) {
        this.data = data;
    }
}
