/*
 * Inflates item_block for each entry of datas and binds nothing to it. The row count follows the
 * list's size.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenraria.streetsport.R;

import java.util.List;

/**
 * The rows of BlockActivity's grid, which nothing fills yet: the code gives it only an empty list, so a row is its bare layout.
 */
public class BlockAdapter extends BaseAdapter {
    Context mContext;
    List<Object> datas;

    public BlockAdapter(Context mContext, List<Object> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // With an empty list this is 0, so the grid never asks getView for a row.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_block, null);
        }
        // A reused view comes back unchanged, since there is no data to bind.
        return convertView;
    }
}
