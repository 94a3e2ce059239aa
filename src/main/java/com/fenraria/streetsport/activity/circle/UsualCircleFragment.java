/*
 * Fragment with a circle list and a search box; the list adapter starts with an empty list.
 * Tapping the search box shows the txt_menban overlay, and tapping the overlay hides the keyboard
 * and the overlay again. The keyboard's search action shows a toast and hides both.
 */
package com.fenraria.streetsport.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.CircleAdapter;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;

import java.util.ArrayList;

/**
 * 经常去的圈子
 */
public class UsualCircleFragment extends Fragment {
    EditText edt_search;
    TextView txt_menban;
    ListViewWithAutoLoad lisetview;
    CircleAdapter circleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_usual_circle, container, false);
        initView(v);
        return v;
    }

    public void initView(View v) {
        edt_search = (EditText) v.findViewById(R.id.edt_search);
        txt_menban = (TextView) v.findViewById(R.id.txt_menban);
        // The adapter gets an empty list, and nothing in this fragment adds items to it.
        circleAdapter = new CircleAdapter(getActivity(), new ArrayList<>());
        lisetview = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);
        lisetview.setAdapter(circleAdapter);

        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menban.setVisibility(View.VISIBLE);

            }
        });
        txt_menban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SM.goneKeyboard(edt_search);
                txt_menban.setVisibility(View.GONE);
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other editor actions
                // return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SM.toast(getActivity(), "开始搜索");
                    txt_menban.setVisibility(View.GONE);
                    SM.goneKeyboard(edt_search);
                    return true;
                }
                return false;
            }
        });
    }

}
