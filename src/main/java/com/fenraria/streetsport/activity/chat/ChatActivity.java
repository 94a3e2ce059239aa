/*
 * Hosts an EaseChatFragment in R.id.container and hands it this screen's extras unchanged, so it
 * gets the user id and the chat type. When the chat's details are asked for, it opens
 * EmMembersActivity with the same id.
 */
package com.fenraria.streetsport.activity.chat;

import android.os.Bundle;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * A chat with one member (chatType 1, userId the member's id) or in a team's or project's group
 * (chatType 2, userId the group's id), whose details show the group's members.
 */
public class ChatActivity extends BaseActivity {
	String toChatUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_chat);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		// Kept for the details callback. getExtras is dereferenced directly, so the screen must be
		// started with extras.
		toChatUsername = getIntent().getExtras().getString(EaseConstant.EXTRA_USER_ID);
		EaseChatFragment chatFragment = new EaseChatFragment();
		chatFragment.setArguments(getIntent().getExtras());
		chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
			@Override
			public void onEnterToChatDetails() {
				EmMembersActivity.start(ChatActivity.this, toChatUsername);
			}
		});
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
	}
}
