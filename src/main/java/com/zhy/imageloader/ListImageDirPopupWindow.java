/*
 * Builds a focusable popup around a given view whose list shows the folders. Row pictures load
 * through one shared 200×200 loader. Taps are passed by position to whatever listener is set at
 * that moment.
 */
package com.zhy.imageloader;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.zhy.bean.ImageFloder;
import com.zhy.utils.CommonAdapter;
import com.zhy.utils.SDCardImageLoader;
import com.zhy.utils.ViewHolder;

import java.util.List;

/**
 * The list of picture folders (convertView, the list_dir layout): each row shows a folder's
 * first picture, its name and its count; a tap hands the folder to OnImageDirSelected. A tap
 * outside closes it.
 */
public class ListImageDirPopupWindow extends PopupWindow {

	public interface OnImageDirSelected {
		void selected(ImageFloder floder);
	}

	private OnImageDirSelected mImageDirSelected;

	public ListImageDirPopupWindow(int width, int height,
			final List<ImageFloder> datas, View convertView) {
		super(convertView, width, height, true);
		// A transparent background, together with outside touch and focus, lets a tap outside the
		// window close it.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);

		// One loader serves every row, sized for the small row pictures rather than the screen.
		final SDCardImageLoader loader = new SDCardImageLoader(200, 200);
		ListView mListDir = (ListView) convertView.findViewById(R.id.id_list_dir);
		mListDir.setAdapter(new CommonAdapter<ImageFloder>(convertView.getContext(), datas,
				R.layout.list_dir_item) {
			@Override
			public void convert(ViewHolder helper, ImageFloder item, int position) {
				helper.setImageByUrl(R.id.id_dir_item_image, item.getFirstImagePath(), loader);
				((TextView) helper.getView(R.id.id_dir_item_name)).setText(item.getName());
				((TextView) helper.getView(R.id.id_dir_item_count)).setText(item.getCount() + "张");
			}
		});
		mListDir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With no listener, taps are ignored. No header is added to this list, so the row
				// position is the index into datas.
				if (mImageDirSelected != null) {
					mImageDirSelected.selected(datas.get(position));
				}
			}
		});
	}

	public void setOnImageDirSelected(OnImageDirSelected mImageDirSelected) {
		this.mImageDirSelected = mImageDirSelected;
	}
}
