/*
 * Shows the member's collections screen: it sets the title, then builds a tab bar over a radio
 * group with four tabs, each holding its own fragment, and selects the first tab, which is the
 * court collection list.
 */
package com.fenraria.streetsport.activity.own.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.view.TabBar2;

public class MyCollectActivity extends BaseActivity {


    private RadioGroup radioGroup;
    TabBar2 tabBar;

    /**
     * Starts this screen with a push-left animation. mContext must be an Activity, because it is
     * cast to one for overridePendingTransition.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyCollectActivity.class);
        mContext.startActivity(intent);
        //设置动画
        ((Activity) mContext).overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
        super.onCreate(savedInstanceState);
        // initView must run first, because initTabBar uses the radioGroup that initView finds.
        initView();
        initTabBar();
    }

    @Override
    public void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.btn_groupw);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("我的收藏");
    }

    /**
     * 初始化多tab导航
     */
    private void initTabBar() {
        // Takes radioGroup from initView and R.id.ly_content, and gets one tab added per addTabFrm
        // call.
        tabBar = new TabBar2(this, this.radioGroup, R.id.ly_content);
        tabBar.addTabFrm(R.id.radio0, R.drawable.icon_home_27, R.drawable.icon_home_28, getResources().getString(R.string.collect_order), new CollectStadiumFragment());
        tabBar.addTabFrm(R.id.radio1, R.drawable.icon_home_27, R.drawable.icon_home_28, getResources().getString(R.string.team), new CollectTeamFragment());
        tabBar.addTabFrm(R.id.radio2, R.drawable.icon_home_27, R.drawable.icon_home_28, getResources().getString(R.string.collect_project), new CollectProjectFragment());
        tabBar.addTabFrm(R.id.radio3, R.drawable.icon_home_27, R.drawable.icon_home_28,  getResources().getString(R.string.collect_new), new CollectNewsFragment());
        // Index 0 is the first tab added, the CollectStadiumFragment.
        tabBar.setSelectItem(0);
    }
}
