/*
 * Links a RadioGroup of bottom tab buttons to fragments shown in one container. addTabFrm must run
 * once per tab, in order, before any selection. It appends the button id and the fragment at the
 * same index in parallel lists, which the check listener reads with indexOf. Selecting a tab
 * replaces the container's fragment. The tab at index 4 is refused while SM.spLoadString(activity,
 * "Token") returns "no_value"; the selection reverts to curItemIndex and the login screen opens.
 * After each switch the unread-notice badge is shown or hidden from MainActivity.unred_notic_sum.
 */
package com.fenraria.streetsport.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TabBar {
	
	private FragmentTransaction fmt;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<Integer> tabItemIds = new ArrayList<Integer>();
	private List<Integer> imgOIds = new ArrayList<Integer>();
	private List<Integer> imgNIds = new ArrayList<Integer>();
	private int containerId = 0;
	/**
	 * Index of the shown tab in addTabFrm order; the login redirect re-checks this tab, so
	 * setItemIndex must match the tab shown at start.
	 */
	private int curItemIndex = 0;

	private FragmentActivity activity;
	private RadioGroup radioGroup;
	
	TextView txt_notice_sum;

	public TabBar(FragmentActivity activity,
			RadioGroup tabBar, int viewId, TextView txt_notice_sum) {
		this.activity = activity;
		radioGroup = tabBar;
		this.txt_notice_sum = txt_notice_sum;
		containerId = viewId;
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}
	
	public void setItemIndex(int index){
		this.curItemIndex = index;
	}
	
	public int getCurItemIndex(){
		return curItemIndex;
	}
	
	/**
	 * 添加Tab底部按钮按钮
	 * 
	 * @param frmId
	 *            底部按钮R.id.*
	 * @param imgOId
	 *            底部按钮图片R.drawable.*
	 * @param imgNId
	 *            底部按钮图片R.drawable.*
	 * @param title
	 *            文本
	 * @param fragment
	 *            相关的fragment
	 */
	public void addTabFrm(int frmId, int imgOId, int imgNId,
			String title, Fragment fragment) {
		RadioButton radioButton = (RadioButton) radioGroup
				.findViewById(frmId);
		radioButton.setText(title);
		tabItemIds.add(frmId);
		imgOIds.add(imgOId);
		imgNIds.add(imgNId);
		fragments.add(fragment);
	}
		
	//根据选中的按钮替换成对应的fragment
	private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// indexOf gives -1 for a button id never passed to addTabFrm, and fragments.get(-1)
			// then throws.
			int i = tabItemIds.indexOf(checkedId);
			
			if (SM.spLoadString(activity,"Token").equals("no_value") && (i==4)) {
				// check fires this listener again with the previous id, which reruns the replace
				// for that tab.
				radioGroup.check(tabItemIds.get(curItemIndex));
				SM.toast(activity, "尚未登录，请先登录");
				LoginActivity.start(activity);
			}else {
				curItemIndex = i;
				
				removeAllView();
				fmt = activity.getSupportFragmentManager().beginTransaction();
				fmt.replace(containerId, fragments.get(i));
				// Unlike commit, this doesn't throw after the activity has saved its state, but
				// the change may be lost if the activity is restored.
				fmt.commitAllowingStateLoss();
				
				if (StringUtil.isBlank(MainActivity.unred_notic_sum) || MainActivity.unred_notic_sum.equals("0")) {
					txt_notice_sum.setVisibility(View.INVISIBLE);
				} else {//有未读通知
					txt_notice_sum.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * 切换fragments,没有取出底部的图标样式问题
	 */
	public void setSelectItem(int index) {
		// Calls the listener directly, so the checked button in the RadioGroup is left unchanged;
		// index is a position in addTabFrm order.
		checkedListener.onCheckedChanged(radioGroup,
				tabItemIds.get(index));
	}

	private void removeAllView() {
		fmt = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment mFragment = fragments.get(i);
			if (mFragment != null) {
				fmt.remove(mFragment);
			}
		}
	}

	/**
	 * 获取最后一个Fragment
	 */
	public Fragment getLastFragment() {
		if (fragments != null) {
			// With no tabs added, get(-1) throws IndexOutOfBoundsException.
			return fragments.get(fragments.size() - 1);
		}
		return null;
	}
}
