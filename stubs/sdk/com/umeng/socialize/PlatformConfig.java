/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: it keeps the
 * keys that the app sets for each platform.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String[]> keys = new HashMap<String, String[]>();

    public static void setSinaWeibo(String key, String secret) {
        keys.put("SINA", new String[]{key, secret});
    }

    public static void setWeixin(String appId, String secret) {
        keys.put("WEIXIN", new String[]{appId, secret});
    }

    public static void setQQZone(String appId, String appKey) {
        keys.put("QQ", new String[]{appId, appKey});
    }
}
