/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK (com.hyphenate.chat), which no registry serves.
 * There is no chat server here: the conversations of every member who logs in on this machine are
 * kept in memory, and a message sent to a member lands, unread, in that member's conversation with
 * the sender; a group's messages are in one conversation that each of its members sees.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<String, Map<String, EMConversation>>();
    private final Map<String, EMConversation> groups = new HashMap<String, EMConversation>();
    private boolean conversationsLoaded;

    /**
     * Only sets a flag, where Hyphenate reads the conversations from its local database.
     */
    public void loadAllConversations() {
        conversationsLoaded = true;
    }

    private synchronized Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> conversations = byUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            byUser.put(user, conversations);
        }
        return conversations;
    }

    /** The logged-in user's conversation with a member or a group, made when it is new. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> mine = of(EMClient.getInstance().getCurrentUser());
        EMConversation conversation = mine.get(id);
        if (conversation == null) {
            if (type == EMConversation.EMConversationType.GroupChat) {
                conversation = groups.get(id);
                if (conversation == null) {
                    conversation = new EMConversation(id, type);
                    groups.put(id, conversation);
                }
            } else {
                conversation = new EMConversation(id, type);
            }
            mine.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(of(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * Delivers at once on this machine and records no send status on the message, whereas
     * Hyphenate sends it through its server in the background.
     */
    public synchronized void sendMessage(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            getConversation(message.getTo(), EMConversation.EMConversationType.GroupChat).add(message, true);
            return;
        }
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat).add(message, true);
        Map<String, EMConversation> theirs = of(message.getTo());
        EMConversation conversation = theirs.get(message.getFrom());
        if (conversation == null) {
            conversation = new EMConversation(message.getFrom(), EMConversation.EMConversationType.Chat);
            theirs.put(message.getFrom(), conversation);
        }
        conversation.add(message, false);
    }
}
