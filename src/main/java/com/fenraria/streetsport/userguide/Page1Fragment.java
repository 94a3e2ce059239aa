/*
 * Inflates fragment_page1 with attachToRoot false, since the fragment manager attaches the
 * returned view. The page keeps no state and handles no input.
 */
package com.fenraria.streetsport.userguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;

/**
 * A guide page that only shows its picture.
 */
public class Page1Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {
		return aInflater.inflate(R.layout.fragment_page1, aContainer, false);
	}
}
