/*
 * Adds a news page to CommonRes. Its next field tells whether a further page of the same category
 * can be asked for.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news of a category, which starts empty.
 */
public class NewsRes extends CommonRes {
	List<NewsModel> data = new ArrayList<>();

	public List<NewsModel> getData() {
		return data;
	}
}
