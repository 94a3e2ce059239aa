/*
 * Wraps Gson so a conversion is a single call. Every method prints any exception and returns null
 * instead of throwing.
 */
package com.fenraria.streetsport.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class JsonUtil {
	public static <T> T from(String jsonForReturn, Class<T> type){
		T ts= null;
		
		try {
			Gson gson = new Gson();
			// A null or unparseable string, or JSON that does not fit type, yields null.
			ts=gson.fromJson(jsonForReturn, type);
		} catch (Exception ex) {
			// 解析json出错
			ex.printStackTrace();
		}
		
		return ts;
	}
	
	
	public static String parse(Object object){
		String json= null;
		try {
			Gson gson = new Gson();
			json=gson.toJson(object);
		} catch (Exception e) {

			e.printStackTrace();
			
		}
		
		return json;
	}
	
	
	public static List<?> fromList(String message,Class<? extends Collection> type){
		List<?> list = null;
		try {
			Gson gson = new Gson();
			// The token is built from the raw collection class, so Gson has no element type and
			// decodes JSON objects in the list as maps rather than beans.
			Type tp = TypeToken.get(type).getType();
			list = gson.fromJson(message, tp);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("JsonUtil\ufffd\ufffd\ufffd\ufffdjson\ufffd\ufffd\ufffd\ufffd");
		}
		return list;
	}

}
