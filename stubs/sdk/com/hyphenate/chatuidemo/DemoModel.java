/*
 * Stand-in for the Hyphenate (EaseMob) demo layer's settings model (com.hyphenate.chatuidemo),
 * which no registry serves: it keeps the message notification switch in memory, on at first.
 */
package com.hyphenate.chatuidemo;

public class DemoModel {
    private boolean settingMsgNotification = true;

    public void setSettingMsgNotification(boolean paramBoolean) {
        // Kept in memory only, whereas the demo model stores it in its preferences.
        settingMsgNotification = paramBoolean;
    }

    public boolean getSettingMsgNotification() {
        return settingMsgNotification;
    }
}
