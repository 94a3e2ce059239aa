/*
 * Holds one colour name. An absent name reads as empty text.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A jersey colour as team_clothes_color lists it.
 */
public class TeamColorModel {
	String name = "";

	public String getName() {
		return name;
	}
}
