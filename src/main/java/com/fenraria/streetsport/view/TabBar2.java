/*
 * Links a RadioGroup of tab buttons to fragments shown in one container, like TabBar but with no
 * login gate and no notice badge. addTabFrm must be called once per tab, in order, so that a
 * button id and its fragment share an index in the parallel lists. On each check change the
 * listener looks up that index and replaces the container's fragment.
 */
package com.fenraria.streetsport.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class TabBar2 {
	
	private FragmentTransaction fmt;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<Integer> tabItemIds = new ArrayList<Integer>();
	private List<Integer> imgOIds = new ArrayList<Integer>();
	private List<Integer> imgNIds = new ArrayList<Integer>();
	private int containerId = 0;
	private int curItemIndex = 0;

	private FragmentActivity activity;
	private RadioGroup radioGroup;
	
	public TabBar2(FragmentActivity activity,
			RadioGroup tabBar, int viewId) {
		this.activity = activity;
		radioGroup = tabBar;
		containerId = viewId;
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}
	
	public void setItemIndex(int index){
		this.curItemIndex = index;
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
			// indexOf returns -1 for an id not registered through addTabFrm, and fragments.get(-1)
			// then throws.
			int i = tabItemIds.indexOf(checkedId);
			curItemIndex = i;
			
			removeAllView();
			fmt = activity.getSupportFragmentManager().beginTransaction();
			fmt.replace(containerId, fragments.get(i));
			// Commits even after the activity saved its state, so no exception is thrown there,
			// but the switch can be lost on restore.
			fmt.commitAllowingStateLoss();
		}
	};

	/**
	 * 切换fragments,没有取出底部的图标样式问题
	 */
	public void setSelectItem(int index) {
		// Bypasses the RadioGroup, so its checked button stays as it was; index is a position in
		// addTabFrm order.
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
