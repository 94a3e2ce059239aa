/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK (com.hyphenate.chat), which no registry serves.
 * There is no chat server here: login records the user in memory and answers onSuccess, and the
 * nick is kept for the logged-in user.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static EMClient instance;

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;
    private String currentUserNick = "";

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Ignores the password and never calls onError, whereas Hyphenate checks the account with its
     * server and answers onError when that fails.
     */
    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        currentUserNick = "";
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Forgets the logged-in user; the conversations stay on this machine.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        currentUserNick = "";
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * Fails (false) when nobody is logged in, as the SDK does.
     */
    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null || nick == null) {
            return false;
        }
        currentUserNick = nick;
        return true;
    }
}
