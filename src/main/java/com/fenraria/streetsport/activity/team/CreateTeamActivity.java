/*
 * Collects the fields for a new team (logo, name, region, sport category, club type and group
 * photos) and submits them, or edits an existing team when the launching intent's flags equal 2.
 * Images are chosen through ChoosePicActivity and cropped by CropImageActivity; onActivityResult
 * routes each request code to its next step and saves crops as temporary JPEG files. On submit,
 * the local logo file (unless a default logo URL was picked) and the group photos are queued in
 * all_pic_to_upload and sent one at a time: mHandler uploads the file at pic_index, and
 * upLoadFile's callback either advances the index or, after the last file, calls createNewTeam,
 * which consumes the returned server paths in queue order. The region picker parses a bundled
 * province/city/district XML into a model tree and drives three list adapters through the shared
 * pPosition and cPosition indexes. Sport categories and default logos are read from
 * shared-preference caches or fetched over HTTP.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.MyGridLogoAdapter;
import com.fenraria.streetsport.bean.city.CityModel;
import com.fenraria.streetsport.bean.city.CountyModel;
import com.fenraria.streetsport.bean.city.ProvinceModel;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.CreateTeamCondition;
import com.fenraria.streetsport.bean.condition.TeamInfoCondition;
import com.fenraria.streetsport.bean.model.CourtTypeModel;
import com.fenraria.streetsport.bean.model.TeamInfoModel;
import com.fenraria.streetsport.bean.model.TeamPhotoModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.CourtTypeRes;
import com.fenraria.streetsport.bean.res.DefaultLofoRes;
import com.fenraria.streetsport.bean.res.FileUploadRes;
import com.fenraria.streetsport.bean.res.TeamDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.http.JsonTask.JsonCallBack;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.ImagetSaveUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.MyGridView;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ChoosePicActivity;
import com.zhy.CropImageActivity;
import com.zhy.imageloader.MyAdapter;
import com.zhy.media.FileUtil;
import com.zhy.media.ImageUtil;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Serves as the OnClickListener for the fixed form views registered in initView; dialog buttons
 * and photo tiles use their own anonymous listeners.
 */
public class CreateTeamActivity extends BaseActivity implements
		OnClickListener {
	EditText edt_team_name;
	TextView txt_address, txt_type, txt_level, txt_submit;
	EditText edt_notice;
	ImageView img_head, img_team_photo, img_honor_photo;
	MyGridLogoAdapter adapter;
	
	/**
	 * Upload queue built at submit: the local logo path first when one is used, then the team
	 * photos in order. Indexes here line up with pic_index and with the entries appended to
	 * all_pic_final.
	 */
	List<String> all_pic_to_upload = new ArrayList<String>();
	/**
	 * Server paths returned by each successful upload, appended in the same order as
	 * all_pic_to_upload; createNewTeam drains it from the front, so that order must hold.
	 */
	List<String> all_pic_final = new ArrayList<String>();
	/**
	 * Id of the chosen sport category, taken from array_temp2; while blank, submit is refused.
	 */
	String court_type = "";
	/**
	 * Club type id as a string, "1" or "2" from chooseTeamLevel; while blank, submit is refused.
	 */
	String team_type_id = "";
	/**
	 * pic_members and pic_team hold camera output paths that are generated once and then reused,
	 * so later captures write to the same file; path_pic holds the last album pick sent to
	 * cropping.
	 */
	String pic_members = "", pic_team = "", path_pic = "";
	
	/**
	 * Parallel arrays for the category dialog: array_temp holds display names and array_temp2
	 * holds the id at the same index.
	 */
	String[] array_temp, array_temp2;
	
	/**
	 * imgs_team_choose holds local file paths of group photos to upload and must be non-empty to
	 * submit; imgs_honor_choose holds the honour photo picks.
	 */
	List<String> imgs_team_choose = new ArrayList<String>(), imgs_my_pic = new ArrayList<String>(),
			imgs_honor_choose = new ArrayList<String>();
	/**
	 * Delete icons and their tile views for the group-photo strip, rebuilt on each
	 * loadTeamChoosePic; the lists ending in 2 serve the honour strip and the server photos added
	 * by initTeamPhoto.
	 */
	List<ImageView> img_delete = new ArrayList<ImageView>();
	List<View> img_delete_view = new ArrayList<View>();
	List<ImageView> img_delete2 = new ArrayList<ImageView>();
	List<View> img_delete_view2 = new ArrayList<View>();
	LinearLayout ly_team_photo, ly_honor_photo, ly_team_flag;
	/**
	 * Option labels for the club type dialog, filled each time it opens; the chosen index plus one
	 * becomes team_type_id.
	 */
	String[] array_temp_level = new String[2];
	
	/**
	 * Opens this screen in create mode with a slide-in transition. The Context is cast to Activity
	 * for overridePendingTransition, so callers must pass an Activity or the cast throws
	 * ClassCastException. Edit mode needs an intent whose flags are exactly 2 plus a team_id
	 * extra, and this method sets neither.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, CreateTeamActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	/**
	 * Builds the category list for chooseTeamType: from the cached CourtType JSON when present,
	 * keeping only types whose have-team flag is "1", otherwise from the network via getStadium,
	 * which keeps all types. In edit mode it then retitles the screen and loads the existing team.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_team);
		super.onCreate(savedInstanceState);
		initView();
		
		// The code treats the string no_value as meaning no category list is cached.
		String CourtType = SM.spLoadString(this, "CourtType");
		if(!CourtType.equals("no_value")){
			CourtTypeRes res = JsonUtil.from(CourtType, CourtTypeRes.class);
			// If the cached reply has a status other than 1 or an empty data list, the arrays are
			// not filled here.
			if (res.getStatus() == 1 && res.getData().size() != 0) {
				List<CourtTypeModel> data_hava_team = new ArrayList<CourtTypeModel>();
				int i;
				// Example: cached types A("1"), B("0"), C("1") give array_temp {A, C} and
				// array_temp2 {idA, idC}, so dialog index 1 maps to C's id.
				for (i = 0; i < res.getData().size(); i++) {
					if (res.getData().get(i).getCourt_type_have_team()
							.equals("1")) {
						data_hava_team.add(res.getData().get(i));
					}
				}
				array_temp = new String[data_hava_team.size()];
				array_temp2 = new String[data_hava_team.size()];

				for (i = 0; i < data_hava_team.size(); i++) {
					array_temp[i] = data_hava_team.get(i).getCourt_type_name();
					array_temp2[i] = data_hava_team.get(i).getCourt_type_id();
				}
			} 
		}else{
			// The reply arrives later and fills the arrays from the network callback.
			getStadium();
		}
		
		// getFlags() is compared to exactly 2, so any other flag bits on the launching intent keep
		// create mode.
		if (getIntent().getFlags() == 2) {
			TextView txt_title = (TextView)findViewById(R.id.txt_title);
			txt_title.setText("编辑俱乐部");
			getTeamInfo();
		}
	}

	/**
	 * Binds the form views and registers this activity as click listener on the address, type,
	 * level, logo, photo and submit views; the title starts as the create text and onCreate
	 * overwrites it in edit mode.
	 */
	@Override
	public void initView() {
		edt_team_name = (EditText) findViewById(R.id.edt_team_name);
		edt_notice = (EditText) findViewById(R.id.edt_notice);
		txt_level = (TextView) findViewById(R.id.txt_level);
		txt_type = (TextView) findViewById(R.id.txt_type);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_submit = (TextView) findViewById(R.id.txt_submit);
		TextView txt_title = (TextView)findViewById(R.id.txt_title);
		txt_title.setText("创建俱乐部");
		img_head = (ImageView) findViewById(R.id.img_head);
		ly_team_flag = (LinearLayout) findViewById(R.id.ly_team_flag);
		
		ly_team_photo = (LinearLayout) findViewById(R.id.ly_team_photo);
		img_team_photo = (ImageView) findViewById(R.id.img_team_photo);
		ly_honor_photo = (LinearLayout) findViewById(R.id.ly_honor_photo);
		img_honor_photo = (ImageView) findViewById(R.id.img_honor_photo);

		txt_address.setOnClickListener(this);
		txt_submit.setOnClickListener(this);
		ly_team_flag.setOnClickListener(this);
		img_team_photo.setOnClickListener(this);
		img_honor_photo.setOnClickListener(this);
		txt_type.setOnClickListener(this);
		txt_level.setOnClickListener(this);
	}

	/**
	 * Each picker first hides the keyboard from the name field. Submit validates in a fixed order
	 * and stops at the first missing item with a toast.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_type:
			SM.goneKeyboard(edt_team_name);
			chooseTeamType();
			break;
		case R.id.txt_address:
			SM.goneKeyboard(edt_team_name);
			dialogChooseAddress();
			break;
		case R.id.ly_team_flag:// 点击俱乐部头像
			SM.goneKeyboard(edt_team_name);
			dialogChooseLogo();
			break;
		case R.id.txt_level:
			SM.goneKeyboard(edt_team_name);
			chooseTeamLevel();
			break;
		// Group photos are added one at a time: a single pick (flags 1) with request 112, then a
		// 16:9 crop (request 44) that appends the result.
		case R.id.img_team_photo:
			// ChoosePicActivity's selection lives in the static MyAdapter.mSelectedImage, so it is
			// replaced with an empty list to start a fresh pick.
			MyAdapter.mSelectedImage = new ArrayList<String>();
			Intent intent2 = new Intent(CreateTeamActivity.this,
					ChoosePicActivity.class);
			intent2.setFlags(1);
			startActivityForResult(intent2, 112);
			break;
		case R.id.img_honor_photo:
			choosePic(3);
			break;
		case R.id.txt_submit:
			// A logo counts if either a cropped local file or a chosen default logo URL exists.
			if(StringUtil.isBlank(filePath_logo)&&StringUtil.isBlank(select_logo_url)){
				SM.toast(this, "请创建俱乐部标志");
				return;
			}
			if (StringUtil.isBlank(edt_team_name.getText().toString().trim())) {
				SM.toast(this, "请输入俱乐部名称");
				return;
			}
			if (StringUtil.isBlank(str_province)) {
				SM.toast(this, "请选择所属地区");
				return;
			}
			
			if (StringUtil.isBlank(court_type)) {
				SM.toast(this, "请选择项目分类");
				return;
			}
			
			if (StringUtil.isBlank(team_type_id)) {
				SM.toast(this, "请选择俱乐部类型");
				return;
			}
			
			// Only new local photos count here; server photos shown in edit mode are not in this
			// list.
			if (imgs_team_choose.size()==0) {
				SM.toast(this, "请上传俱乐部合照");
				return;
			}
			
			
			// The queue is rebuilt on each submit, so a repeated tap starts the uploads over from
			// index 0.
			all_pic_to_upload.clear();
			// A chosen default logo URL is sent as it is, so only a local logo needs uploading,
			// and it must go first because createNewTeam takes the logo from all_pic_final index
			// 0. Example: a local logo plus 2 photos queue 3 files; with a default logo only the 2
			// photos are queued.
			if(StringUtil.isBlank(select_logo_url)){
				all_pic_to_upload.add(filePath_logo);
				all_pic_to_upload.addAll(imgs_team_choose);
				pic_index = 0;
				all_pic_final = new ArrayList<String>();
				SM.toast(this, "正在上传图片");
				// Starts the serial chain: the handler uploads the file at pic_index and
				// upLoadFile's callback posts the next message.
				mHandler.sendEmptyMessage(0x110);
			}else{
				all_pic_to_upload.addAll(imgs_team_choose);
				pic_index = 0;
				all_pic_final = new ArrayList<String>();
				SM.toast(this, "正在上传图片");
				mHandler.sendEmptyMessage(0x110);
			}
			
			break;
		}
	}

	/**
	 * Seeds the picker's static selection with the group-photo list for request code 2 and with
	 * the honour list for any other code, then opens it in multi-pick mode (flags 3). The field is
	 * assigned the list object itself, so both names refer to one list.
	 */
	public void choosePic(int requestcode) {
		if(requestcode==2){
			MyAdapter.mSelectedImage = imgs_team_choose;
		}else{
			MyAdapter.mSelectedImage = imgs_honor_choose;
		}
		Intent intent = new Intent(CreateTeamActivity.this,
				ChoosePicActivity.class);
		intent.setFlags(3);
		startActivityForResult(intent, requestcode);
	}

	/**
	 * 选择上传图片
	 */
	public void dialogTakePic(final int type) {
		// Bottom sheet offering camera or album for a photo: type 1 targets the member-photo path
		// and request codes 22 and 11, any other type the team path and codes 222 and 111. The
		// root layout is stretched to the screen width.
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 添加动画
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic,
				null);
		LinearLayout txt_line = (LinearLayout) view
				.findViewById(R.id.ly_root);
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) txt_line
				.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);

		txt_camer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The timestamp file name is used only when the path is first created; after that
				// the stored path is reused.
				String file_name = (SM.getDate_default() + ".jpg");
				if (type == 1) {
					if (StringUtil.isBlank(pic_members)) {
						pic_members = StorageUtil.getWritePath(
								CreateTeamActivity.this, file_name,
								StorageType.TYPE_IMAGE);
					}
					Intent intent_card = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File cardFile = new File(pic_members);
					Uri uri2 = Uri.fromFile(cardFile);
					intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
					// EXTRA_OUTPUT makes the camera write to pic_members, so the handler for code
					// 22 reads that file rather than the returned intent.
					startActivityForResult(intent_card, 22);
				} else {
					if (StringUtil.isBlank(pic_team)) {
						pic_team = StorageUtil.getWritePath(
								CreateTeamActivity.this, file_name,
								StorageType.TYPE_IMAGE);
					}
					Intent intent_card = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File cardFile = new File(pic_team);
					Uri uri2 = Uri.fromFile(cardFile);
					intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
					startActivityForResult(intent_card, 222);
				}

			}
		});

		txt_album.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (type == 1) {
					MyAdapter.mSelectedImage = new ArrayList<String>();
					Intent intent2 = new Intent(
							CreateTeamActivity.this,
							ChoosePicActivity.class);
					intent2.setFlags(1);
					startActivityForResult(intent2, 11);
				} else {
					MyAdapter.mSelectedImage = new ArrayList<String>();
					Intent intent2 = new Intent(
							CreateTeamActivity.this,
							ChoosePicActivity.class);
					intent2.setFlags(1);
					startActivityForResult(intent2, 111);
				}
			}
		});
		txt_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		window.setContentView(view);
		dialog.setCancelable(true); // 此处可以设置点击外部取消Dialog
		dialog.show();
	}

	/**
	 * Routes each request code to its next step: album single picks (11, 112) and camera shots
	 * (22) go to CropImageActivity, crop results (33, 44) are saved as temporary JPEGs, and
	 * multi-picks (2, 3) replace the stored path lists. The cropped bitmap is read from the static
	 * CropImageActivity.itbmp.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logo from the album: a square crop with the screen width on each side and margin 20,
		// returning as code 33.
		if (requestCode == 11 && data != null) {
			path_pic = data.getExtras().getString("Path");
			Intent intent = new Intent(CreateTeamActivity.this,
					CropImageActivity.class);
			intent.putExtra("Path", path_pic);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth);
			intent.putExtra("MARGIN", 20);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth);
			startActivityForResult(intent, 33);
		} else if (data != null && requestCode == 2) {
			String[] path = data.getExtras().getStringArray("Path");
			imgs_team_choose = new ArrayList<String>();
			for (int i = 0; i < path.length; i++) {
				imgs_team_choose.add(path[i]);
			}
		} else if (requestCode == 22) {
			System.out.println("=====回调了吗====");
			Intent intent = new Intent(CreateTeamActivity.this,
					CropImageActivity.class);
			intent.putExtra("Path", pic_members);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth - 40);
			intent.putExtra("MARGIN", 5);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth - 40);
			startActivityForResult(intent, 33);
		} else if (requestCode == 3 && data != null) {// 荣誉照片
			String[] path = data.getExtras().getStringArray("Path");
			imgs_honor_choose = new ArrayList<String>();
			for (int i = 0; i < path.length; i++) {
				imgs_honor_choose.add(path[i]);
			}
		} else if (requestCode == 33 && data != null) {
			if (CropImageActivity.itbmp != null) {
				String file_name = (SM.getDate_default() + ".jpg");
				filePath_logo = StorageUtil.getWritePath(this,
						file_name, StorageType.TYPE_TEMP);
				ImagetSaveUtil saveUtil = new ImagetSaveUtil();

				saveUtil.saveBitmapToJpegFile(CropImageActivity.itbmp,
						filePath_logo);
				img_head.setImageBitmap(CropImageActivity.itbmp);
				// Clearing the URL makes the latest local crop win over an earlier default-logo
				// pick at submit.
				select_logo_url = "";
				System.out.println("上传。。。。。。。。。。。");
			}
			// Resets the picker's static selection so the next pick starts empty.
			MyAdapter.mSelectedImage = new ArrayList<String>();
		}else if(requestCode==112 && data != null){
			String path_pic = data.getExtras().getString("Path");
			Intent intent = new Intent(CreateTeamActivity.this,
					CropImageActivity.class);
			intent.putExtra("Path", path_pic);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth);
			intent.putExtra("MARGIN", 5);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth*9/16);
			startActivityForResult(intent, 44);
		}else if (requestCode == 44 && data != null) {
			System.out.println("====ww=======");
			if (CropImageActivity.itbmp != null) {
				String file_name = (SM.getDate_default() + ".jpg");
				String filePath = StorageUtil.getWritePath(this,
						file_name, StorageType.TYPE_TEMP);
				ImagetSaveUtil saveUtil = new ImagetSaveUtil();

				saveUtil.saveBitmapToJpegFile(CropImageActivity.itbmp,
						filePath);
				imgs_team_choose.add(filePath);
				loadTeamChoosePic(imgs_team_choose);
			}
			MyAdapter.mSelectedImage = new ArrayList<String>();
		}
	}
	
	// 上传照片
	public void loadTeamChoosePic(final List<String> path) {
		// Rebuilds the group-photo strip from scratch: the tracking lists and the strip's views
		// are cleared, then one tile is inflated per path. The add button is hidden when the count
		// is exactly 9.
		img_delete = new ArrayList<ImageView>();
		img_delete_view = new ArrayList<View>();
		ly_team_photo.removeAllViews();
		if(path.size()==9){
			img_team_photo.setVisibility(View.GONE);
		}
		
		for (int i = 0; i < path.size(); i++) {
			final String path_str = path.get(i);
			if (path != null && !path.equals("")) {
				final View view_pic = LayoutInflater.from(CreateTeamActivity.this).inflate(
						R.layout.view_pic2, null);
				
				ImageView im_pic = (ImageView) view_pic
						.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic
						.findViewById(R.id.img_del);
				img_delete.add(img_del);
				img_delete_view.add(view_pic);
				
				// Loads the local file as a thumbnail at size 120.
				ImageLoadUtil.loadFileArrPic(CreateTeamActivity.this, new File(
						path_str), im_pic, 120);
				
				// A long press reveals the tile's delete icon; returning false leaves the event
				// unconsumed.
				im_pic.setOnLongClickListener(new OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				// Delete removes the first matching path from the imgs_team_choose field and the
				// tile from the strip, and shows the add button again since the count is now below
				// its limit.
				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							imgs_team_choose.remove(path_str);
							ly_team_photo.removeView(view_pic);
							img_team_photo.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				ly_team_photo.addView(view_pic);
			}
		}
	}
	
	/**
	 * Same strip builder as loadTeamChoosePic, for honour photos, using ly_honor_photo, the
	 * tracking lists ending in 2 and imgs_honor_choose.
	 */
	public void loadHonorChoosePic(final List<String> path) {
		img_delete2 = new ArrayList<ImageView>();
		img_delete_view2 = new ArrayList<View>();
		ly_honor_photo.removeAllViews();
		if(path.size()==9){
			img_honor_photo.setVisibility(View.GONE);
		}
		for (int i = 0; i < path.size(); i++) {
			final String path_str = path.get(i);
			System.out.println("====ww==2====="+path_str);
			if (path != null && !path.equals("")) {
				final View view_pic = LayoutInflater.from(CreateTeamActivity.this).inflate(
						R.layout.view_pic2, null);
				ImageView im_pic = (ImageView) view_pic
						.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic
						.findViewById(R.id.img_del);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				
				ImageLoadUtil.loadFileArrPic(CreateTeamActivity.this, new File(
						path_str), im_pic, 120);
				
				im_pic.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						System.out.println("=====执行了吗====");
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							imgs_honor_choose.remove(path_str);
							ly_honor_photo.removeView(view_pic);
							img_honor_photo.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				ly_honor_photo.addView(view_pic);
			}
		}
	}

	/**
	 * Shows the category names; the tapped index picks the id at the same position in array_temp2,
	 * so both arrays must have equal length.
	 */
	public void chooseTeamType() {
		new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setItems(
				array_temp, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						txt_type.setText(array_temp[i]);
						court_type = array_temp2[i];
					}
				}).setCancelable(true).setTitle("项目分类").show();
	}
	
	/**
	 * Fixed two-option type picker. team_type_id is the index plus one: the first option gives
	 * "1", the second "2".
	 */
	public void chooseTeamLevel() {
		array_temp_level[0] =  "业余";
		array_temp_level[1] = "企事业单位";

		new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setItems(
				array_temp_level, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						txt_level.setText(array_temp_level[i]);
						team_type_id = (i+1)+"";
					}
				}).setCancelable(true).setTitle("俱乐部类型").show();
	}
	
	
	/**
	 * 获取运动类型
	 */
	private void getStadium() {
		// Posts the stored Token to the court-type endpoint and fills array_temp and array_temp2
		// with every returned type, without the have-team filter used for the cached copy and
		// without caching the reply. Errors are ignored.
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(CreateTeamActivity.this, "Token"));
		final String json = JsonUtil.parse(condition);
		System.out.println("===json====="+json);
		OkHttpUtils
		.postString()
		.url(ApiSite.court_type)
		.content(json)
		.build()
		.execute(this, false, new com.yb.yubang.http.callback.StringCallback() {

			@Override
			public void onError(Request arg0, Exception arg1) {
				
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("=response=="+response);
					CourtTypeRes res = JsonUtil.from(response,
							CourtTypeRes.class);
					
					// A status other than 1 or an empty list leaves the arrays unchanged.
					if(res.getStatus()==1 && res.getData().size() != 0){
						array_temp = new String[res.getData().size()];
						array_temp2 = new String[res.getData().size()];
						for(int i=0;i<res.getData().size();i++){
							array_temp[i] = res.getData().get(i).getCourt_type_name();
							array_temp2[i] = res.getData().get(i).getCourt_type_id();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 获取俱乐部类型
	 */
	private void getTeamType() {
		// Same request shape as getStadium but against the team-type endpoint; it writes the same
		// two arrays, so whichever reply arrives last decides what chooseTeamType shows.
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(CreateTeamActivity.this, "Token"));
		final String json = JsonUtil.parse(condition);
		System.out.println("===json====="+json);
		OkHttpUtils
		.postString()
		.url(ApiSite.team_type)
		.content(json)
		.build()
		.execute(this, false, new com.yb.yubang.http.callback.StringCallback() {

			@Override
			public void onError(Request arg0, Exception arg1) {
				
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("=response=="+response);
					CourtTypeRes res = JsonUtil.from(response,
							CourtTypeRes.class);
					
					if(res.getStatus()==1 && res.getData().size() != 0){
						array_temp = new String[res.getData().size()];
						array_temp2 = new String[res.getData().size()];
						for(int i=0;i<res.getData().size();i++){
							array_temp[i] = res.getData().get(i).getCourt_type_name();
							array_temp2[i] = res.getData().get(i).getCourt_type_id();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 创建新俱乐部
	 * 编辑时（flags 2）修改 team_id 的俱乐部
	 */
	private void createNewTeam() {
		// Sends the form once all uploads have finished. It consumes all_pic_final from the front:
		// first the logo when no default URL is set, then one path per entry in imgs_team_choose,
		// matching the queue order built at submit. Example: a logo plus 2 photos give
		// all_pic_final [L, P1, P2]; the logo takes L and team_photo becomes [P1, P2].
		CreateTeamCondition condition = new CreateTeamCondition();
		condition.setToken(SM.spLoadString(CreateTeamActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(CreateTeamActivity.this, "ID"));
		condition.setTeam_name(edt_team_name.getText().toString().trim());
		condition.setTeam_province(str_province);
		condition.setTeam_city(str_city);
		condition.setTeam_district(str_country);
		// The street address is always sent empty; only province, city and district come from the
		// picker.
		condition.setTeam_address("");
		condition.setTeam_court_type(court_type);
		condition.setTeam_type_id(team_type_id);
		// Edit mode adds the team_id extra from the launching intent and later targets the edit
		// endpoint.
		if (getIntent().getFlags() == 2) {
			condition.setTeam_id(getIntent().getExtras().getString("team_id"));
		}
		
		// A non-blank default logo URL takes precedence over any uploaded logo file.
		if(!StringUtil.isBlank(select_logo_url)){
    		condition.setTeam_logo(select_logo_url);
    	}else{
    		// Removing index 0 after reading it shifts the photo paths to the front for the loop
    		// below.
    		condition.setTeam_logo(all_pic_final.get(0));
    		all_pic_final.remove(0);
    	}
		
		condition.setTeam_notice(edt_notice.getText().toString().trim());
		List<String> team_file_path = new ArrayList<String>();
		if (imgs_team_choose.size() != 0) {
			System.out.println("俱乐部图=======");
			// The loop count comes from imgs_team_choose, so that list must keep its size between
			// submit and this call, or get(0) runs past the end of all_pic_final.
			for(int i=0;i<imgs_team_choose.size();i++){
				team_file_path.add(all_pic_final.get(0));
				all_pic_final.remove(0);
			}
		}
		
		condition.setTeam_photo(team_file_path);
		String json = JsonUtil.parse(condition);
		// The endpoint is chosen by the same flags check as in onCreate: team_edit when the flags
		// equal 2, create_my_team otherwise.
		OkHttpUtils
		.postString()
		.url(getIntent().getFlags() == 2 ? ApiSite.team_edit : ApiSite.create_my_team)
		.content(json)
		.build()
		.execute(this, true, new com.yb.yubang.http.callback.StringCallback() {

			@Override
			public void onError(Request arg0, Exception e) {
				System.out.println("==e==="+e);
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("===response====="+response);
					CommonRes res = JsonUtil.from(response,
							CommonRes.class);
					// Any other status shows the server message and keeps the screen open.
					if (res.getStatus() == 1) {
						// Stores Edit_team = true in preferences and closes the screen; the toast
						// text is the same in edit mode.
						SM.spSaveBoolean(CreateTeamActivity.this, "Edit_team", true);
						SM.toast(CreateTeamActivity.this, "创建俱乐部成功");
						finish();
					} else {
						SM.toast(CreateTeamActivity.this, res.getMessage()
								+ "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Province tree parsed from the raw address XML; rebuilt each time the address dialog opens.
	 */
	private List<ProvinceModel> provinceList;
	/**
	 * Dialog header labels showing the current province, city and district; CountyAdapter copies
	 * their text into str_province, str_city and str_country.
	 */
	private TextView btn_province, btn_city, btn_county;
	private ListView listView2;
	// 当前 省、市、县/区在数组中的位置
	private int pPosition, cPosition;
	/**
	 * Address dialog, kept in a field so CountyAdapter can dismiss it.
	 */
	Dialog dialog;
	private TextView txt_line1, txt_line2, txt_line3;
	/**
	 * The whole raw address file as one string, without line breaks.
	 */
	private String AddressXML;
	
	// 逐张上传待上传列表中的图片
	private Handler mHandler = new Handler() {
		// Each message uploads the file at all_pic_to_upload[pic_index] after scaling it with
		// ImageUtil, using the file's extension as its type. An exception here is only printed,
		// and no next message is sent. The handler is created with the activity on the main
		// thread, so it runs there.
		@Override
		public void handleMessage(Message msg) {
			try {
				System.out.println("我在上传一张图"+pic_index);
				File imageFile = new File(all_pic_to_upload.get(pic_index));
				String mimeType = FileUtil.getExtensionName(all_pic_to_upload.get(pic_index));
				imageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, mimeType);
				upLoadFile(imageFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Region picked in the address dialog; submit requires str_province to be non-blank.
	 */
	String str_province = "", str_city = "", str_country = "";
	
	/**
	 * Bottom dialog for province, city and district. The three header buttons switch the list
	 * between levels using pPosition and cPosition, and txt_line1 to txt_line3 mark the active
	 * level. initData runs on every open, so the XML is re-read and the selection resets to the
	 * first entries.
	 */
	public void dialogChooseAddress() {
		dialog = new Dialog(CreateTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 添加动画
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(CreateTeamActivity.this).inflate(
				R.layout.dialog_choose_address, null);
		btn_province = (TextView) view.findViewById(R.id.btn_province);
		btn_city = (TextView) view.findViewById(R.id.btn_city);
		btn_county = (TextView) view.findViewById(R.id.btn_county);
		listView2 = (ListView) view.findViewById(R.id.listView2);
		txt_line1 = (TextView) view.findViewById(R.id.txt_line1);
		txt_line2 = (TextView) view.findViewById(R.id.txt_line2);
		txt_line3 = (TextView) view.findViewById(R.id.txt_line3);
		TextView txt_close = (TextView) view.findViewById(R.id.txt_close);
		txt_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The list is fixed at screen width and half the screen height.
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) listView2
				.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		layoutParams.height = ScreenUtil.screenHeight/2;
		listView2.setLayoutParams(layoutParams);

		btn_province.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProvinceAdapter pAdapter = new ProvinceAdapter(provinceList);
				listView2.setAdapter(pAdapter);
				txt_line1.setVisibility(View.VISIBLE);
				txt_line2.setVisibility(View.INVISIBLE);
				txt_line3.setVisibility(View.INVISIBLE);
			}
		});
		// Shows the cities of the province at pPosition.
		btn_city.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CityAdapter cAdapter = new CityAdapter(provinceList
						.get(pPosition).getCity_list());
				listView2.setAdapter(cAdapter);
				txt_line2.setVisibility(View.VISIBLE);
				txt_line1.setVisibility(View.INVISIBLE);
				txt_line3.setVisibility(View.INVISIBLE);
			}
		});
		// Shows the districts of the city at cPosition within the province at pPosition.
		btn_county.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CountyAdapter coAdapter = new CountyAdapter(provinceList
						.get(pPosition).getCity_list().get(cPosition)
						.getCounty_list());
				listView2.setAdapter(coAdapter);
				txt_line3.setVisibility(View.VISIBLE);
				txt_line1.setVisibility(View.INVISIBLE);
				txt_line2.setVisibility(View.INVISIBLE);
			}
		});
		window.setContentView(view);
		dialog.setCancelable(true); // 此处可以设置点击外部取消Dialog
		dialog.show();

		// initData must run before the adapter is set, because it fills provinceList and the
		// header labels.
		initData();
		ProvinceAdapter pAdapter = new ProvinceAdapter(provinceList);
		listView2.setAdapter(pAdapter);
	}

	
	/**
	 * Parses the bundled XML into provinceList and preselects the first province, its first city
	 * and that city's first district. This needs the first province to have at least one city with
	 * at least one district, or get(0) throws.
	 */
	public void initData() {
		AddressXML = getRawAddress().toString();
		// 解析省、市、县/区的xml，
		try {
			analysisXML(AddressXML);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		btn_province.setText(provinceList.get(0).getProvince());
		btn_city.setText(provinceList.get(0).getCity_list().get(0).getCity());
		btn_county.setText(provinceList.get(0).getCity_list().get(0)
				.getCounty_list().get(0).getCounty());
		pPosition = 0;
		cPosition = 0;
	}

	/**
	 * 解析省、市、县/区的xml
	 * 
	 * @param data
	 *            解析的字符串
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	public void analysisXML(String data) throws XmlPullParserException {
		// Pull-parses XML shaped root > province > city > area, naming each model by its element's
		// first attribute. Start tags create a model and a fresh child list; end tags attach that
		// list and add the model to its parent list, so children are complete before their parent
		// is stored. Parse and I/O errors are printed and leave whatever was built so far.
		String typeName;
		ProvinceModel provinceModel = null;
		CityModel cityModel = null;
		CountyModel countyModel = null;
		List<CityModel> cityList = null;
		List<CountyModel> countyList = null;
		try {
			// The string is encoded as UTF-8 and the parser is told the same encoding, so the two
			// must match.
			InputStream inputStream = new ByteArrayInputStream(
					data.getBytes("UTF-8"));
			XmlPullParser pullParser = XmlPullParserFactory.newInstance()
					.newPullParser();
			pullParser.setInput(inputStream, "utf-8");
			int type = pullParser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				// Only start and end tags are handled; other event types fall through the switch.
				typeName = pullParser.getName();
				switch (type) {
				case XmlPullParser.START_TAG:
					// provinceList is created only here, on the root start tag.
					if ("root".equals(typeName)) {
						provinceList = new ArrayList<ProvinceModel>();
					} else if ("province".equals(typeName)) {
						// The value of the first attribute, whatever its name, becomes the
						// province name; city and area use the same rule.
						String province = pullParser.getAttributeValue(0);
						provinceModel = new ProvinceModel();
						provinceModel.setProvince(province);
						cityList = new ArrayList<CityModel>();
					} else if ("city".equals(typeName)) {
						String city = pullParser.getAttributeValue(0);
						cityModel = new CityModel();
						cityModel.setCity(city);
						countyList = new ArrayList<CountyModel>();
					} else if ("area".equals(typeName)) {
						String county = pullParser.getAttributeValue(0);
						countyModel = new CountyModel();
						countyModel.setCounty(county);
					}
					break;

				case XmlPullParser.END_TAG:
					if ("root".equals(typeName)) {
						// 根节点结束不需要处理
					} else if ("province".equals(typeName)) {
						// Attaches the cities gathered since this province's start tag, then
						// stores the province.
						provinceModel.setCity_list(cityList);
						provinceList.add(provinceModel);
					} else if ("city".equals(typeName)) {
						cityModel.setCounty_list(countyList);
						cityList.add(cityModel);
					} else if ("area".equals(typeName)) {
						countyList.add(countyModel);
					}
					break;
				}
				type = pullParser.next();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取Raw里面的地址信息
	 * 
	 * @return
	 */
	public StringBuffer getRawAddress() {
		// Reads res/raw/address line by line into one buffer, dropping the line breaks; the reader
		// uses the platform default charset. The streams are closed even when reading fails.
		InputStream in = getResources().openRawResource(R.raw.address);
		InputStreamReader isr = new InputStreamReader(in);
		BufferedReader br = new BufferedReader(isr);

		String line;
		StringBuffer sb = new StringBuffer();
		try {
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			br.close();
			isr.close();
			in.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return sb;
	}

	// 省份
	class ProvinceAdapter extends BaseAdapter {
		/**
		 * Province rows for the address list; the backing list is the one passed in, which the
		 * dialog code passes as provinceList.
		 */
		public List<ProvinceModel> adapter_list;

		public ProvinceAdapter(List<ProvinceModel> list) {
			super();
			adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		/**
		 * getItem and getItemId return fixed values; rows are built and handled in getView only.
		 */
		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			// A new TextView is made for every row; convertView is not reused.
			TextView tv = new TextView(CreateTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getProvince());
			tv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Selecting a province records its index, shows it, and preselects its first
					// city (resetting cPosition to 0) and that city's first district. Empty levels
					// blank the later labels.
					pPosition = position;
					btn_province.setText(provinceList.get(position)
							.getProvince());
					if (provinceList.get(position).getCity_list().size() < 1) {
						btn_city.setText("");
						btn_county.setText("");
					} else {
						btn_city.setText(provinceList.get(position)
								.getCity_list().get(0).getCity());
						cPosition = 0;
						if (provinceList.get(position).getCity_list().get(0)
								.getCounty_list().size() < 1) {
							btn_county.setText("");
						} else {
							btn_county.setText(provinceList.get(position)
									.getCity_list().get(0).getCounty_list()
									.get(0).getCounty());
							// Only when the first city has districts does the list move on to the
							// city level; otherwise it stays on provinces.
							CityAdapter cAdapter = new CityAdapter(
									provinceList.get(pPosition)
											.getCity_list());
							listView2.setAdapter(cAdapter);
							txt_line2.setVisibility(View.VISIBLE);
							txt_line1.setVisibility(View.INVISIBLE);
							txt_line3.setVisibility(View.INVISIBLE);
						}
					}
				}
			});
			return tv;
		}
	}

	// 市
	class CityAdapter extends BaseAdapter {
		/**
		 * City rows for the province at pPosition; taps look cities up through provinceList and
		 * pPosition, so pPosition must match this list.
		 */
		public List<CityModel> adapter_list;

		public CityAdapter(List<CityModel> list) {
			super();
			adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			TextView tv = new TextView(CreateTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCity());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Records the city, shows it and its first district, and moves the list to the
					// district level when districts exist.
					cPosition = position;
					btn_city.setText(provinceList.get(pPosition).getCity_list()
							.get(position).getCity());
					if (provinceList.get(pPosition).getCity_list()
							.get(position).getCounty_list().size() < 1) {
						btn_county.setText("");
					} else {
						btn_county
								.setText(provinceList.get(pPosition)
										.getCity_list().get(cPosition)
										.getCounty_list().get(0).getCounty());
						CountyAdapter coAdapter = new CountyAdapter(
								provinceList.get(pPosition).getCity_list()
										.get(cPosition).getCounty_list());
						listView2.setAdapter(coAdapter);
						txt_line3.setVisibility(View.VISIBLE);
						txt_line1.setVisibility(View.INVISIBLE);
						txt_line2.setVisibility(View.INVISIBLE);
					}
				}
			});
			return tv;
		}
	}

	// 县/区
	class CountyAdapter extends BaseAdapter {
		/**
		 * District rows for the city at cPosition; a tap completes the address choice.
		 */
		public List<CountyModel> adapter_list;

		public CountyAdapter(List<CountyModel> list) {
			super();
			adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			TextView tv = new TextView(CreateTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCounty());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Finishing the choice closes the dialog and copies all three header labels
					// into the str_ fields.
					btn_county.setText(provinceList.get(pPosition)
							.getCity_list().get(cPosition).getCounty_list()
							.get(position).getCounty());
					dialog.dismiss();
					str_province = btn_province.getText().toString().trim();
					str_city = btn_city.getText().toString().trim();
					str_country = btn_county.getText().toString().trim();
					// The address text is shown unless the province label reads 省; str_province is
					// set either way.
					if(!str_province.equals("省")){
						txt_address.setText(str_province+str_city+str_country);
					}
				}
			});
			return tv;
		}
	}
	
	// 上传图片
	public void dialogTakeLogo() {
		// Bottom sheet with three logo sources: camera (request 22, cropped square into the logo),
		// the default logo grid via dialogChooseLogo, and album (request 11).
		final Dialog dialog = new Dialog(CreateTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 添加动画
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_take_logo, null);
		LinearLayout txt_line = (LinearLayout) view
				.findViewById(R.id.ly_root);
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) txt_line
				.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_choose_default = (TextView) view.findViewById(R.id.txt_choose_default);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);

		txt_camer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				String file_name = (SM.getDate_default() + ".jpg");
				if (StringUtil.isBlank(pic_members)) {
					pic_members = StorageUtil.getWritePath(
							CreateTeamActivity.this, file_name,
							StorageType.TYPE_IMAGE);
				}
				Intent intent_card = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile = new File(pic_members);
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
				startActivityForResult(intent_card, 22);
			}
		});
		// Closes this sheet and opens the default-logo grid dialog.
		txt_choose_default.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				dialogChooseLogo();
			}
		});
		
		txt_album.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MyAdapter.mSelectedImage = new ArrayList<String>();
				Intent intent2 = new Intent(CreateTeamActivity.this,
						ChoosePicActivity.class);
				intent2.setFlags(1);
				startActivityForResult(intent2, 11);
			}
		});
		txt_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		window.setContentView(view);
		dialog.setCancelable(true); // 此处可以设置点击外部取消Dialog
		dialog.show();
	}
	
	/**
	 * Grid inside the most recently opened logo dialog; getDefaultTeam sets its adapter when the
	 * reply arrives.
	 */
	MyGridView myGridView1;
	/**
	 * URL of a chosen default logo. When non-blank it is sent as team_logo and no logo file is
	 * uploaded.
	 */
	String select_logo_url = "";
	/**
	 * Bottom dialog with default logos in a grid plus album (request 11) and camera (request 22)
	 * buttons. The logos come from the LOGO preference cache, or from getDefaultTeam when nothing
	 * is cached, which fills the grid after the reply.
	 */
	public void dialogChooseLogo() {
		final Dialog dialog = new Dialog(CreateTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 添加动画
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(CreateTeamActivity.this).inflate(
				R.layout.view_grid_choose_logo, null);
		LinearLayout txt_line = (LinearLayout) view
				.findViewById(R.id.ly_root);
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) txt_line
				.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_carmer = (TextView) view
				.findViewById(R.id.txt_carmer);
		TextView txt_album = (TextView) view
				.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view
				.findViewById(R.id.txt_cancle);

		txt_album.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MyAdapter.mSelectedImage = new ArrayList<String>();
				Intent intent2 = new Intent(CreateTeamActivity.this,
						ChoosePicActivity.class);
				intent2.setFlags(1);
				startActivityForResult(intent2, 11);
			}
		});
		txt_carmer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				String file_name = (SM.getDate_default() + ".jpg");
				if (StringUtil.isBlank(pic_members)) {
					pic_members = StorageUtil.getWritePath(
							CreateTeamActivity.this, file_name,
							StorageType.TYPE_IMAGE);
				}
				Intent intent_card = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile = new File(pic_members);
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
				startActivityForResult(intent_card, 22);
			}
		});
		txt_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		

		myGridView1 = (MyGridView) view.findViewById(R.id.myGridView1);

		myGridView1
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View itemView, int position, long id) {
						// Taps before any grid adapter exists do nothing; adapter is a field, so
						// once set it stays set for later dialogs.
						if (adapter != null) {
							dialog.dismiss();
							// filePath_logo is left as it is; the non-blank URL alone makes submit
							// skip the local file.
							select_logo_url = (String) adapter.getDatas().get(position);
							ImageLoadUtil.loadCover(CreateTeamActivity.this,select_logo_url,img_head);
						}
					}
				});
		
		// The cached value is the full response JSON stored by getDefaultTeam.
		String logo_datas = SM.spLoadString(CreateTeamActivity.this, "LOGO");
		if (logo_datas.equals("no_value")) {
			getDefaultTeam();
		} else {
			DefaultLofoRes res = JsonUtil.from(logo_datas,
					DefaultLofoRes.class);
			adapter = new MyGridLogoAdapter(
					CreateTeamActivity.this, res.getTeam_default_logo());
			myGridView1.setAdapter(adapter);
		}
		window.setContentView(view);
		dialog.setCancelable(true); // 此处可以设置点击外部取消Dialog
		dialog.show();
	}
	
	/**
	 * Local JPEG of the last cropped logo; used at submit only when select_logo_url is blank.
	 */
	String filePath_logo = "";
	/**
	 * Uploads one file as the file_1 form field via JsonTask. On status 1 the returned server path
	 * is appended to all_pic_final; at the last queue index it calls createNewTeam, otherwise it
	 * advances pic_index and posts the next handler message. A failure status shows the server
	 * message and no next upload starts, with pic_index unchanged. Example: 3 queued files run
	 * indexes 0, 1 and 2, and the third success triggers createNewTeam.
	 */
	private void upLoadFile(File file) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("file_1", file);
		JsonTask task = new JsonTask(CreateTeamActivity.this, ApiSite.file_upload,
				new JsonCallBack() {
					@Override
					public void getJsonCallBack(int tag_switch, String str_json) {
						try {
							FileUploadRes res = JsonUtil.from(
									str_json, FileUploadRes.class);
							if (res.getStatus() == 1) {
								all_pic_final.add(res.getFile_path());
								if(pic_index==all_pic_to_upload.size()-1){
									System.out.println("==开始创建俱乐部===");
									createNewTeam();
								}else{
									pic_index++;
									mHandler.sendEmptyMessage(0x110);
								}
							} else {
								SM.toast(
										CreateTeamActivity.this,
										res.getMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Transport errors are not reported and no next upload starts.
					@Override
					public void getError(int tag_switch) {

					}
				}, 1, false);
		task.asyncJson(hashMap, true);
	}
	
	/**
	 * Index into all_pic_to_upload of the upload in progress; reset to 0 on each submit.
	 */
	int pic_index = 0;//当前上传的为第几张

	/**
	 * Posts an empty body to the default-logo endpoint; on status 1 it caches the raw reply under
	 * LOGO and fills myGridView1 with the logos.
	 */
	private void getDefaultTeam() {
		OkHttpUtils
		.postString()
		.url(ApiSite.team_default_logo)
		.content("")
		.build()
		.execute(this, true, new com.yb.yubang.http.callback.StringCallback() {

			@Override
			public void onError(Request arg0, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(String response) {
				try {
					DefaultLofoRes res = JsonUtil.from(response,
							DefaultLofoRes.class);
					if (res.getStatus() == 1) {
						SM.spSaveString(CreateTeamActivity.this, "LOGO", response);
						adapter = new MyGridLogoAdapter(CreateTeamActivity.this,
								res.getTeam_default_logo());
						myGridView1.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	/**
	 * 获取俱乐部详情
	 */
	private void getTeamInfo() {
		// Edit mode: loads the team by the team_id extra and fills the name, logo, region text,
		// category, type and notice views, then shows the existing photos. Only views are filled:
		// court_type, team_type_id, str_province, the logo fields and imgs_team_choose are not set
		// here, and the submit checks look at those.
		TeamInfoCondition condition = new TeamInfoCondition();
		condition.setTeam_id(getIntent().getExtras().getString("team_id"));
		
		final String json = JsonUtil.parse(condition);
		OkHttpUtils
		.postString()
		.url(ApiSite.team_info)
		.content(json)
		.build()
		.execute(this, true, new com.yb.yubang.http.callback.StringCallback() {

			// Closes the wait dialog on failure.
			@Override
			public void onError(Request arg0, Exception arg1) {
				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(final String response) {
				try {
					System.out.println("===response==="+response);
					TeamDetailRes res = JsonUtil.from(response,
							TeamDetailRes.class);
					if (res.getStatus() == 1) {
						TeamInfoModel team_info = res.getTeam_info();
						edt_team_name.setText(team_info.getTeam_name());
						
						ImageLoadUtil.loadImgHead(CreateTeamActivity.this, team_info.getTeam_logo(), img_head, 120);
						// Only the city name is shown in the address view.
						txt_address.setText(team_info.getTeam_city());
						txt_type.setText(team_info.getTeam_court_type_name());
						txt_level.setText(team_info.getTeam_type_name());
						
						edt_notice.setText(team_info.getTeam_notice());
						
						List<TeamPhotoModel> team_photo = res.getTeam_photo();
						initTeamPhoto(team_photo);
					} else {
						SM.toast(CreateTeamActivity.this, res.getMessage() + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Server paths of existing team photos shown in edit mode; a tile's delete removes its path.
	 */
	List<String> user_member_photo = new ArrayList<String>();
	// 显示已有的俱乐部照片
	public void initTeamPhoto(List<TeamPhotoModel> member_photo) {
		// Appends one tile per existing photo to ly_team_photo without clearing it first, loading
		// each image from its server path; the delete icons go into the lists ending in 2.
		if (member_photo.size() != 0) {
			for (int i = 0; i < member_photo.size(); i++) {
				final View view_pic = LayoutInflater.from(CreateTeamActivity.this).inflate(
						R.layout.view_pic2, null);
				
				ImageView im_pic = (ImageView) view_pic
						.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic
						.findViewById(R.id.img_del);
				final String path = member_photo.get(i).getTp_photo();
				user_member_photo.add(path);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				
				ImageLoadUtil.loadImgHead(CreateTeamActivity.this,path, im_pic, 120);
				
				im_pic.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						System.out.println("=====执行了吗====");
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Delete removes the path from imgs_my_pic and user_member_photo and
							// the tile from the strip, and shows the add button.
							imgs_my_pic.remove(path);
							ly_team_photo.removeView(view_pic);
							img_team_photo.setVisibility(View.VISIBLE);
							user_member_photo.remove(path);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				ly_team_photo.addView(view_pic);
			}
		}
	}
}
