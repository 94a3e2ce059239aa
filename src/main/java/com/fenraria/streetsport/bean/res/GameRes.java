/*
 * Adds a list of competitions to CommonRes's status, message and next. One parse therefore gives
 * both the page and whether another page follows.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.GameModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of competitions, which starts empty.
 */
public class GameRes extends CommonRes {
	List<GameModel> data = new ArrayList<>();

	public List<GameModel> getData() {
		return data;
	}
}
