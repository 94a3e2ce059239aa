/*
 * Shows and edits the signed-in member's profile. onCreate fills the form from a cached
 * MemberModel JSON kept in preferences, and the submit button checks the fields before sending
 * them. If photos were picked, submit first uploads them one at a time: mHandler calls upLoadFile,
 * and each success callback advances pic_index until the last photo, when editUserInfo posts the
 * profile with the collected server paths. The avatar is taken from the camera or the album,
 * cropped, saved as a temp JPEG and uploaded on its own by updateHead. The region dialog parses a
 * raw XML resource each time it opens, and its three adapters share provinceList, pPosition and
 * cPosition.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.city.CityModel;
import com.fenraria.streetsport.bean.city.CountyModel;
import com.fenraria.streetsport.bean.city.ProvinceModel;
import com.fenraria.streetsport.bean.model.EditMemberModel;
import com.fenraria.streetsport.bean.model.MemberModel;
import com.fenraria.streetsport.bean.model.MemberPhotoModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.FileUploadRes;
import com.fenraria.streetsport.bean.res.LoginRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.http.JsonTask.JsonCallBack;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.ImagetSaveUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity{
	EditText edt_name,edt_age,edt_height,edt_weight,edt_hobby,edt_info;
	TextView txt_level,txt_edit,txt_tip;
	TextView txt_sex,txt_txt_address;
	ImageView img_my_photo,img_head;
	LinearLayout ly_my_photo;
	RelativeLayout ly_head;
	/**
	 * Cached profile parsed in onCreate; it stays null when the cache holds "no_value", and then
	 * editUserInfo sends no member id.
	 */
	MemberModel memberModel;
	ProgressDialog progressDialog = null;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_info);
		super.onCreate(savedInstanceState);
		manager.putActivity(this);
		initView();
		// The stored text is parsed only when it differs from "no_value"; otherwise the form
		// starts empty and bindValue is never run.
		String str_json_info = SM.spLoadString(this, "UserInfo");
		if (!str_json_info.equals("no_value")) {
			memberModel = JsonUtil.from(str_json_info, MemberModel.class);
			bindValue();
		}
	}

	/**
	 * 控件绑定
	 */
	@Override
	public void initView() {
		ly_head = (RelativeLayout) findViewById(R.id.ly_head);
		img_head = (ImageView) findViewById(R.id.img_head);
		ly_my_photo = (LinearLayout) findViewById(R.id.ly_my_photo);
		img_my_photo = (ImageView) findViewById(R.id.img_my_photo);
		txt_sex = (TextView) findViewById(R.id.txt_sex);
		txt_txt_address = (TextView) findViewById(R.id.txt_txt_address);
		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_age = (EditText) findViewById(R.id.edt_age);
		edt_height = (EditText) findViewById(R.id.edt_height);
		edt_weight = (EditText) findViewById(R.id.edt_weight);
		edt_info = (EditText) findViewById(R.id.edt_info);
		edt_hobby = (EditText) findViewById(R.id.edt_hobby);
		txt_tip = (TextView) findViewById(R.id.txt_tip);
		txt_level = (TextView) findViewById(R.id.txt_level);
		txt_edit = (TextView) findViewById(R.id.txt_edit);
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("个人资料");
		txt_edit.setText("提交");
		txt_edit.setVisibility(View.VISIBLE);
		txt_edit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Fields are checked in form order and only the first blank one is reported, so an
				// empty age and an empty height give only the age prompt. handleMessage ignores
				// the message's what value, so 272 only has to start one upload.
				String name = edt_name.getText().toString().trim();
				String age = edt_age.getText().toString().trim();
				String height = edt_height.getText().toString().trim();
				String weight = edt_weight.getText().toString().trim();
				String hobby = edt_hobby.getText().toString().trim();
				String city = txt_txt_address.getText().toString().trim();
				String siner = edt_info.getText().toString().trim();
				if (StringUtil.isBlank(name)) {
					SM.toast(UserInfoActivity.this, "请输入昵称");
				}else if (StringUtil.isBlank(age)) {
					SM.toast(UserInfoActivity.this, "请输入年龄");
				}else if (StringUtil.isBlank(height)) {
					SM.toast(UserInfoActivity.this, "请输入身高");
				}else if (StringUtil.isBlank(weight)) {
					SM.toast(UserInfoActivity.this, "请输入体重");
				}else if (StringUtil.isBlank(hobby)) {
					SM.toast(UserInfoActivity.this, "请输入爱好");
				}else if (StringUtil.isBlank(city)) {
					SM.toast(UserInfoActivity.this, "请选择城市");
				}else if (StringUtil.isBlank(siner)) {
					SM.toast(UserInfoActivity.this, "请输入个性签名");
				}else if (imgs_my_pic.size() > 0) {
					all_pic_final.clear();
					pic_index = 0;
					mHandler.sendEmptyMessage(272);
				}else {
					all_pic_final.clear();
					editUserInfo(true);
				}
			}
		});
		txt_txt_address.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialogChooseAddress();
			}
		});
		img_my_photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(UserInfoActivity.this,ChoosePicActivity.class);
				// Flags value 3 is passed to the picker as its mode, while the album button uses
				// 1. Results come back under request code 1.
				intent.setFlags(3);
				// The paths come back in onActivityResult under request code 1, where they replace
				// imgs_my_pic and the photo strip is rebuilt.
				startActivityForResult(intent, 1);
			}
		});
		ly_head.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialogTakePic(1);
			}
		});
	}
	/**
	 * The cast requires mContext to be an Activity; any other Context throws ClassCastException
	 * after startActivity has already run.
	 */
	public static void start(Context mContext){
		Intent intent = new Intent(mContext, UserInfoActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera writes to pic_members through EXTRA_OUTPUT and can return a null Intent, so
		// request 22 is let through on RESULT_OK even without data. Every other code needs a
		// non-null Intent.
		if(data!=null || (requestCode == 22 && resultCode == RESULT_OK)){
			// Album pick (request 11): the chosen path goes to the crop screen with a square
			// output of screen width minus 40, for example 1040 by 1040 on a 1080-pixel-wide
			// screen. The crop result returns as request 33.
			if (requestCode == 11 && data!=null) {
				path_pic = data.getExtras().getString("Path");
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("Path", path_pic);
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth-40);
				intent.putExtra("MARGIN", 5);
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth-40);
				startActivityForResult(intent, 33);
				
			}else if (requestCode == 1) {
				// Multi-photo pick (request 1): the returned array replaces imgs_my_pic entirely,
				// so photos picked earlier but not yet uploaded are dropped.
				String[] path = data.getExtras().getStringArray("Path");
				imgs_my_pic = new ArrayList<String>(Arrays.asList(path));
				loadHonorChoosePic(path);
			}else if (requestCode == 22) {
				System.out.println("=====回调了吗====");
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("Path", pic_members);
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTX, ScreenUtil.screenWidth-40);
				intent.putExtra("MARGIN", 5);
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTY, ScreenUtil.screenWidth-40);
				startActivityForResult(intent, 33);
			}else if (requestCode == 33 && data!=null) {
				if (CropImageActivity.itbmp != null) {
					String file_name = SM.getDate_default() + ".jpg";
					String filePath = StorageUtil.getWritePath(this,
							file_name, StorageType.TYPE_TEMP);
					ImagetSaveUtil im = new ImagetSaveUtil();
					im.saveBitmapToJpegFile(CropImageActivity.itbmp, filePath);
					
					updateHead(new File(filePath));
					img_head.setImageBitmap(CropImageActivity.itbmp);
					
					System.out.println("上传。。。。。。。。。");
				}
				// Resets the picker's shared selection so the next picker opening starts with
				// nothing selected.
				MyAdapter.mSelectedImage = new ArrayList<String>();
				
			}
		}
	
	}
	/**
	 * 当前上传图片的下标
	 */
	int pic_index = 0;
	/**
	 * Each message uploads imgs_my_pic at pic_index after making a scaled copy with an MD5-based
	 * name. The next message is sent only from upLoadFile's success callback, so uploads run
	 * strictly one after another. An exception here, such as an index past the end or an
	 * unreadable file, is printed and the chain stops without submitting.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				System.out.println("我在上传一张图"+pic_index);
				File file = new File(imgs_my_pic.get(pic_index));
				String extName = FileUtil.getExtensionName(imgs_my_pic.get(pic_index));
				// 生成md5处理后的备份
				file = ImageUtil.getScaledImageFileWithMD5(file, extName);
				upLoadFile(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Server paths of uploaded photos, in upload order. This list is sent as member_photo on
	 * submit, and it is cleared each time submit is tapped.
	 */
	List<String> all_pic_final = new ArrayList<String>();

	/**
	 * 上传头像
	 * @param file
	 */
	public void updateHead(File file){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("file_1", file);
		params.put("member_id", SM.spLoadString(this, "ID"));
		params.put("token", SM.spLoadString(this, "Token"));
		
		new JsonTask(UserInfoActivity.this, ApiSite.face, new JsonCallBack() {
			
			@Override
			public void getJsonCallBack(int tag_switch, String str_json) {
				try {
					CommonRes res = JsonUtil.from(str_json, CommonRes.class);
					if (res.getStatus()==1) {
						SM.spSaveBoolean(UserInfoActivity.this, "IsEdit", true);
					}else {
						SM.toast(UserInfoActivity.this, res.getMessage());
					}
				} catch (Exception e) {
					
				}
				
			}
			
			@Override
			public void getError(int tag_switch) {
				
			}
		},1,true).asyncJson(params,true);
	}
	/**
	 * 动态适配上传图片
	 * @param path
	 */
	List<ImageView> img_delete2 = new ArrayList<ImageView>();
	/**
	 * Both lists are replaced on each call to loadHonorChoosePic and hold one delete icon and one
	 * tile per shown photo.
	 */
	List<View> img_delete_view2 = new ArrayList<View>();
	/**
	 * Rebuilds the photo strip from scratch for the given paths. Null or empty entries get no
	 * tile. A long press reveals the tile's delete icon, and tapping that icon removes the tile
	 * and its path.
	 */
	public void loadHonorChoosePic(String[] path) {
		img_delete2 = new ArrayList<ImageView>();
		img_delete_view2 = new ArrayList<View>();
		ly_my_photo.removeAllViews();
		// The add button is hidden only when exactly nine paths come back; with eight or fewer it
		// stays as it was.
		if (path.length==9) {
			img_my_photo.setVisibility(View.GONE);
		}
		for (int i = 0; i < path.length; i++) {
			String path_str = path[i];
			if (path_str != null && !path_str.equals("")) {
				View view_pic = LayoutInflater.from(this).inflate(R.layout.view_pic2, null);
				ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				ImageLoadUtil.loadFileArrPic(this, new File(path_str), im_pic, 120);
				im_pic.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View arg0) {
						System.out.println("=====执行了吗====");
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				
				img_del.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// Removes this tile's own path. The add button is shown again after
							// any deletion.
							imgs_my_pic.remove(path_str);
							// List.remove(Object) drops only the first equal path, so with two
							// identical paths, deleting either tile removes the first entry.
							ly_my_photo.removeView(view_pic);
							img_my_photo.setVisibility(View.VISIBLE);
							
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				ly_my_photo.addView(view_pic);
			}
		}
	}
	List<String> imgs_my_pic = new ArrayList<String>();
	/**
	 * Album path from request 11, kept while it is handed to the crop screen.
	 */
	String path_pic = "";
	
	/**
	 * Copies the cached model into the form. Server paths of photos already on the profile go into
	 * user_member_photo, which editUserInfo sends again together with any new uploads.
	 */
	public void bindValue(){
		edt_name.setText(memberModel.getMember_name());
		edt_age.setText(memberModel.getMember_age());
		edt_height.setText(memberModel.getMember_height());
		edt_weight.setText(memberModel.getMember_weight());
		// Sex "1" shows 男 and keeps member_sex "1"; any other value shows 女 and sets member_sex to
		// "0".
		if (memberModel.getMember_sex().equals("1")) {
			txt_sex.setText("男");
			member_sex = "1";
		}else {
			txt_sex.setText("女");
			member_sex = "0";
		}
		
		edt_hobby.setText(memberModel.getMember_love());
		txt_txt_address.setText(memberModel.getMember_city());
		for (MemberPhotoModel photo : memberModel.getMember_photo()) {
			user_member_photo.add(photo.getMp_photo());
		}
		// Region strings are seeded from the model, so submitting without opening the address
		// dialog sends the saved province, city and district. They also become the dialog's labels
		// when it opens.
		str_province = memberModel.getMember_province();
		str_city = memberModel.getMember_city();
		str_country = memberModel.getMember_district();
		// A signature of "无" leaves the field empty, so submit then asks for a signature before
		// sending.
		if (!memberModel.getMember_info().equals("无")) {
			edt_info.setText(memberModel.getMember_info());
		}
		
		ImageLoadUtil.loadImgHead(UserInfoActivity.this, memberModel.getMember_face(), img_head, 120);
		txt_level.setText(memberModel.getMember_group_name());
		// The level label opens LevelShowActivity with the group name and the current and next
		// growth values.
		txt_level.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LevelShowActivity.start(UserInfoActivity.this,memberModel.getMember_group_name(),memberModel.getMember_growth(),memberModel.getMember_growth_next());
			}
		});
	}
	/**
	 * Submitted sex code, "1" or "0", set by bindValue and dialogChooseSex.
	 */
	String member_sex = "1";
	/**
	 * 提交个人信息
	 */
	String str_province = "",str_city = "",str_country = "";
	/**
	 * Builds an EditMemberModel from the trimmed field text plus member_sex and the region
	 * strings, serializes it to JSON and posts it to ApiSite.profile. isShowDialog is passed to
	 * the HTTP helper: true for a direct submit, false when called at the end of the photo upload
	 * chain.
	 */
	private void editUserInfo(boolean isShowDialog){
		EditMemberModel editModel = new EditMemberModel();
		if (memberModel != null) {
			editModel.setMember_id(memberModel.getMember_id());
		}
		editModel.setToken(SM.spLoadString(this, "Token"));
		editModel.setMember_name(edt_name.getText().toString().trim());
		editModel.setMember_height(edt_height.getText().toString().trim());
		editModel.setMember_weight(edt_weight.getText().toString().trim());
		editModel.setMember_age(edt_age.getText().toString().trim());
		editModel.setMember_info(edt_info.getText().toString().trim());
		editModel.setMember_love(edt_hobby.getText().toString().trim());
		editModel.setMember_sex(member_sex);
		editModel.setMember_province(str_province);
		editModel.setMember_city(str_city);
		editModel.setMember_district(str_country);
		
		// user_member_photo is appended to all_pic_final on every call. all_pic_final is cleared
		// when submit is tapped, so each submit sends those entries once.
		if (user_member_photo.size()!=0) {
			all_pic_final.addAll(user_member_photo);
		}
		// Newly uploaded paths come first and saved ones follow; for example, uploads A and B with
		// saved photo S send [A, B, S].
		editModel.setMember_photo(all_pic_final);
		String json = JsonUtil.parse(editModel);
		System.out.println("====json====="+json);
		OkHttpUtils.postString().url(ApiSite.profile).content(json)
		.build().execute(this, isShowDialog, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				if (dialog != null) {
					dialog.dismiss();
				}

			}

			@Override
			public void onResponse(String response) {
				try {
					if (dialog != null) {
						dialog.dismiss();
					}
					System.out.println("===response======="+response);
					LoginRes loginRes = JsonUtil.from(response, LoginRes.class);
					// Status 1 sets the "IsEdit" preference and closes the screen. Any other
					// status shows the message, and the +"" turns a null message into the text
					// "null" instead of passing null.
					if (loginRes.getStatus()==1) {
						SM.spSaveBoolean(UserInfoActivity.this, "IsEdit", true);
						finish();
					}else {
						SM.toast(UserInfoActivity.this, loginRes.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}
	
	/**
	 * Bottom sheet for choosing sex. A tap sets the label and member_sex ("1" for 男, "0" for 女)
	 * and closes the sheet. The 男 row is stretched to the screen width to fill the sheet.
	 */
	public void dialogChooseSex() {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 设置窗口弹出动画
		window.setBackgroundDrawable(new ColorDrawable()); // 设置对话框的透明程度背景(非必要)

		View view = LayoutInflater.from(this).inflate(R.layout.view_choose_sex, null);
		final TextView txt_nan = (TextView) view.findViewById(R.id.txt_nan);
		TextView txt_nv = (TextView) view.findViewById(R.id.txt_nv);
		txt_nan.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				txt_sex.setText("男");
				dialog.dismiss();
				member_sex = "1";
			}});
		txt_nv.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				txt_sex.setText("女");
				dialog.dismiss();
				member_sex = "0";
			}});
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_nan.getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth;
        txt_nan.setLayoutParams(layoutParams);
		
		window.setContentView(view); // 此处设置布局文件

		dialog.setCancelable(true);
		dialog.show();
	}
	/**
	 * Holds the address dialog; it is closed by the close button and by a county tap, and both
	 * routes run the dismiss listener.
	 */
	Dialog dialog;
	private List<ProvinceModel> provinceList;
	private ListView listView2;
	private TextView txt_line1,txt_line2,txt_line3;
	private TextView btn_province;
	private TextView btn_city;
	private TextView btn_county;
	/**
	 * Indices of the chosen province in provinceList and of the chosen city in that province's
	 * city list. The city tab, the county tab and the adapters read them.
	 */
	private int pPosition, cPosition;
	private String AddressXML;
	/**
	 * Bottom sheet with three tabs (province, city, county) that share one ListView. A tap on a
	 * province or a city moves forward to the next tab, and a tap on a county closes the dialog.
	 */
	public void dialogChooseAddress() {
		dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 设置窗口弹出动画
		window.setBackgroundDrawable(new ColorDrawable()); // 设置对话框的透明程度背景(非必要)

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_address, null);
		btn_province = (TextView) view.findViewById(R.id.btn_province);
		btn_city = (TextView) view.findViewById(R.id.btn_city);
		btn_county = (TextView) view.findViewById(R.id.btn_county);
		listView2 = (ListView) view.findViewById(R.id.listView2);
		
		txt_line1 = (TextView) view.findViewById(R.id.txt_line1);
		txt_line2 = (TextView) view.findViewById(R.id.txt_line2);
		txt_line3 = (TextView) view.findViewById(R.id.txt_line3);
		TextView txt_close = (TextView) view.findViewById(R.id.txt_close);
		txt_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}});
		
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				
				// Closing by any route copies the three labels into the region strings. If
				// str_province was blank when the dialog opened, closing without a tap stores the
				// first province, city and county from the file.
				str_province = btn_province.getText().toString().trim();
				str_city = btn_city.getText().toString().trim();
				str_country = btn_county.getText().toString().trim();
				// The address field shows only the city name, and only when the province label is
				// no longer the "省" placeholder.
				if (!str_province.equals("省")) {
					txt_txt_address.setText(str_city);
				}
			}
		});
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView2.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;  
		// The list takes half the screen height, for example 960 pixels on a 1920-pixel screen.
		layoutParams.height = ScreenUtil.screenHeight/2;  
		listView2.setLayoutParams(layoutParams);
		
		btn_province.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The province tab always lists every province; the underline marks the active
				// tab.
				ProvinceAdapter pAdapter = new ProvinceAdapter(provinceList);
				listView2.setAdapter(pAdapter);
				
				txt_line1.setVisibility(View.VISIBLE);
				txt_line2.setVisibility(View.INVISIBLE);
				txt_line3.setVisibility(View.INVISIBLE);
			}
		});
		btn_city.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Lists the cities of the province at pPosition, which reflects the last province
				// tap or 0 after initData.
				CityAdapter cAdapter = new CityAdapter(provinceList.get(pPosition).getCity_list());
				listView2.setAdapter(cAdapter);
				
				txt_line2.setVisibility(View.VISIBLE);
				txt_line1.setVisibility(View.INVISIBLE);
				txt_line3.setVisibility(View.INVISIBLE);
			}
		});
		btn_county.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Lists the counties of the city at cPosition in the province at pPosition.
				CountyAdapter coAdapter = new CountyAdapter(provinceList.get(pPosition).getCity_list().get(cPosition).getCounty_list());
				listView2.setAdapter(coAdapter);
				
				txt_line3.setVisibility(View.VISIBLE);
			  	txt_line1.setVisibility(View.INVISIBLE);
			  	txt_line2.setVisibility(View.INVISIBLE);
			}
		});
		window.setContentView(view); // 此处设置布局文件

		dialog.setCancelable(true);
		dialog.show();
		
		// Parsing runs after show() so that the buttons already exist when initData sets their
		// labels. Each time the dialog opens, the indices reset to the first province, city and
		// county, while the labels keep any region already chosen.
		initData();
		if (!StringUtil.isBlank(str_province)) {
			btn_province.setText(str_province);
			btn_city.setText(str_city);
			btn_county.setText(str_country);
		}
		ProvinceAdapter pAdapter = new ProvinceAdapter(provinceList);
		listView2.setAdapter(pAdapter);
	}
	/**
	 * Reads and parses the raw address XML into provinceList, then labels each tab with the first
	 * entry and resets both indices to 0. The file must hold at least one province with one city
	 * with one county, or a get(0) call throws.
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
		btn_county.setText(provinceList.get(0).getCity_list().get(0).getCounty_list().get(0).getCounty());
		pPosition = 0;
		cPosition = 0;
	}
	/**
	 * Joins the raw resource line by line without separators, so an element split across two lines
	 * is rejoined with no space. The reader uses the platform default charset. A read error is
	 * printed and the text read so far is returned.
	 */
	public StringBuffer getRawAddress(){
        InputStream in = getResources().openRawResource(R.raw.address);
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
			while((line = br.readLine())!=null){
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
	 * Walks the pull parser's events: a start tag creates a model and an end tag attaches it to
	 * its parent, so areas must nest inside cities inside provinces. Each name comes from the
	 * tag's first attribute, whatever that attribute is called. For example, a province A holding
	 * city B holding area C gives A with cities [B], and B with counties [C].
	 */
	public void analysisXML(String str) throws XmlPullParserException {
		ProvinceModel pModel = null;
		CityModel cModel = null;
		CountyModel coModel = null;
		List<CityModel> cList = null;
		List<CountyModel> coList = null;

		try {
			// The string is encoded as UTF-8 and the parser is told utf-8, so the bytes and the
			// declared input encoding agree.
			InputStream is = new ByteArrayInputStream(str.getBytes("UTF-8"));
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser pullParser = factory.newPullParser();
			pullParser.setInput(is, "utf-8");
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for text and document events; every comparison below puts the
				// literal first, so a null name matches nothing.
				String nodeName = pullParser.getName();

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("root".equals(nodeName)) {
						// A root tag starts a new list, so each parse replaces provinceList rather
						// than adding to it.
						provinceList = new ArrayList<ProvinceModel>();
					} else if ("province".equals(nodeName)) {
						String pName = pullParser.getAttributeValue(0);
						pModel = new ProvinceModel();
						pModel.setProvince(pName);
						cList = new ArrayList<CityModel>();
					}else if ("city".equals(nodeName)) {
						String cityName = pullParser.getAttributeValue(0);
						cModel = new CityModel();
						cModel.setCity(cityName);
						coList = new ArrayList<CountyModel>();
					} else if ("area".equals(nodeName)) {
						String countyName = pullParser.getAttributeValue(0);
						coModel = new CountyModel();
						coModel.setCounty(countyName);
					}
					break;

				case XmlPullParser.END_TAG:
					if ("root".equals(nodeName)) {
					}else if ("province".equals(nodeName)) {
						pModel.setCity_list(cList);
						provinceList.add(pModel);
					}else if ("city".equals(nodeName)) {
						cModel.setCounty_list(coList);
						cList.add(cModel);
					} else if ("area".equals(nodeName)) {
						coList.add(coModel);
					}
					break;
				}
				eventType = pullParser.next();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// 城市adapter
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
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			TextView tv = new TextView(UserInfoActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCity());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					cPosition = position;
					btn_city.setText(provinceList.get(pPosition).getCity_list().get(position).getCity());
					
					if (provinceList.get(pPosition).getCity_list().get(position).getCounty_list().size()<1) {
						btn_county.setText("");
					}else {
						btn_county.setText(provinceList.get(pPosition).getCity_list().get(cPosition).getCounty_list().get(0).getCounty());
						CountyAdapter coAdapter = new CountyAdapter(provinceList.get(pPosition).getCity_list().get(cPosition).getCounty_list());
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
	// 县adapter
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
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			TextView tv = new TextView(UserInfoActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getCounty());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					btn_county.setText(provinceList.get(pPosition).getCity_list().get(cPosition).getCounty_list().get(position).getCounty());
					dialog.dismiss();
				}
			});
			return tv;
		}
	}
	// 省份adapter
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
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			TextView tv = new TextView(UserInfoActivity.this);
			tv.setPadding(20, 20, 20, 20);
			tv.setTextSize(18);
			tv.setText(adapter_list.get(position).getProvince());
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					pPosition = position;
					btn_province.setText(provinceList.get(position).getProvince());
					
					if (provinceList.get(position).getCity_list().size()<1) {
						btn_city.setText("");
						btn_county.setText("");
					}else {
						btn_city.setText(provinceList.get(position).getCity_list().get(0).getCity());
						cPosition = 0;
						
						if (provinceList.get(position).getCity_list().get(0).getCounty_list().size()<1) {
							btn_county.setText("");
						}else {
							btn_county.setText(provinceList.get(position).getCity_list().get(0).getCounty_list().get(0).getCounty());
							CityAdapter cAdapter = new CityAdapter(provinceList.get(pPosition).getCity_list());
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
	@Override
	protected void onDestroy() {
		// Clears the picker's static selection on exit, as onActivityResult does after a crop.
		MyAdapter.mSelectedImage = new ArrayList<String>();
		super.onDestroy();
	}
	/**
	 * Camera output path, built from the date on the first camera use and reused afterwards, so
	 * later captures write to the same file.
	 */
	String pic_members = "";
	String pic_team = "";
	/**
	 * Bottom sheet with camera, album and cancel. The camera path uses request 22 and the album
	 * path uses request 11 in picker mode 1; both go on to the crop screen and end in request 33,
	 * which uploads the avatar.
	 */
	public void dialogTakePic(int type) {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.main_animstyle); // 设置窗口弹出动画
		window.setBackgroundDrawable(new ColorDrawable()); // 设置对话框的透明程度背景(非必要)

		View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic, null);
		LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
		LinearLayout.LayoutParams layoutParams  = (LinearLayout.LayoutParams) txt_line.getLayoutParams();  
		layoutParams.width = ScreenUtil.screenWidth;  
		txt_line.setLayoutParams(layoutParams);
		TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
		txt_camer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				String file_name = SM.getDate_default() + ".jpg";
				
				if (StringUtil.isBlank(pic_members)) {
					pic_members = StorageUtil.getWritePath(UserInfoActivity.this,
							file_name, StorageType.TYPE_IMAGE);
				}
				Intent intent_card = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				File cardFile = new File(pic_members);
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
				startActivityForResult(intent_card, 22);
			}
		});
		txt_album.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// The shared selection is cleared so the single-image picker does not start with
				// photos already selected.
				MyAdapter.mSelectedImage = new ArrayList<String>();
				Intent intent = new Intent(UserInfoActivity.this,ChoosePicActivity.class);
				intent.setFlags(1);
				startActivityForResult(intent,11);
			}
		});
		txt_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		window.setContentView(view); // 此处设置布局文件

		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Server paths of photos already on the profile, filled by bindValue and added to every submit
	 * by editUserInfo.
	 */
	List<String> user_member_photo = new ArrayList<String>();
	
	/**
	 * 提交图片
	 * @param file
	 */
	private void upLoadFile(File file) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("file_1", file);
		JsonTask task = new JsonTask(UserInfoActivity.this, ApiSite.file_upload, new JsonCallBack() {
			@Override
			public void getJsonCallBack(int tag_switch, String str_json) {
				try {
					FileUploadRes fileUploadRes = JsonUtil.from(str_json, FileUploadRes.class);
					if (fileUploadRes.getStatus()==1) {
						all_pic_final.add(fileUploadRes.getFile_path());
						if (pic_index==imgs_my_pic.size()-1) {
							editUserInfo(false);
						}else {
							pic_index ++;
							mHandler.sendEmptyMessage(272);
						}
						
					}else {
						SM.toast(UserInfoActivity.this, fileUploadRes.getMessage());
					}
				} catch (Exception e) {
					
				}
			   
			}
			@Override
			public void getError(int tag_switch) {
			}
		},1, false);
		task.asyncJson(params,true);
	}
	/**
	 * 等级提示框
	 */
	public void dialogLevel() {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable()); // 设置对话框的透明程度背景(非必要)

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_level_tip, null);
		window.setContentView(view); // 此处设置布局文件

		dialog.setCancelable(true);
		dialog.show();
	}
}
