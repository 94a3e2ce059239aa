/*
 * Intro page whose txt_goto view leaves the guide for SplashActivity.
 */
package com.fenraria.streetsport.userguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.SplashActivity;

public class Page3Fragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {
		View v = aInflater.inflate(R.layout.fragment_page3, aContainer, false);
		View txt_goto = v.findViewById(R.id.txt_goto);
		txt_goto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SplashActivity.class);
				startActivity(intent);
				// Finishing the host activity, not just this fragment, takes the guide off the
				// back stack, so Back from the splash screen does not return to it.
				getActivity().finish();
			}
		});
		return v;
	}
}
