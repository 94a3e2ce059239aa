/*
 * Shows the moving list page with an empty list adapter and two shortcut rows above it. Tapping
 * the ly_ac_management row opens the activity management screen, and tapping ly_create_ac opens
 * the create screen. This fragment is itself the click listener for both rows, and onClick tells
 * them apart by view id.
 */
package com.fenraria.streetsport.activity.discover.ac;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.discover.CreateAcActivity;
import com.fenraria.streetsport.activity.discover.acmanagement.AcManagementActivity;
import com.fenraria.streetsport.adapter.MovingAdapter;

import java.util.ArrayList;

public class MovingFragment extends Fragment implements View.OnClickListener{
    MovingAdapter movingAdapter;
    ListView listViewWithAutoLoad1;
    LinearLayout ly_ac_management;
    LinearLayout ly_create_ac;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_moving, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        listViewWithAutoLoad1 = (ListView) v.findViewById(R.id.listViewWithAutoLoad1);
        ly_ac_management = (LinearLayout) v.findViewById(R.id.ly_ac_management);
        ly_create_ac = (LinearLayout) v.findViewById(R.id.ly_create_ac);
        // The adapter starts with an empty list, and nothing in this class adds items to it.
        movingAdapter = new MovingAdapter(getActivity(), new ArrayList());
        listViewWithAutoLoad1.setAdapter(movingAdapter);
        ly_ac_management.setOnClickListener(this);
        ly_create_ac.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on views with any other id fall through and do nothing. Both branches pass
        // getActivity(), which the start helpers use as their launching context.
        switch (view.getId()){
            case R.id.ly_ac_management:
               AcManagementActivity.start(getActivity());
                break;
            case R.id.ly_create_ac:
                CreateAcActivity.start(getActivity());
                break;
        }
    }
}
