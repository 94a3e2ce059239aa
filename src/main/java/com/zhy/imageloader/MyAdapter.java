/*
 * Binds a list of image file names from one directory to grid cells, loading each thumbnail from
 * dirPath/item and letting the user mark images or open them. Selections are kept as full paths in
 * the static mSelectedImage list, which all adapter instances share and which outlives any one
 * adapter. The select button toggles a path in that list, up to a cap, and keeps the pic_sum
 * counter in step. The flag chosen by the caller decides whether a tap opens AlbumPicShowActivity
 * or sends a path back and finishes. The context must be an Activity, because it is cast to one
 * here and in the click handlers.
 */
package com.zhy.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.SM;
import com.zhy.AlbumPicShowActivity;
import com.zhy.utils.CommonAdapter;
import com.zhy.utils.NineOldAnimUtil;
import com.zhy.utils.SDCardImageLoader;
import com.zhy.utils.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class MyAdapter extends CommonAdapter<String> {
	
	private String mDirPath;
	Context context;
	// 图片流工具
	private SDCardImageLoader loader;
	// 区分跳转来源
	int flag = 0;

	public MyAdapter(Context context, List<String> mDatas, int itemLayoutId,
			String dirPath, int flag, TextView pic_sum) {
		super(context, mDatas, itemLayoutId);
		mDirPath = dirPath;
		this.flag = flag;
		this.pic_sum = pic_sum;
		// The loader's target size is a third of each value from SM, so a 1080-wide result asks
		// for 360.
		loader = new SDCardImageLoader(
				SM.getScreamWidth((Activity) context) / 3,
		 SM.getScreenHeight((Activity) context) / 3);
	}

	@Override
	public void convert(final ViewHolder helper, final String item,
			final int position) {
		/**设置待加载的图片**/
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		helper.setImageResource(R.id.id_item_select,
				R.drawable.btn_add_new_post_select_pic_n);
		helper.setImageByUrl(R.id.id_item_image,
				new StringBuilder(String.valueOf(mDirPath)).append("/")
						.append(item).toString(), loader);

		/**
		 * flag为1时隐藏选择按钮
		 * */
		if (flag == 1) {
			helper.setImageResourceGone(R.id.id_item_select);
		}

		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		// The dark mask from an earlier item is cleared here and is put back only if this path is
		// already selected.
		mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		mSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assigning the field raises the cap from 9 to 20 for the rest of this adapter's
				// life, not just for this tap.
				if (flag == 5)
					max_choose_pic_sum = 20;
				// 已经选择过该图片
				if (mSelectedImage.contains(new StringBuilder(String
						.valueOf(mDirPath)).append("/").append(item).toString())) {
					mSelectedImage.remove(new StringBuilder(String.valueOf(mDirPath))
							.append("/").append(item).toString());
					mSelect.setImageResource(R.drawable.btn_add_new_post_select_pic_n);
					mImageView.setColorFilter(null);
				}
				// 未选择该图片
				else {
					// For example, with 9 paths stored and the default cap, the tenth tap shows a
					// toast and returns before the counter is touched.
					if (mSelectedImage.size() >= max_choose_pic_sum) {
						SM.toast(mContext,"最多选取" + max_choose_pic_sum + "张图片了");
						return;
					}
					mSelectedImage.add(new StringBuilder(
							String.valueOf(mDirPath)).append("/")
							.append(item).toString());
					mSelect.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
					// 添加动画效果
					NineOldAnimUtil.addAnimation(mSelect);
					mImageView.setColorFilter(Color.parseColor("#77000000"));
					// flag为1或4时直接返回所选图片并关闭
					if (flag == 1 || flag == 4) {
						Intent intent = new Intent();
						// This sends back the first entry in the shared list, which is the tapped
						// image only if the list held nothing before this tap.
						intent.putExtra("Path", mSelectedImage.get(0));
						((Activity) mContext).setResult(1, intent);
						((Activity) mContext).finish();
					}
				}
				// 获取选中图片的数量
				int select_pic_sum = mSelectedImage.size();
				// When nothing is selected the counter is hidden rather than showing 0.
				if (select_pic_sum == 0) {
					pic_sum.setText("0");
					pic_sum.setVisibility(View.GONE);
				} else {
					pic_sum.setVisibility(View.VISIBLE);
					pic_sum.setText(String.valueOf(select_pic_sum));
				}
			}
		});
		
		// 查看大图按钮
		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// Flags 2, 6 and 7 open the viewer without asking for a result. Flags 3 and 5
					// use request code 1 so the calling activity can receive one.
					if (flag == 2 || flag == 6 || flag ==7) {
						Intent intent = new Intent(mContext,AlbumPicShowActivity.class);
						String[] all_path = new String[mDatas.size()];
						mDatas.toArray(all_path);
						// The adapter's flag travels in the Intent's flags field, next to every
						// file name, the directory, the selection count and the tapped position.
						intent.setFlags(flag);
						intent.putExtra("All_Path", all_path);
						intent.putExtra("Father_path", mDirPath);
						intent.putExtra("Pic_sum", mSelectedImage.size());
						intent.putExtra("pagerPosition", position);
						mContext.startActivity(intent);
						((Activity) mContext).overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					} else if (flag == 3||flag == 5) {
						Intent intent = new Intent(mContext,AlbumPicShowActivity.class);
						String[] all_path = new String[mDatas.size()];
						mDatas.toArray(all_path);
						intent.setFlags(flag);
						intent.putExtra("All_Path", all_path);
						intent.putExtra("Father_path", mDirPath);
						intent.putExtra("Pic_sum", mSelectedImage.size());
						intent.putExtra("pagerPosition", position);
						((Activity) mContext).startActivityForResult(intent, 1);
						((Activity) mContext).overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);

					} else {
						// For any other flag, a tap on the image selects it if needed and then
						// sends back the first stored path.
						if (!mSelectedImage.contains(new StringBuilder(String
								.valueOf(mDirPath)).append("/").append(item)
								.toString()))
							mSelectedImage.add(new StringBuilder(String
									.valueOf(mDirPath)).append("/")
									.append(item).toString());
						if (mSelectedImage.size() != 0) {
							// 返回所选图片并关闭
							Intent intent = new Intent();
							intent.putExtra("Path", mSelectedImage.get(0));
							((Activity) mContext).setResult(1, intent);
							((Activity) mContext).finish();
						}
					}
				} catch (Exception e) {
					// An exception only prints a stack trace, so the tap leaves the screen as it
					// was.
					e.printStackTrace();
				}
			}
		});
		
		// 设置为选择的图片，选中蒙板
		if (mSelectedImage.contains(new StringBuilder(String.valueOf(mDirPath))
				.append("/").append(item).toString())) {
			mSelect.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}

	// 用户选择图片的数量
	TextView pic_sum;
	// 最大可以选择的图片数
	int max_choose_pic_sum = 9;

	// 用户选择的图片，存储为图片的完整路径
	public static List<String> mSelectedImage = new LinkedList<String>();

}
