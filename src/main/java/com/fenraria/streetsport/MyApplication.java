/*
 * Starts app-wide services: it saves static references to itself, starts JPush and the chat
 * helper, and in the main process only it also sets up the UI kit and the image cache directory.
 * After that it sets the social platform keys. inMainProcess compares the package name with the
 * current process name.
 */
package com.fenraria.streetsport;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.util.AQUtility;
import com.hyphenate.chatuidemo.DemoHelper;
import com.fenraria.streetsport.uikit.MyUIKit;
import com.fenraria.streetsport.util.SystemUtil;
import com.umeng.socialize.PlatformConfig;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.File;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null before the Application is created.
     */
    public static Context applicationContext;
    public static String currentUserNick = "";
    private static MyApplication instance;
    public final String PREF_USERNAME = "username";

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        instance = this;

        /*极光推送*/
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        /*环信初始化*/

        DemoHelper.getInstance().init(applicationContext);

        // Application.onCreate runs once in every process of the app, so the UI kit and cache
        // setup are limited to the main one.
        if (inMainProcess()) {
            System.out.println("");
            initUIKit();
            String dd = StorageUtil
                    .getDirectoryByDirType(StorageType.TYPE_THUMB_IMAGE);
            // The thumbnail image directory doubles as the AQuery cache.
            AQUtility.setCacheDir(new File(dd));
        }


        PlatformConfig.setSinaWeibo("", "");

        //微信 appid appsecret
        PlatformConfig.setWeixin("", "");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("", "");


    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化uikit模块
     */
    private void initUIKit() {
        MyUIKit.init(this);
    }


    /**
     * 是否在主进程中
     */
    public boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = SystemUtil.getProcessName(this);
        // The main process is named after the package, and any other process of the app has a
        // different name.
        return packageName.equals(processName);
    }
}
