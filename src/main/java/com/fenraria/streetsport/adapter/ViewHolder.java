/*
 * Empty public class; TeamMembersAdapter uses its own inner ViewHolder instead.
 */
package com.fenraria.streetsport.adapter;

public class ViewHolder {
}
