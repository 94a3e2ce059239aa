/*
 * Shows the nearby page as a ListView bound to a NearAdapter that starts with an empty list;
 * nothing in this class loads data into it.
 */
package com.fenraria.streetsport.activity.discover.ac;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.NearAdapter;

import java.util.ArrayList;

public class NearFragment extends Fragment {
    ListView listViewWithAutoLoad1;
    NearAdapter nearAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_near, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        listViewWithAutoLoad1 = (ListView) v.findViewById(R.id.listViewWithAutoLoad1);
        // getActivity() is used as the adapter's context, so this must run while the fragment is
        // attached, as it does from onCreateView.
        nearAdapter = new NearAdapter(getActivity(), new ArrayList());
        listViewWithAutoLoad1.setAdapter(nearAdapter);
    }
}
