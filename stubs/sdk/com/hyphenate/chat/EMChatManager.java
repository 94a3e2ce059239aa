/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK (com.hyphenate.chat), which no registry serves.
 * There is no local chat store here, so loading the conversations only records that it was done.
 */
package com.hyphenate.chat;

public class EMChatManager {
    private boolean conversationsLoaded;

    public void loadAllConversations() {
        conversationsLoaded = true;
    }
}
