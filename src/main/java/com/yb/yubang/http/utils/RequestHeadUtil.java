/*
 * Builds headers for signed API requests: a User-Agent joining platform, OS version, app version,
 * encoded device model, device ID, network type and channel with {|}, and an Authorization value
 * signing that string with a corrected seconds timestamp and a fixed key. initUA caches the string
 * in ua_temp; until it runs, getUA rebuilds it on every call without caching. getMyHttpHead
 * combines both and appends the stored token.
 */
package com.yb.yubang.http.utils;

import android.content.Context;
import android.os.Build;

import com.fenraria.streetsport.util.SM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/*
 * 生成请求头
 * User-Agent="platform{|}system_version{|}app_version{|}model{|}diviceid{|}net_type{|}channel"
 * Authorization="ts=timestamp:cksum=MD5(User-Agent+timestamp+key) token"
 * 其中 timestamp为秒级时间戳加上time_spacing
 */
public class RequestHeadUtil {
	/**
	 * 确定Ua头部的网络类型
	 */
	public static String net_type = "1";
	public static String platform = "2";
	public static String app_version = "2.5.0";
	public static String diviceid = "no_uuid";
	public static String key = "YOUR_UA_KEY";
	/**
	 * Offset in seconds that getRealTime adds to the device clock; zero leaves local time
	 * unchanged.
	 */
	public static int time_spacing = 0;
	public static String cannal_id = "twinkle_2054";// 渠道号
	public static String ua_temp = "";

	// 校正后的时间（秒）
	public static long getRealTime() {
		Date time = new Date();
		long service_time = time.getTime();
		// 取时间戳的前10位作为秒数
		service_time = Long.parseLong((service_time + "0101").substring(0, 10));
		// 进行相差时间的调整
		service_time += time_spacing;
		return service_time;
	}
	public static  void initUA(Context context){
		String bulid_model="no_bulid_model";
		try {
		   diviceid =SM.getUUID(context);	
		   // If encoding fails the model stays no_bulid_model, while the device ID has already
		   // been set.
		   bulid_model= URLEncoder.encode(Build.MODEL, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 ua_temp=platform
				+"{|}"
				+Build.VERSION.RELEASE
				+"{|}"
				+ app_version
				+"{|}"
				+ bulid_model
				+ "{|}"
				+ diviceid
					+ "{|}" + net_type + "{|}" + cannal_id;
	}
	// 获取ua，未初始化时现场生成
	public static String getUA(Context context){
		if (ua_temp==null ||  ua_temp.equals("")) {
			String bulid_model="no_bulid_model";
			diviceid =SM.getUUID(context);
			try {
				 bulid_model= URLEncoder.encode(Build.MODEL, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return  platform
					+"{|}"
					+Build.VERSION.RELEASE
					+"{|}"
					+ app_version
					+"{|}"
					+ bulid_model
					+ "{|}"
					+ diviceid
						+ "{|}" + net_type + "{|}" + cannal_id;
		}else {
			return  ua_temp;
		}
	}
	// 获取请求头
	public static Map<String, String> getMyHttpHead(Context context) {
		Map<String, String> header = new HashMap<String, String>();
		String ua=getUA(context);
		header.put("User-Agent", ua);
		long temp = getRealTime();
		String cksum = SM.getMD5(ua + temp + key);
		String user_token = "ts=" + temp + ":" + "cksum=" + cksum;
		String token = SM.spLoadString(context, "Token");
		// A stored Token of no_value means no login, so the token saved for logged-out use is sent
		// instead.
		if (token.equals("no_value")) {
			token = SM.spLoadString(context, "token_nologin");
		}
		header.put("Authorization", user_token+ " "+ token);
		return header;
	}
}
