/*
 * Creates a club or edits an existing one. The screen collects name, notice, region, project
 * category, club type, a logo and team photos, then posts them in one request to the team edit
 * endpoint. Edit mode is chosen by start2, which stores the team id and sets the intent flags to
 * 2; onCreate then loads the team and prefills the form. A logo is either a default or saved logo
 * URL or a cropped local picture. On submit, local files are compressed and uploaded one at a time
 * through mHandler and upLoadFile, the returned server paths are collected in order, and
 * createNewTeam consumes them front to back.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
 * 创建或编辑俱乐部页面
 */
public class EditTeamActivity extends BaseActivity implements OnClickListener {

	EditText edt_team_name,edt_notice;
	TextView txt_level, txt_type, txt_address;
	TextView txt_submit;
	ImageView img_head;
	LinearLayout ly_team_flag, ly_team_photo;
	ImageView img_team_photo;

	/**
	 * Local file paths waiting for upload, in order: the cropped logo first when a file logo is
	 * used, then the picked team photos. It is refilled on each submit and read by index in
	 * mHandler.
	 */
	List<String> all_pic_to_upload = new ArrayList<>();
	/**
	 * Server paths returned by each successful upload, appended in the same order as
	 * all_pic_to_upload. createNewTeam takes them from the front, so position 0 is the logo
	 * whenever a file logo was uploaded.
	 */
	List<String> all_pic_final = new ArrayList<>();
	
	/**
	 * Id of the chosen project category, taken from array_temp2 at the picked index or from the
	 * loaded team. Submit refuses to send while it is blank.
	 */
	String court_type = "";
	/**
	 * Club type as the string "1" or "2", set by chooseTeamLevel or from the loaded team.
	 */
	String team_type_id = "";
	/**
	 * Camera output path for the logo. It is created on first camera use and then reused, so later
	 * shots write to the same file before cropping.
	 */
	String  pic_members = "";
	/**
	 * Camera output path used by dialogTakePic for any type other than 1, kept in the same way as
	 * pic_members.
	 */
	String  pic_team = "";
	String path_pic = "";
	/**
	 * Local paths of newly picked team photos. This list object is handed to the picker as
	 * MyAdapter.mSelectedImage and replaced on each picker result.
	 */
	List<String> imgs_team_choose = new ArrayList<>();
	/**
	 * Delete icons and inflated views for picked team photos only, so loadTeamChoosePic can remove
	 * its previous views without touching photos added by initTeamPhoto.
	 */
	List<ImageView> img_delete = new ArrayList<>();
	List<View> img_delete_view = new ArrayList<>();
	/**
	 * Two slots, refilled with the fixed club type labels each time chooseTeamLevel opens.
	 */
	String[] array_temp_level = new String[2];
	/**
	 * Local JPEG of the cropped logo. It is used for upload only while select_logo_url is blank.
	 */
	String filePath_logo = "";
	/**
	 * Index into all_pic_to_upload of the file currently being uploaded; upLoadFile advances it
	 * after each success.
	 */
	int pic_index = 0;
	/**
	 * Opens the screen in create mode: no team id extra and default flags, so onCreate skips
	 * loading a team. mContext must be an Activity, because it is cast to apply the slide
	 * transition.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, EditTeamActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
	
	/**
	 * Opens the screen in edit mode. The flag value 2 is what onCreate tests for, and team_id is
	 * read again by getTeamInfo and sent by createNewTeam.
	 */
	public static void start2(Context mContext,String team_id) {
		Intent intent = new Intent(mContext, EditTeamActivity.class);
		intent.putExtra("team_id", team_id);
		intent.setFlags(2);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate runs, and initView must follow both because it
		// looks the views up.
		setContentView(R.layout.activity_create_team);
		super.onCreate(savedInstanceState);
		initView();

		// Court types are read from a cached JSON string under "CourtType". The value "no_value"
		// marks that nothing is cached and triggers a network fetch instead.
		String CourtType = SM.spLoadString(EditTeamActivity.this, "CourtType");
		if (!CourtType.equals("no_value")){
			CourtTypeRes res = JsonUtil.from(CourtType, CourtTypeRes.class);
			if (res.getStatus() == 1) {
				if (res.getData().size() == 0) {
	
				} else {
					// Only court types whose have-team flag is "1" are offered. For example, of
					// three cached types with flags 1, 0, 1, the dialog lists the first and the
					// third.
					List<CourtTypeModel> data_hava_team = new ArrayList<>();
					for (int i = 0; i < res.getData().size(); i++) {
						if (res.getData().get(i).getCourt_type_have_team().equals("1")){
							data_hava_team.add(res.getData().get(i));
						}
					}
					// array_temp holds display names and array_temp2 holds the ids at the same
					// index; chooseTeamType relies on the two staying aligned.
					array_temp = new String[data_hava_team.size()];
					array_temp2 = new String[data_hava_team.size()];
					for (int i = 0; i < data_hava_team.size(); i++) {
						array_temp[i] = data_hava_team.get(i).getCourt_type_name();
						array_temp2[i] = data_hava_team.get(i).getCourt_type_id();
					}
				}
				
			}
		}else {
			// The fetched list is used unfiltered and is not stored back into the cache.
			getStadium();
		}
		
		// Within this class, flags equal to 2 come only from start2. The title set in initView is
		// overwritten, and the team is fetched to prefill the form.
		if (getIntent().getFlags()==2) {
			((TextView) findViewById(R.id.txt_title)).setText("编辑俱乐部");
			getTeamInfo();
		}
	}

	/**
	 * Finds the form views and routes their clicks to onClick. The create-mode title is set here
	 * and replaced later in edit mode.
	 */
	@Override
	public void initView() {
		edt_team_name = (EditText) findViewById(R.id.edt_team_name);
		edt_notice = (EditText) findViewById(R.id.edt_notice);
		
		txt_level = (TextView) findViewById(R.id.txt_level);
		txt_type = (TextView) findViewById(R.id.txt_type);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_submit = (TextView) findViewById(R.id.txt_submit);

		((TextView) findViewById(R.id.txt_title)).setText("创建俱乐部");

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
	 * Dispatches taps by view id. For submit it checks, in this order, logo, region, category,
	 * club type and photos, showing a toast and returning at the first one missing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_type:
			chooseTeamType();
			break;
		case R.id.txt_address:
			dialogChooseAddress();
			break;
		case R.id.ly_team_flag:
			dialogChooseLogo();
			break;
		case R.id.txt_level:
			chooseTeamLevel();
			break;
		case R.id.img_team_photo:
			choosePic(2);
			break;
		case R.id.img_honor_photo:
			choosePic(3);
			break;
		case R.id.txt_submit:
			// A logo exists when either a local cropped file or a default or loaded logo URL is
			// set.
			if (StringUtil.isBlank(filePath_logo)&&StringUtil.isBlank(select_logo_url)) {
				SM.toast(EditTeamActivity.this, "请创建俱乐部标志");
				return;
			}
			
			if (StringUtil.isBlank(str_province)) {
				SM.toast(EditTeamActivity.this, "请选择所属地区");
				return;
			}
			
			if (StringUtil.isBlank(court_type)) {
				SM.toast(EditTeamActivity.this, "请选择项目分类");
				return;
			}
			if (StringUtil.isBlank(team_type_id)) {
				SM.toast(EditTeamActivity.this, "请选择俱乐部类型");
				return;
			}
			// Photos may be new picks or, in edit mode, server photos kept in imgs_my_pic; either
			// alone is enough.
			if (imgs_team_choose.size() == 0&&imgs_my_pic.size() ==0) {
				SM.toast(EditTeamActivity.this, "请上传俱乐部合照");
				return;
			}
			
			// With a URL logo, only the team photos need uploading. If none were chosen, the
			// request is sent right away. The upload queue is refilled on every submit.
			all_pic_to_upload.clear();
			if (!StringUtil.isBlank(select_logo_url)) {
				//选取了默认的LOGO只有图片组，这里判断一下用户是否有选取图片
				if (imgs_team_choose.size()==0) {
					// No uploads are needed here: createNewTeam sends select_logo_url plus the
					// server paths in imgs_my_pic.
					createNewTeam(true);
				}else {
					// pic_index is reset to 0 before the chain starts.
					all_pic_to_upload.addAll(imgs_team_choose);
					pic_index = 0;
					all_pic_final = new ArrayList<>();
					SM.toast(EditTeamActivity.this, "正在上传图片");
					// Starts the sequential upload chain. Each later step is posted from
					// upLoadFile's success callback.
					mHandler.sendEmptyMessage(0x110);
				}
			}
			else {
				// A file logo is queued first so it becomes all_pic_final[0]. For example, a logo
				// plus two photos gives the queue [logo, p1, p2] and three uploads before
				// createNewTeam runs.
				all_pic_to_upload.add(filePath_logo);
				all_pic_to_upload.addAll(imgs_team_choose);
				pic_index = 0;
				all_pic_final = new ArrayList<>();
				SM.toast(EditTeamActivity.this, "正在上传图片");
				mHandler.sendEmptyMessage(0x110);
			}
			
			
			
			break;
		}
	}

	/**
	 * Hands the current selection list to the picker through the static MyAdapter.mSelectedImage,
	 * so photos already chosen are passed in as the selection. Request code 2 means team photos
	 * and 3 means honor photos; onActivityResult tells them apart by that code.
	 */
	public void choosePic(int requestcode) {
		if (requestcode == 2) {
			MyAdapter.mSelectedImage = imgs_team_choose;
		}else {
			MyAdapter.mSelectedImage = imgs_honor_choose;
		}
		Intent intent = new Intent(EditTeamActivity.this,
				ChoosePicActivity.class);
		intent.setFlags(3);
		startActivityForResult(intent, requestcode);
	}

	/**
	 * Bottom sheet for taking or picking a picture. Type 1 uses pic_members with request codes 22
	 * (camera) and 11 (album); any other type uses pic_team with 222 and 111. The sheet is
	 * stretched to the screen width through its root layout params.
	 */
	public void dialogTakePic(int type) {
		final Dialog dialog = new Dialog(EditTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); 
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable()); //无阴影
		View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic, null);
		LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
		LayoutParams layoutParams = (LayoutParams) txt_line.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
		
		txt_camer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				//系统常量， 启动照相器  
				String file_name = SM.getDate_default()+".jpg";
				// The date-based file name is only used when the target path is still blank; an
				// existing path is reused.
				if (type == 1) {
					if (StringUtil.isBlank(pic_members)) {
						pic_members = StorageUtil.getWritePath(EditTeamActivity.this, file_name, StorageType.TYPE_IMAGE);
					}
					// The camera writes the full picture to the file URI given as EXTRA_OUTPUT
					// instead of returning it in the result intent.
					Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					File cardFile =  new File(pic_members);
					Uri uri2 = Uri.fromFile(cardFile);
					intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
					startActivityForResult(intent_card, 22);
				}else {
					if (StringUtil.isBlank(pic_team)) {
						pic_team = StorageUtil.getWritePath(EditTeamActivity.this, file_name, StorageType.TYPE_IMAGE);
					}
					Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					File cardFile =  new File(pic_team);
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
					// Album picks start from an empty selection, and the picker gets flag 1
					// instead of the 3 used by choosePic.
					MyAdapter.mSelectedImage =new ArrayList<>();
					Intent intent2 = new Intent(EditTeamActivity.this, ChoosePicActivity.class);
					intent2.setFlags(1);
					startActivityForResult(intent2, 11);
				}else {
					MyAdapter.mSelectedImage = new ArrayList<>();
					Intent intent2 = new Intent(EditTeamActivity.this, ChoosePicActivity.class);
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
		dialog.setCancelable(true);
		dialog.show();
	}
	
	
	/**
	 * Routes picker, camera and crop results by request code. Codes 11 and 22 both lead to the
	 * crop screen with code 33, whose result becomes the local logo. Codes 2 and 3 carry arrays of
	 * picked paths for team and honor photos.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Album result for the logo. The picked path is cropped to a square of screen-width size;
		// for example, a 1080-pixel-wide screen asks for 1080 by 1080 with a margin of 20.
		if (requestCode == 11  && data !=null) {
			Bundle extras = data.getExtras();
			path_pic = extras.getString("Path");
			Intent intent = new Intent(EditTeamActivity.this, CropImageActivity.class);
			intent.putExtra("Path", path_pic);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth);
			intent.putExtra("MARGIN", 20);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth);
			startActivityForResult(intent,33);
		}else if (data != null && requestCode == 2) {
			//这是上传合照的回调
			Bundle extras = data.getExtras();
			String[] path = extras.getStringArray("Path");
			// The views are rebuilt before the list is replaced. The delete handlers read the
			// imgs_team_choose field when clicked, so they remove from the new list.
			loadTeamChoosePic(path);
			imgs_team_choose = new ArrayList<>();
			for (int i = 0; i < path.length; i++) {
				imgs_team_choose.add(path[i]);
			}
		}
		else if (requestCode == 22) {
			// Camera result for the logo, handled without checking resultCode or data. The crop
			// reads the photo from pic_members, the file passed as EXTRA_OUTPUT, at screen width
			// minus 40 with a margin of 5.
			System.out.println("=====回调了吗====");
			Intent intent = new Intent(EditTeamActivity.this, CropImageActivity.class);
			intent.putExtra("Path", pic_members);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth-40);
			intent.putExtra("MARGIN", 5);
			intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth-40);
			startActivityForResult(intent,33);
		}
		else if (requestCode == 3 && data != null) {
			// Honor photos replace the whole previous selection, and the list is filled before the
			// views are rebuilt.
			Bundle extras = data.getExtras();
			String[] path = extras.getStringArray("Path");
			imgs_honor_choose = new ArrayList<>();
			for (int i = 0; i < path.length; i++) {
				imgs_honor_choose.add(path[i]);
			}
			loadHonorChoosePic(path);
		}
		else if (requestCode == 33&&data !=null) {
			//裁切标志图片后返回
			if (CropImageActivity.itbmp!=null) {
				// The cropped bitmap is read from CropImageActivity's static itbmp and saved as a
				// JPEG under a date-based name in temp storage.
				String file_name = SM.getDate_default()+".jpg";
				filePath_logo = StorageUtil.getWritePath(EditTeamActivity.this, file_name, StorageType.TYPE_TEMP);
				new ImagetSaveUtil().saveBitmapToJpegFile(CropImageActivity.itbmp, filePath_logo);
				img_head.setImageBitmap(CropImageActivity.itbmp);
				// Clearing the URL makes submit upload this file as the logo instead of a default
				// or loaded logo.
				select_logo_url = "";
				System.out.println("上传。。。。。。。。。。。");
			}
			// The shared picker selection is reset after every crop result that carries data.
			MyAdapter.mSelectedImage = new ArrayList<>();
		}
	}

	//相册回调后加载图片
	List<ImageView> img_delete2 = new ArrayList<>();
	List<View> img_delete_view2 = new ArrayList<>();
	/**
	 * Rebuilds the picked photos in the team photo row on each pick, so the earlier picks' views
	 * are removed first; the team's own photos stay.
	 * When the selection has 9 photos, the add button is hidden.
	 */
	public void loadTeamChoosePic(String[] path){
		//每次进来重新加载图片，所以需要先移除xml控件
		img_delete = new ArrayList<>();
		for (View view : img_delete_view) {
			ly_team_photo.removeView(view);
		}
		img_delete_view = new ArrayList<>();
		// Fewer than nine picks never make the button visible again; only a delete handler does.
		if (path.length == 9) {
			img_team_photo.setVisibility(View.GONE);
		}
		for (int i = 0; i < path.length; i++) {
			final String path_str = path[i];
			if (path !=null &&!path.equals("")) {
				final View view_pic = LayoutInflater.from(EditTeamActivity.this).inflate(R.layout.view_pic2, null);
				final ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
				img_delete.add(img_del);
				img_delete_view.add(view_pic);
				ImageLoadUtil.loadFileArrPic(EditTeamActivity.this, new File(path_str), im_pic, 120);
				// A long press only reveals the delete icon, and returning false leaves the event
				// unconsumed.
				im_pic.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				img_del.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Removal is by path string, so if a path appears twice only the first
							// entry is removed.
							imgs_team_choose.remove(path_str);
							ly_team_photo.removeView(view_pic);
							img_team_photo.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				// New picks are appended after any views already in the row, including photos from
				// initTeamPhoto.
				ly_team_photo.addView(view_pic);
			}
		}
	}
	
	/**
	 * Rebuilds the honor photo row from the given paths. Unlike the team row, it clears every
	 * child of ly_honor_photo, and it starts fresh img_delete2 lists, which initTeamPhoto also
	 * fills.
	 */
	public void loadHonorChoosePic(String[] path){
		img_delete2 = new ArrayList<>();
		img_delete_view2 = new ArrayList<>();
		ly_honor_photo.removeAllViews();
		if (path.length == 9) {
			img_honor_photo.setVisibility(View.GONE);
		}
		for (int i = 0; i < path.length; i++) {
			final String path_str = path[i];
			if (path !=null &&!path.equals("")) {
				final View view_pic = LayoutInflater.from(EditTeamActivity.this).inflate(R.layout.view_pic2, null);
				final ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				ImageLoadUtil.loadFileArrPic(EditTeamActivity.this, new File(path_str), im_pic, 120);
				im_pic.setOnLongClickListener(new View.OnLongClickListener() {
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
							// Deleting updates imgs_honor_choose and shows the add button again;
							// for example, after nine picks, one delete makes it visible.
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
	 * Category names shown by chooseTeamType, with array_temp2 holding the matching ids. Both are
	 * filled in onCreate from the cache or by getStadium.
	 */
	String[] array_temp;
	String[] array_temp2;
	/**
	 * Lists the category names. On a pick it shows the name and stores the id found at the same
	 * index.
	 */
	public void chooseTeamType() {
		new android.app.AlertDialog.Builder(EditTeamActivity.this,android.app.AlertDialog.THEME_HOLO_LIGHT).setItems(
				array_temp, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						txt_type.setText(array_temp[which]);
						court_type = array_temp2[which];
					}
				}).setCancelable(true).setTitle("项目分类").show();
	}
	
	/**
	 * Offers the two fixed club types. The stored id is the index plus one, computed before the
	 * string append: picking the second item (which = 1) gives 1 + 1 = 2, then "2".
	 */
	public void chooseTeamLevel() {
		array_temp_level[0] = "业余";
		array_temp_level[1] = "企事业单位";		
		new android.app.AlertDialog.Builder(EditTeamActivity.this,android.app.AlertDialog.THEME_HOLO_LIGHT).setItems(
				array_temp_level, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						txt_level.setText(array_temp_level[which]);
						team_type_id = which+1+"";
					}
				}).setCancelable(true).setTitle("俱乐部类型").show();
	}

	/**
	 * Fetches all court types with the saved token. It fills array_temp and array_temp2 when the
	 * status is 1 and the list is non-empty; errors and other statuses leave the arrays as they
	 * were.
	 */
	private void getStadium() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		String json = JsonUtil.parse(condition);
		System.out.println("===json=====" + json);

		OkHttpUtils.postString()
				.url(ApiSite.court_type)
				.content(json)
				.build()
				.execute(EditTeamActivity.this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("=response==" + response);
							CourtTypeRes res = JsonUtil.from(response,
									CourtTypeRes.class);
							if (res.getStatus() == 1) {
								if (res.getData().size() == 0) {

								} else {
									array_temp = new String[res.getData().size()];
									array_temp2 = new String[res.getData().size()];
									for (int i = 0; i < res.getData().size(); i++) {
										array_temp[i] = res.getData().get(i).getCourt_type_name();
										array_temp2[i] = res.getData().get(i).getCourt_type_id();
									}
								}
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Builds the create or edit request from the form fields and the uploaded paths and posts it
	 * to the team edit endpoint. It must run after every entry in all_pic_to_upload has uploaded
	 * successfully, because it removes entries from the front of all_pic_final: first the logo
	 * when no URL logo is set, then one per imgs_team_choose entry.
	 */
	private void createNewTeam(boolean show_dialog) {
		CreateTeamCondition condition = new CreateTeamCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setTeam_name(edt_team_name.getText().toString().trim());
		condition.setTeam_province(str_province);
		condition.setTeam_city(str_city);
		condition.setTeam_district(str_country);
		condition.setTeam_address("");
		condition.setTeam_court_type(court_type);
		condition.setTeam_type_id(team_type_id);
		// In create mode there is no team_id extra, so getStringExtra returns null and the request
		// carries no team id.
		condition.setTeam_id(getIntent().getStringExtra("team_id"));
		if (!StringUtil.isBlank(select_logo_url)){
			condition.setTeam_logo(select_logo_url);
		}else {
			// For example, if the uploads returned [L, A, B], L becomes the logo and is removed,
			// leaving [A, B] for the photo loop.
			condition.setTeam_logo(all_pic_final.get(0));
			all_pic_final.remove(0);
		}
		
		condition.setTeam_notice(edt_notice.getText().toString().trim());
		List<String> team_file_path = new ArrayList<>();
		// The number of paths taken equals the current size of imgs_team_choose, so it has to
		// match the number of photos that were uploaded.
		if (imgs_team_choose.size()!=0) {
			System.out.println("俱乐部图=======");
			for (int i = 0; i < imgs_team_choose.size(); i++) {
				team_file_path.add(all_pic_final.get(0));
				all_pic_final.remove(0);
			}
		}
		// Server photos kept in edit mode follow the new uploads; in create mode this list is
		// empty.
		team_file_path.addAll(imgs_my_pic);
		condition.setTeam_photo(team_file_path);
		String json = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.team_edit).content(json).build()
				.execute(this, show_dialog, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						System.out.println("==e===" + e);
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response=====" + response);
							CommonRes res = JsonUtil.from(response, CommonRes.class);
							// On success the screen closes and the "Edit_team" flag is saved as
							// true; any other status shows the server message.
							if (res.getStatus() == 1) {
								SM.toast(EditTeamActivity.this,"俱乐部资料已修改");
								EditTeamActivity.this.finish();
								SM.spSaveBoolean(EditTeamActivity.this, "Edit_team", true);
							} else {
								SM.toast(EditTeamActivity.this, res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	
	/**
	 * 逐张压缩并上传待上传的图片
	 */
	private Handler mHandler = new Handler() {
		// Ignores the message content and uploads the entry at pic_index. The file is scaled by
		// ImageUtil with its extension passed as the type, then sent. An exception here stops the
		// chain, so createNewTeam is not reached.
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
	 * Posts one file as field "file_1". On a status-1 reply it records the returned path, then
	 * either calls createNewTeam after the last file or moves pic_index on and posts the next
	 * step. Any other status shows the message and stops the chain, and getError does nothing.
	 */
	private void upLoadFile(File file) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("file_1", file);
		new JsonTask(EditTeamActivity.this, ApiSite.file_upload,
				new JsonTask.JsonCallBack() {
					@Override
					public void getJsonCallBack(int tag_switch, String str_json) {
						try {
							FileUploadRes res = JsonUtil.from(str_json, FileUploadRes.class);
							if (res.getStatus()==1) {
								all_pic_final.add(res.getFile_path());
								// For example, with three queued files, indexes 0 and 1 post the
								// next step, and index 2 equals size minus one and triggers
								// createNewTeam.
								if (pic_index == all_pic_to_upload.size()-1) {
									System.out.println("==开始创建俱乐部===");
									createNewTeam(true);
								}else {
									pic_index ++;
									mHandler.sendEmptyMessage(0x110);
								}
							}
							else {
								SM.toast(EditTeamActivity.this, res.getMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void getError(int tag_switch) {
					}
				}, 1, false).asyncJson(hashMap, true);

	}
	
	
	//=================这里加载省市数据==========================
	Dialog dialog;
	/**
	 * 城市选择dialog
	 */
	private List<ProvinceModel> provinceList;
	/**
	 * The raw address XML as one string, re-read each time the dialog opens.
	 */
	private String AddressXML;
	private TextView btn_province;
	private TextView btn_city;
	private TextView btn_county;
	private ListView listView2;

	private TextView txt_line1;
	private TextView txt_line2;
	private TextView txt_line3;

	/**
	 * Indexes of the province and city currently shown in the buttons; the city and county lists
	 * are looked up through them.
	 */
	private int pPosition;
	private int cPosition;
	/**
	 * Set by any list tap. The dismiss listener copies the button texts into the address fields
	 * only when it is true, so closing without a tap keeps the earlier address.
	 */
	private boolean address_picked;

	/**
	 * Shows a bottom dialog with province, city and county tabs over one shared ListView. Tapping
	 * a tab swaps the adapter and moves the underline. Tapping an item fills the buttons and steps
	 * to the next level, and a county tap closes the dialog.
	 */
	public void dialogChooseAddress() {
		dialog = new Dialog(EditTeamActivity.this);
		address_picked = false;
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); 
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable()); //无阴影
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_address, null);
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
		
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// The button texts are the source of the chosen address. Closing the dialog
				// commits whatever they show once an item has been picked.
				if (!address_picked) {
					return;
				}
				str_province = btn_province.getText().toString().trim();
				str_city = btn_city.getText().toString().trim();
				str_country = btn_county.getText().toString().trim();
				// A province text of "省" leaves txt_address unchanged; otherwise the city name is
				// shown.
				if (str_province.equals("省")) {
					
				}else {
					txt_address.setText(str_city);
				}
				
			}
		});
		
		// The list takes the full screen width and half its height; for example, a screen 1920
		// pixels high gives 960.
		LayoutParams layoutParams = (LayoutParams) listView2.getLayoutParams();
		layoutParams.width = (int) ScreenUtil.screenWidth;
		layoutParams.height = (int) ScreenUtil.screenHeight/2;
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

		btn_city.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses pPosition, so the city tab shows the cities of the province last tapped, or
				// of the first province right after initData.
				CityAdapter cAdapter = new CityAdapter(
						provinceList.get(pPosition).getCity_list());
				listView2.setAdapter(cAdapter);
				txt_line2.setVisibility(View.VISIBLE);
				txt_line1.setVisibility(View.INVISIBLE);
				txt_line3.setVisibility(View.INVISIBLE);
			}
		});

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
		dialog.setCancelable(true);
		dialog.show();
		// initData must run before the province adapter is set, because it builds provinceList and
		// shows the first entries as defaults.
		initData();
		ProvinceAdapter pAdapter = new ProvinceAdapter(provinceList);
		listView2.setAdapter(pAdapter);
	}

	/**
	 * Parses the address XML into provinceList and shows the first province, its first city and
	 * that city's first county, resetting both positions to 0. It assumes the first province has a
	 * city and that the city has a county.
	 */
	public void initData() {
		AddressXML = getRawAddress().toString();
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
	 * Reads the raw address resource line by line and joins the lines without separators; the
	 * reader uses the platform default charset.
	 */
	public StringBuffer getRawAddress() {
		InputStream in = EditTeamActivity.this.getResources().openRawResource(
				R.raw.address);
		InputStreamReader isr = new InputStreamReader(in);
		BufferedReader br = new BufferedReader(isr);
		StringBuffer sb = new StringBuffer();
		String line;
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

	/**
	 * Builds provinceList with a pull parser. The root tag creates the list; province, city and
	 * area start tags create models named by their first attribute; the matching end tags attach
	 * counties to their city, cities to their province, and the province to provinceList. Parse
	 * and IO errors are printed and leave whatever was built so far.
	 */
	public void analysisXML(String data) throws XmlPullParserException {
		ProvinceModel provinceModel = null;
		CityModel cityModel = null;
		CountyModel countyModel = null;
		List<CityModel> cityList = null;
		List<CountyModel> countyList = null;
		try {
			InputStream xmlData = new ByteArrayInputStream(
					data.getBytes("UTF-8"));
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(xmlData, "utf-8");
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				String typeName = parser.getName();
				switch (type) {
				case XmlPullParser.START_TAG:
					if ("root".equals(typeName)) {
						provinceList = new ArrayList<ProvinceModel>();
					} else if ("province".equals(typeName)) {
						// Each province starts a fresh city list, and each city starts a fresh
						// county list, so entries nest under the element they appear in.
						String province = parser.getAttributeValue(0);
						provinceModel = new ProvinceModel();
						provinceModel.setProvince(province);
						cityList = new ArrayList<CityModel>();
					} else if ("city".equals(typeName)) {
						String city = parser.getAttributeValue(0);
						cityModel = new CityModel();
						cityModel.setCity(city);
						countyList = new ArrayList<CountyModel>();
					} else if ("area".equals(typeName)) {
						String county = parser.getAttributeValue(0);
						countyModel = new CountyModel();
						countyModel.setCounty(county);
					}
					break;
				case XmlPullParser.END_TAG:
					if (!("root".equals(typeName))) {
						// End tags close in reverse order: </area> adds the county, </city>
						// attaches the counties and adds the city, and </province> adds the
						// province.
						if ("province".equals(typeName)) {
							provinceModel
									.setCity_list((List<CityModel>) cityList);
							provinceList.add(provinceModel);
						} else if ("city".equals(typeName)) {
							cityModel
									.setCounty_list((List<CountyModel>) countyList);
							cityList.add(cityModel);
						} else if ("area".equals(typeName)) {
							countyList.add(countyModel);
						}
					}
					break;
				}
				type = parser.next();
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
	 * Shows province names as plain padded TextViews built fresh for each row. getItem and
	 * getItemId return fixed placeholders, and taps are handled on the TextView itself.
	 */
	class ProvinceAdapter extends BaseAdapter {

		public List<ProvinceModel> adapter_list;

		public ProvinceAdapter(List<ProvinceModel> list) {
			this.adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TextView tv = new TextView(EditTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getProvince());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Picking a province resets the city to its first one, or clears city and
					// county when it has none. The dialog moves to the city list only when that
					// first city has counties; otherwise it stays on the province list.
					pPosition = position;
					address_picked = true;
					btn_province.setText(provinceList.get(position).getProvince());
					if (provinceList.get(position).getCity_list().size() < 1) {
						btn_city.setText("");
						btn_county.setText("");
					} else {
						btn_city.setText(provinceList.get(position).getCity_list().get(0).getCity());
						cPosition = 0;
						if (provinceList.get(position).getCity_list().get(0)
								.getCounty_list().size() < 1) {
							btn_county.setText("");
						} else {
							btn_county
									.setText(provinceList.get(position).getCity_list().get(0).getCounty_list().get(0).getCounty());
							CityAdapter cAdapter = new CityAdapter(
									provinceList.get(pPosition).getCity_list());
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

	/**
	 * Lists the cities of one province. A tap records cPosition and shows that city's first
	 * county, switching to the county list when there is one.
	 */
	class CityAdapter extends BaseAdapter {

		public List<CityModel> adapter_list;

		public CityAdapter(List<CityModel> list) {
			this.adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TextView tv = new TextView(EditTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCity());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cPosition = position;
					address_picked = true;
					btn_city.setText(provinceList.get(pPosition)
							.getCity_list().get(position).getCity());
					if (provinceList.get(pPosition).getCity_list()
							.get(position).getCounty_list().size() < 1) {
						btn_county.setText("");
					} else {
						btn_county.setText(provinceList.get(pPosition)
								.getCity_list().get(cPosition).getCounty_list()
								.get(0).getCounty());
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

	/**
	 * Lists the counties of the current city. A tap fills the county button and dismisses the
	 * dialog, which commits the address through the dismiss listener.
	 */
	class CountyAdapter extends BaseAdapter {

		public List<CountyModel> adapter_list;

		public CountyAdapter(List<CountyModel> list) {
			this.adapter_list = list;
		}

		@Override
		public int getCount() {
			return adapter_list.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TextView tv = new TextView(EditTeamActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCounty());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					btn_county.setText(provinceList.get(pPosition)
							.getCity_list().get(cPosition).getCounty_list()
							.get(position).getCounty());
					address_picked = true;
					dialog.dismiss();
				}
			});
			return tv;
		}
	}
	/**
	 * Province, city and district names sent with the team, set by the address dialog or by the
	 * loaded team.
	 */
	String str_province = "";
	String str_city = "";
	String str_country = "";
	/**
	 * URL of a default or already saved logo. When not blank it is sent as the logo and no logo
	 * file is uploaded.
	 */
	String select_logo_url = "";
	/**
	 * Server paths of the loaded team photos, kept even when one is deleted from the form.
	 */
	List<String> user_member_photo = new ArrayList<>();
	/**
	 * Server paths of the loaded team photos still kept; they are sent unchanged after the new
	 * uploads.
	 */
	List<String> imgs_my_pic = new ArrayList<>();
	List<String> imgs_honor_choose = new ArrayList<>();
	LinearLayout ly_honor_photo;
	ImageView img_honor_photo;
	
	/**
	 * Bottom sheet for the logo source: camera (request 22 via pic_members), album (request 11),
	 * or the default logo grid. Both picture paths end in the crop screen.
	 */
	public void dialogTakeLogo() {
		final Dialog dialog = new Dialog(EditTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); 
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable()); //无阴影
		View view = LayoutInflater.from(this).inflate(R.layout.view_take_logo, null);
		LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
		LayoutParams layoutParams = (LayoutParams) txt_line.getLayoutParams();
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
				//系统常量， 启动照相器  
				String file_name = SM.getDate_default()+".jpg";
				if (StringUtil.isBlank(pic_members)) {
					pic_members = StorageUtil.getWritePath(EditTeamActivity.this, file_name, StorageType.TYPE_IMAGE);
				}
				Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile =  new File(pic_members);
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
				startActivityForResult(intent_card, 22);
			}
		});
		
		txt_choose_default.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				dialogChooseLogo();
			}
		});
		
		txt_album.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MyAdapter.mSelectedImage =new ArrayList<>();
				Intent intent2 = new Intent(EditTeamActivity.this, ChoosePicActivity.class);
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
		dialog.setCancelable(true);
		dialog.show();
	}
	
	MyGridLogoAdapter adapter;
	MyGridView myGridView1;
	/**
	 * Shows default logos in a grid, next to camera and album buttons that start the same flows as
	 * dialogTakeLogo. The grid data comes from the "LOGO" cache or, when that holds "no_value",
	 * from getDefaultTeam, which fills the grid once the reply arrives.
	 */
	public void dialogChooseLogo() {
		final Dialog dialog = new Dialog(EditTeamActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); 
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable()); //无阴影
		View view = LayoutInflater.from(this).inflate(R.layout.view_grid_choose_logo, null);
		LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
		LayoutParams layoutParams = (LayoutParams) txt_line.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_carmer = (TextView) view.findViewById(R.id.txt_carmer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
		txt_album.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MyAdapter.mSelectedImage =new ArrayList<>();
				Intent intent2 = new Intent(EditTeamActivity.this, ChoosePicActivity.class);
				intent2.setFlags(1);
				startActivityForResult(intent2, 11);
			}
		});
		
		txt_carmer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				String file_name = SM.getDate_default()+".jpg";
				if (StringUtil.isBlank(pic_members)) {
					pic_members = StorageUtil.getWritePath(EditTeamActivity.this, file_name, StorageType.TYPE_IMAGE);
				}
				Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile =  new File(pic_members);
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
		myGridView1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps before the adapter exists are ignored. A pick sets select_logo_url and
				// leaves filePath_logo as is; submit uses the URL while it is not blank.
				if (adapter != null){
					dialog.dismiss();
					select_logo_url = adapter.getDatas().get(position);
					ImageLoadUtil.loadCover(EditTeamActivity.this, select_logo_url, img_head);
					
				}
			}
		});
		String logo_datas = SM.spLoadString(this, "LOGO");
		if (logo_datas .equals("no_value")){
			getDefaultTeam();
		}else {
			DefaultLofoRes res = JsonUtil.from(logo_datas, DefaultLofoRes.class);
			adapter = new MyGridLogoAdapter(EditTeamActivity.this, res.getTeam_default_logo());
			myGridView1.setAdapter(adapter);
		}
		window.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();
	}
	
	/**
	 * Fetches the default logos with an empty body. On status 1 it caches the raw reply under
	 * "LOGO" and fills the grid of the most recently opened logo dialog through the myGridView1
	 * field.
	 */
	private void getDefaultTeam(){
		OkHttpUtils.postString().url(ApiSite.team_default_logo).content("")
		.build().execute(EditTeamActivity.this, true,new StringCallback() {
			
			@Override
			public void onResponse(String response) {
				try {
					DefaultLofoRes res = JsonUtil.from(response, DefaultLofoRes.class);
					if (res.getStatus() == 1) {
						SM.spSaveString(EditTeamActivity.this, "LOGO", response);
						adapter = new MyGridLogoAdapter(EditTeamActivity.this, res.getTeam_default_logo());
						myGridView1.setAdapter(adapter);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}
		});
	}
	
	/**
	 * Loads the team named by the team_id extra and prefills the form. Setting select_logo_url to
	 * the current logo means a submit without a new logo sends that URL, and existing photos are
	 * added through initTeamPhoto.
	 */
	private void getTeamInfo() {
		TeamInfoCondition condition = new TeamInfoCondition();
		condition.setTeam_id(getIntent().getExtras().getString("team_id"));
		String json = JsonUtil.parse(condition);
		
		OkHttpUtils.postString().url(ApiSite.team_info).content(json).build()
				.execute(EditTeamActivity.this,true, new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response=2=="+response);
							TeamDetailRes res = JsonUtil.from(response, TeamDetailRes.class);
							if (res.getStatus() == 1) {
								TeamInfoModel team_info = res.getTeam_info();
								edt_team_name.setText(team_info.getTeam_name());
								ImageLoadUtil.loadImgHead(EditTeamActivity.this, team_info.getTeam_logo(), img_head, 120);
								select_logo_url =team_info.getTeam_logo();
								txt_address.setText(team_info.getTeam_city());
								txt_type.setText(team_info.getTeam_court_type_name());
								txt_level.setText(team_info.getTeam_type_name());
								edt_notice.setText(team_info.getTeam_notice());
								// The ids are restored along with the shown names, so submit
								// validation passes and the same values are sent back.
								court_type = team_info.getTeam_court_type();
								team_type_id = team_info.getTeam_type();
								System.out.println("==============="+team_info.getTeam_province());
								str_province = team_info.getTeam_province();
								str_city = team_info.getTeam_city();
								str_country = team_info.getTeam_district();
								List<TeamPhotoModel> team_photo = res.getTeam_photo();
								initTeamPhoto(team_photo);
							}
							else {
								SM.toast(EditTeamActivity.this, res.getMessage()+"");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	/**
	 * Adds each loaded server photo to the team row and to imgs_my_pic and user_member_photo.
	 * Their views are tracked in the img_delete2 lists, not the img_delete ones, so
	 * loadTeamChoosePic's cleanup leaves them in place. Deleting one removes it from imgs_my_pic
	 * only.
	 */
	public void initTeamPhoto(List<TeamPhotoModel> member_photo){
		if (member_photo.size() ==0) {
			
		}else {
			for (int i = 0; i < member_photo.size(); i++) {
				final View view_pic = LayoutInflater.from(EditTeamActivity.this).inflate(R.layout.view_pic2, null);
				final ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
				final String path = member_photo.get(i).getTp_photo();
				imgs_my_pic.add(path);
				user_member_photo.add(path);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				// These images load from the server path, whereas picked photos load from local
				// files.
				ImageLoadUtil.loadImgHead(EditTeamActivity.this, path, im_pic, 120);
				im_pic.setOnLongClickListener(new View.OnLongClickListener() {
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
							imgs_my_pic.remove(path);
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
	
}
