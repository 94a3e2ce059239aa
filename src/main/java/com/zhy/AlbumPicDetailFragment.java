/*
 * Shows one local picture as a page. The path travels in the fragment's arguments and is loaded
 * into the page's image at no more than the screen size held in ScreenUtil.
 */
package com.zhy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.zhy.utils.SDCardImageLoader;

/**
 * One page of the album preview: the picture file at a full path, fitted to the screen.
 */
public class AlbumPicDetailFragment extends Fragment {

	public static AlbumPicDetailFragment newInstance(String path) {
		AlbumPicDetailFragment fragment = new AlbumPicDetailFragment();
		Bundle args = new Bundle();
		// Kept in the arguments rather than a field, because arguments are restored when the
		// system recreates the fragment.
		args.putString("path", path);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		new SDCardImageLoader(ScreenUtil.screenWidth, ScreenUtil.screenHeight).loadImage(
				getArguments().getString("path"), (ImageView) view.findViewById(R.id.image));
		return view;
	}
}
