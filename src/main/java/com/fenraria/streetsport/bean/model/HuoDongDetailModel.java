/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.fenraria.streetsport.bean.model;

public class HuoDongDetailModel {

}
