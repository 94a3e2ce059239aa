/*
 * Screen for managing activities. It sets its title and places an AcMangementFragment into
 * ly_content. The static start helper opens this screen from another activity with a slide-left
 * transition.
 */
package com.fenraria.streetsport.activity.discover.acmanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class AcManagementActivity extends BaseActivity {
    /**
     * 启动当前Activity
     */
    public static void start(Context mContext) {
        // mContext must be an Activity because the transition call below casts it; any other
        // Context type makes that cast throw ClassCastException.
        Intent intent = new Intent(mContext, AcManagementActivity.class);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ac_management);
        super.onCreate(savedInstanceState);
        initView();
        // The content fragment is added after super.onCreate and initView have run.
        // commitAllowingStateLoss does not throw if state has already been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AcMangementFragment messageFragment = new AcMangementFragment();
        transaction.replace(R.id.ly_content, messageFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("活动管理");
    }

}
