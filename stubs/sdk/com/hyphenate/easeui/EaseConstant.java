/*
 * Stand-in for the Hyphenate EaseUI kit (com.hyphenate.easeui), which no registry serves: the
 * extras that open a chat.
 */
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
}
