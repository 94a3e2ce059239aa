/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK's demo helper (com.hyphenate.chatuidemo), which no
 * registry serves: the app initialises it at start, and it keeps the current user's name and
 * profile in memory.
 */
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.parse.UserProfileManager;

public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private String currentUserName;
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final DemoModel demoModel = new DemoModel();

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Only keeps the application context, whereas the demo helper's init also sets up the chat kit
     * and its listeners.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public DemoModel getModel() {
        return demoModel;
    }

    /**
     * Logs the chat user out; unbindDeviceToken has no push binding to drop here.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken);
        currentUserName = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
