/*
 * Extends the EaseUI conversation list with two hooks. A tap opens ChatActivity with the
 * conversation's id and a group or single chat type. A group's avatar loads the logo stored in SM
 * preferences under the conversation's id.
 */
package com.fenraria.streetsport.activity.own.recentchat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.SM;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * The recent chats; a group shows its team's logo, which RecentContactActivity keeps under the
 * group's id. A tap opens the chat.
 */
public class ConversationListFragment extends EaseConversationListFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setConversationListItemClickListener(new EaseConversationListItemClickListener() {
			@Override
			public void onListItemClicked(EMConversation conversation) {
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				intent.putExtra(EaseConstant.EXTRA_USER_ID, conversation.conversationId());
				intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, conversation.isGroup()
						? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void setAvatar(EMConversation conversation, ImageView avatar) {
		String logo = SM.spLoadString(getActivity(), conversation.conversationId());
		// "no_value" counts as no stored logo. Single chats, and groups without a logo, get
		// nothing loaded here, so the avatar keeps whatever it already shows.
		if (conversation.isGroup() && !logo.equals("no_value")) {
			ImageLoadUtil.loadImgHead(getActivity(), logo, avatar, 96);
		}
	}
}
