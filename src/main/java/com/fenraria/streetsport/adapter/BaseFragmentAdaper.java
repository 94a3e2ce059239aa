/*
 * Caches fragments by page position. getItem asks the subclass's getFragment for a page only the
 * first time, then returns the same instance on later calls.
 */
package com.fenraria.streetsport.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragmentAdaper extends FragmentPagerAdapter {
    Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public BaseFragmentAdaper(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A null from getFragment is stored but reads back as null, so getFragment is called again
        // the next time that position is requested.
        if (fragmentMap.get(position) != null) {
            fragment = fragmentMap.get(position);
        } else {
            fragmentMap.put(position, getFragment(position));
            fragment = fragmentMap.get(position);
        }
        return fragment;
    }

    public abstract Fragment getFragment(int position);
}
