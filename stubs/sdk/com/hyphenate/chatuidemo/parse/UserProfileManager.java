/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK's demo profile manager
 * (com.hyphenate.chatuidemo.parse), which no registry serves: the current user's nick and avatar
 * address are kept in memory.
 */
package com.hyphenate.chatuidemo.parse;

public class UserProfileManager {
    private String currentUserNick;
    private String currentUserAvatar;

    public void setCurrentUserNick(String nickname) {
        currentUserNick = nickname;
    }

    public void setCurrentUserAvatar(String avatar) {
        currentUserAvatar = avatar;
    }
}
