/*
 * Holds one sort choice read from a reply. Both fields default to empty text, never null.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 排序方式: one way to order a search (its id is sent back as court_order or team_order).
 */
public class OrderByModel {
	String id = "";
	String name = "";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
