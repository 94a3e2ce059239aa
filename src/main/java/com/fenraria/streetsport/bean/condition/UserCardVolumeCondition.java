/*
 * Adds one package-private court_order_id, starting empty and with no accessors, to the inherited
 * CommonCondition fields.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 用户场馆票
 */
public class UserCardVolumeCondition  extends CommonCondition{

	String court_order_id = "";
}
