/*
 * Fragment whose view is the fragment_hot_circle layout, inflated in onCreateView and returned
 * with no further setup.
 */
package com.fenraria.streetsport.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.HotCircleAdapter;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;

public class HotCircleFragment extends Fragment {
	HotCircleAdapter hotCircleAdapter;
	
	ListViewWithAutoLoad lisetview;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves adding the view to container to the
		// FragmentManager; container only supplies the layout params.
		View v = inflater.inflate(R.layout.fragment_hot_circle, container, false);
    	return v;
	}

}
