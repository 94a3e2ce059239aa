/*
 * Adds the member levels to the common fields. data starts as an empty list, so an absent list
 * iterates as empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.LevelModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级 返回值
 */
public class LevelRes extends CommonRes {
	List<LevelModel> data = new ArrayList<LevelModel>();

	public List<LevelModel> getData() {
		return data;
	}
}
