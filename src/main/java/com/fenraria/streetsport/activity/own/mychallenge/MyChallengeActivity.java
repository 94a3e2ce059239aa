/*
 * Hosts the challenge screens: start launches this activity with a slide-in animation, and
 * initView puts a fresh MyChallengeFragment into the ly_content container.
 */
package com.fenraria.streetsport.activity.own.mychallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class MyChallengeActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext,MyChallengeActivity.class);
        // The flags value 2 is what initView checks to reset the shared start tab.
        intent.setFlags(2);
        // mContext must be an Activity, since the cast below throws ClassCastException for any
        // other Context.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_challenge);
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyChallengeFragment myChallengeFragment = new MyChallengeFragment();
        // A launch through start resets the pager to the first tab; other launches keep the static
        // index as last set.
        if (getIntent().getFlags() == 2) {
            MyChallengeFragment.show_page_index = 0;
        }
        transaction.replace(R.id.ly_content, myChallengeFragment);
        // Allowing state loss lets the commit go through even after the activity's state was
        // saved.
        transaction.commitAllowingStateLoss();
    }
}
