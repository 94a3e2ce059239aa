/*
 * Adds the system messages to the common fields. data starts as an empty list, so a reply without
 * one reads as no messages.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MessageModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表 返回值
 */
public class MessageRes extends CommonRes {
	List<MessageModel> data = new ArrayList<MessageModel>();

	public List<MessageModel> getData() {
		return data;
	}
}
