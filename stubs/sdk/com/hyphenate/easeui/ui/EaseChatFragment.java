/*
 * Stand-in for the Hyphenate EaseUI kit's chat screen (com.hyphenate.easeui.ui), which no registry
 * serves: a plain chat with one member or a group, built in code. Its arguments are the extras
 * EaseConstant names; it lists the conversation's messages, sends a typed text (an empty one is
 * not sent), and for a group offers the group's details through the helper.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

public class EaseChatFragment extends Fragment {
    public interface EaseChatFragmentHelper {
        void onEnterToChatDetails();
    }

    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    private EaseChatFragmentHelper helper;
    private ArrayAdapter<String> messages;
    private EditText input;

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        this.helper = helper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        chatType = getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(toChatUsername);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            title.setText(toChatUsername + "  ›");
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper != null) {
                        helper.onEnterToChatDetails();
                    }
                }
            });
        }
        ListView list = new ListView(getActivity());
        messages = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString().trim());
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages from others appear only on resume or after a send, whereas the EaseUI chat
        // screen also refreshes when a message arrives; this stub has no message listener.
        refresh();
    }

    private void send(String text) {
        if (text.length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    private void refresh() {
        conversation.markAllMessagesAsRead();
        messages.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            messages.add(message.getFrom() + ": " + message.getText());
        }
    }
}
