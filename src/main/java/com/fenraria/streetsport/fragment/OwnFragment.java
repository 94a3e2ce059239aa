/*
 * Shows the logged-in member's summary and routes taps to the member's own screens. onCreateView
 * builds the views once through initView. Each onResume first counts unread chat messages from the
 * chat SDK. Then, when a token is saved, it clears the IsEdit flag and posts member_info. The
 * reply replaces memberModel, stores profile fields in preferences and fills the text views.
 * onClick later reads memberModel to pass points and level data to the next screen, so those taps
 * carry the values of the last successful load, or those of a fresh MemberModel before any load.
 */
package com.fenraria.streetsport.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.discover.acmanagement.AcManagementActivity;
import com.fenraria.streetsport.activity.own.CardVolumeActivity;
import com.fenraria.streetsport.activity.own.IntegraActivity;
import com.fenraria.streetsport.activity.own.LevelShowActivity;
import com.fenraria.streetsport.activity.own.MessageActivity;
import com.fenraria.streetsport.activity.own.SettingActivity;
import com.fenraria.streetsport.activity.own.UserInfoActivity;
import com.fenraria.streetsport.activity.own.collect.MyCollectActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeActivity;
import com.fenraria.streetsport.activity.own.order.AllOrderActivity;
import com.fenraria.streetsport.activity.own.recentchat.RecentContactActivity;
import com.fenraria.streetsport.activity.team.MyTeamActivity;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.model.MemberModel;
import com.fenraria.streetsport.bean.res.GetMemberInfoRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * The Own tab: the member's summary (member_info) and the entries to the member's own screens.
 * The summary loads on every resume, so what another screen changed (IsEdit) shows on return.
 */
public class OwnFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound in initView. Every later method assumes onCreateView has already run, or these are
     * null.
     */
    ImageView img_head;
    TextView txt_unread_notice, txt_balance, txt_integral, txt_card_volume, txt_group_name, txt_nicename, unreadLabel;
    /**
     * A fresh model, so taps before the first reply have an object to read. It is replaced whole
     * by each successful member_info reply.
     */
    MemberModel memberModel = new MemberModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_own, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the token check, so the chat badge updates even when member_info is skipped.
        showChatUnread();
        // The tab is only reached logged in (TabBar's gate); "no_value" is the logged-out token.
        if (!SM.spLoadString(getActivity(), "Token").equals("no_value")) {
            // Cleared on every resume before the request, so the flag only marks edits made after
            // this point.
            SM.spSaveBoolean(getActivity(), "IsEdit", false);
            // Asynchronous: the views keep their old values until the reply arrives, and a failed
            // request leaves them as they were.
            getMemberInfo();
        }
    }

    public void initView(View v) {
        img_head = (ImageView) v.findViewById(R.id.img_head);
        txt_unread_notice = (TextView) v.findViewById(R.id.txt_unread_notice);
        txt_balance = (TextView) v.findViewById(R.id.txt_balance);
        txt_integral = (TextView) v.findViewById(R.id.txt_integral);
        txt_card_volume = (TextView) v.findViewById(R.id.txt_card_volume);
        txt_group_name = (TextView) v.findViewById(R.id.txt_group_name);
        txt_nicename = (TextView) v.findViewById(R.id.txt_nicename);
        unreadLabel = (TextView) v.findViewById(R.id.unreadLabel);
        // Each id must exist in fragment_own, or findViewById returns null and setOnClickListener
        // throws. The list must also match the cases in onClick, or a tap does nothing.
        int[] ids = {R.id.img_message, R.id.img_setting, R.id.ly_integra, R.id.ly_card_volume, R.id.txt_group_name,
                R.id.txt_recent_chat, R.id.txt_my_order, R.id.txt_challenge, R.id.txt_myinfo, R.id.txt_project,
                R.id.txt_my_team, R.id.txt_my_collect};
        for (int id : ids) {
            v.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_message:
                MessageActivity.start(getActivity());
                break;
            case R.id.img_setting:
                SettingActivity.start(getActivity());
                break;
            case R.id.txt_myinfo:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.ly_integra:
                // Passes the points as last loaded. Before the first successful reply the value
                // comes from a fresh MemberModel.
                IntegraActivity.start(getActivity(), memberModel.getMember_integral());
                break;
            case R.id.ly_card_volume:
                CardVolumeActivity.start(getActivity());
                break;
            case R.id.txt_group_name:
                // Hands over the level name with the current and next growth values, all from the
                // last successful member_info reply.
                LevelShowActivity.start(getActivity(), memberModel.getMember_group_name(),
                        memberModel.getMember_growth(), memberModel.getMember_growth_next());
                break;
            case R.id.txt_recent_chat:
                RecentContactActivity.start(getActivity());
                break;
            case R.id.txt_my_order:
                AllOrderActivity.start(getActivity());
                break;
            case R.id.txt_challenge:
                MyChallengeActivity.start(getActivity());
                break;
            case R.id.txt_my_team:
                MyTeamActivity.start(getActivity());
                break;
            case R.id.txt_my_collect:
                MyCollectActivity.start(getActivity());
                break;
            case R.id.txt_project:
                AcManagementActivity.start(getActivity());
                break;
        }
    }

    /**
     * The unread chat messages of every conversation on this device, shown beside 最近聊天.
     */
    private void showChatUnread() {
        int sum = 0;
        // Sums over every conversation the chat client returns, so the badge totals all chats, not
        // one.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            sum += conversation.getUnreadMsgCount();
        }
        // Appending empty text turns the int into a string. setText(int) would treat the number as
        // a resource id and fail.
        unreadLabel.setText(sum + "");
        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when the
        // count reaches zero.
        unreadLabel.setVisibility(sum > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void getMemberInfo() {
        // Token and ID are read from preferences. A missing key is sent as "no_value", though
        // onResume only calls here when the token is saved.
        CommonCondition condition = new CommonCondition();
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        String json = JsonUtil.parse(condition);
        // Posts the condition as a JSON body to member_info. The outcome arrives in the callback
        // below.
        OkHttpUtils.postString().url(ApiSite.member_info).content(json).build().execute(getActivity(), false, new StringCallback() {
            // Errors are dropped, so on a network failure the screen keeps whatever it showed
            // before.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // A parse failure or a missing field in the reply is caught below and only
                // printed, leaving the views unchanged.
                try {
                    GetMemberInfoRes res = JsonUtil.from(response, GetMemberInfoRes.class);
                    // Status 1 is the envelope's success code. Any other status shows the server's
                    // message instead.
                    if (res.getStatus() == 1) {
                        // Replaced before the views are filled, so onClick passes the same values
                        // the screen shows.
                        memberModel = res.getMember_info();
                        // Kept for the screens that read them: the profile (UserInfo, Name) and
                        // the settings' call to the service phone (TEL).
                        SM.spSaveString(getActivity(), "UserInfo", JsonUtil.parse(memberModel));
                        SM.spSaveString(getActivity(), "Name", memberModel.getMember_name());
                        SM.spSaveString(getActivity(), "TEL", res.getService_tel());
                        txt_nicename.setText(memberModel.getMember_name());
                        ImageLoadUtil.loadImgHead(getActivity(), memberModel.getMember_face(), img_head, 120);
                        txt_group_name.setText(memberModel.getMember_group_name());
                        txt_balance.setText(memberModel.getMember_balance());
                        txt_integral.setText(memberModel.getMember_integral());
                        txt_card_volume.setText(memberModel.getMember_ticket());
                        // Also stored in MainActivity's static field, so the count outlives this
                        // fragment's views.
                        MainActivity.unred_notic_sum = res.getMessage_unread_log();
                        txt_unread_notice.setText(res.getMessage_unread_log());
                        // Hidden when the count is null, blank or "0". For example, "3" shows the
                        // badge with 3, while "0" and "" both hide it. A value such as "00" would
                        // still show.
                        txt_unread_notice.setVisibility(StringUtil.isBlank(res.getMessage_unread_log())
                                || res.getMessage_unread_log().equals("0") ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        // The concatenation turns a null message into the text "null" rather than
                        // passing null on.
                        SM.toast(getActivity(), res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
