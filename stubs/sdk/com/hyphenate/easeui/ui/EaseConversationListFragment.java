/*
 * Stand-in for the Hyphenate EaseUI kit's conversation list (com.hyphenate.easeui.ui), which no
 * registry serves: the logged-in user's conversations, built in code, each row with an avatar
 * (set by the subclass), the other side, the last message and the unread count.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected final List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private EaseConversationListItemClickListener listItemClickListener;
    private BaseAdapter adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    /** Shows a conversation's avatar; the kit itself has none to show. */
    protected void setAvatar(EMConversation conversation, ImageView avatar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversationList.size();
            }

            @Override
            public EMConversation getItem(int position) {
                return conversationList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getActivity());
                row.setPadding(24, 24, 24, 24);
                ImageView avatar = new ImageView(getActivity());
                row.addView(avatar, new LinearLayout.LayoutParams(96, 96));
                TextView text = new TextView(getActivity());
                text.setPadding(24, 0, 0, 0);
                EMConversation conversation = getItem(position);
                EMMessage last = conversation.getLastMessage();
                String line = conversation.conversationId() + "\n" + (last == null ? "" : last.getText());
                if (conversation.getUnreadMsgCount() > 0) {
                    line += "  (" + conversation.getUnreadMsgCount() + ")";
                }
                text.setText(line);
                row.addView(text);
                setAvatar(conversation, avatar);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationList.get(position));
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversationList.clear();
        // Every conversation is listed, in the map's own order and including those with no
        // messages, unlike EaseUI, which leaves out empty conversations and sorts the rest by the
        // time of their last message.
        conversationList.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
    }
}
