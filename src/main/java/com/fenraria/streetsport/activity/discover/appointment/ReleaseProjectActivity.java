/*
 * Runs a form for publishing a project: the user fills text fields, picks options from lists
 * fetched from the server, adds cropped photos, and submits. onCreate builds the views and calls
 * getCondition, which fills the option arrays that the picker dialogs show. On submit the fields
 * are validated and copied into the project_* fields. The photos in imgs_my_pic are then uploaded
 * one at a time: each Handler message uploads the photo at pic_index, and each successful response
 * appends the server path to all_pic_final and either posts the next message or calls
 * createAppint. createAppint sends every collected value and the uploaded paths in one request,
 * then closes the screen on success.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.CreateAppointCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.CreateProjectGetConditionRes;
import com.fenraria.streetsport.bean.res.FileUploadRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.ImagetSaveUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dateTimePicker.DateTimePickerDialog;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.zhy.ChoosePicActivity;
import com.zhy.CropImageActivity;
import com.zhy.imageloader.MyAdapter;
import com.zhy.media.FileUtil;
import com.zhy.media.ImageUtil;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ReleaseProjectActivity extends BaseActivity implements OnClickListener{
	
	EditText  edt_project_topic, edt_project_people_sum, edt_project_address, edt_remark;
	LinearLayout ly_my_photo;
	ImageView img_my_photo;
	TextView txt_choose_people_Sum, txt_type, txt_pay_type, txt_time, txt_end_time, txt_age, txt_sex, txt_level;
	/**
	 * Created and shown when a valid submit starts; dismissed only inside the createAppint
	 * response.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Filled from the getCondition response: array_temp holds project type names, and the others
	 * hold level, age, sex and pay-type labels. array_people_sum is rebuilt each time its dialog
	 * opens.
	 */
	String[] array_temp, array_temp2, array_people_sum,array_pay_type, array_age, array_sex, array_level;
	/**
	 * Position in imgs_my_pic of the photo being uploaded; only the upload callback moves it
	 * forward.
	 */
	int pic_index = 0;
	/**
	 * Each message uploads exactly one photo, so the photos go out strictly in sequence and never
	 * in parallel.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				System.out.println("我在上传一张图" + pic_index);
				// Submit resets pic_index to 0, and the upload callback stops at the last entry of
				// imgs_my_pic.
				File imageFile = new File(imgs_my_pic.get(pic_index));
				String mimeType = FileUtil.getExtensionName(imgs_my_pic.get(
						pic_index));
				// The upload sends the file returned here, not the file at the stored path.
				imageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, mimeType);
				upLoadFile(imageFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	};
	
	/**
	 * The Context must be an Activity, because it is cast to Activity for the slide transition.
	 */
	public static void start(Context mContext){
		Intent intent = new Intent(mContext, ReleaseProjectActivity.class);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so BaseActivity's onCreate already has the
		// content view in place.
		setContentView(R.layout.activity_release_project);
		super.onCreate(savedInstanceState);
		initView();
		// Loads the option lists that the type, level, age, sex and pay-type dialogs display.
		getCondition();
		
	}
	@Override
	public void initView() {
		txt_choose_people_Sum = (TextView) findViewById(R.id.txt_choose_people_Sum);
		edt_project_topic = (EditText) findViewById(R.id.edt_project_topic);
		edt_project_people_sum = (EditText) findViewById(R.id.edt_project_people_sum);
		edt_project_address = (EditText) findViewById(R.id.edt_project_address);
		edt_remark = (EditText) findViewById(R.id.edt_remark);
		ly_my_photo = (LinearLayout) findViewById(R.id.ly_my_photo);
		
		img_my_photo = (ImageView) findViewById(R.id.img_my_photo);
		((TextView)findViewById(R.id.txt_title)).setText("发布项目");
		TextView txt_submit = (TextView) findViewById(R.id.txt_submit);
		txt_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type text is taken untrimmed, while every other field is trimmed before
				// checking.
				project_type = txt_type.getText().toString();
				project_topic_str = edt_project_topic.getText().toString().trim();
				project_people_sum = txt_choose_people_Sum.getText().toString().trim();
				project_address = edt_project_address.getText().toString().trim();
				project_remark = edt_remark.getText().toString().trim();
				project_pay_type = txt_pay_type.getText().toString().trim();
				project_time_str = txt_time.getText().toString().trim();
				project_limit_time_str = txt_end_time.getText().toString().trim();
				// The checks run in form order, and only the first blank field produces a toast.
				// Sex, age, level and remark are not checked, so they may be empty.
				if (StringUtil.isBlank(project_type)) {
					SM.toast(ReleaseProjectActivity.this, "请选择项目类型");
				} else if (StringUtil.isBlank(project_topic_str)) {
					SM.toast(ReleaseProjectActivity.this, "请输入项目主题");
				}  else if (StringUtil.isBlank(project_people_sum)) {
					SM.toast(ReleaseProjectActivity.this, "请输入项目人数");
				} else if (StringUtil.isBlank(project_pay_type)) {
					SM.toast(ReleaseProjectActivity.this, "请选择付费方式");
				} else if (StringUtil.isBlank(project_time_str)) {
					SM.toast(ReleaseProjectActivity.this, "请选择活动时间");
				} else if (StringUtil.isBlank(project_limit_time_str)) {
					SM.toast(ReleaseProjectActivity.this, "请选择活动截至时间");
				} else if (StringUtil.isBlank(project_address)) {
					SM.toast(ReleaseProjectActivity.this, "请输入项目地点");
				} else if (imgs_my_pic.size() == 0) {
					SM.toast(ReleaseProjectActivity.this, "请添加项目照片");
				}else {
					// The dialog can be cancelled by the user, but cancelling does not stop
					// uploads already in flight.
					progressDialog = new ProgressDialog(ReleaseProjectActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
					progressDialog.setCancelable(true);
					progressDialog.setMessage("数据加载中...");
					progressDialog.show();
					// Resetting both the index and the result list lets a repeated submit start
					// over without carrying paths from an earlier attempt.
					pic_index = 0;
					all_pic_final = new ArrayList<>();
					// Starts the upload chain at the first photo.
					mHandler.sendEmptyMessage(0x110);
				}
				
			}
		});
		txt_type = (TextView) findViewById(R.id.txt_type);
		txt_pay_type = (TextView) findViewById(R.id.txt_pay_type);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_end_time = (TextView) findViewById(R.id.txt_end_time);
		txt_age = (TextView) findViewById(R.id.txt_age);
		txt_sex = (TextView) findViewById(R.id.txt_sex);
		txt_level = (TextView) findViewById(R.id.txt_level);
		txt_type.setOnClickListener(this);
		txt_pay_type.setOnClickListener(this);
		txt_time.setOnClickListener(this);
		txt_end_time.setOnClickListener(this);
		txt_age.setOnClickListener(this);
		txt_sex.setOnClickListener(this);
		txt_level.setOnClickListener(this);
		txt_choose_people_Sum.setOnClickListener(this);
		img_my_photo.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_age:
			chooseAge();
			break;
		case R.id.txt_type:
			chooseTeamType();
			break;
		case R.id.txt_time:
			showDialogTime(0);
			break;
		case R.id.txt_pay_type:
			choosePayType();
			break;

		case R.id.txt_level:
			chooseLevel();
			break;
		case R.id.txt_sex:
			chooseSex();
			break;
		case R.id.txt_choose_people_Sum:
			choosePeopleSum();
			break;
		case R.id.txt_end_time:
			showDialogTime(1);
			break;
		case R.id.img_my_photo:
			// Clears the picker's shared selection so each visit to the picker starts with nothing
			// selected.
			MyAdapter.mSelectedImage = new ArrayList<String>();
			Intent chooseIntent = new Intent(this, ChoosePicActivity.class);
			chooseIntent.setFlags(1);
			// Request code 11 marks a picker result; onActivityResult passes it on to the cropper
			// under code 33.
			startActivityForResult(chooseIntent, 11);
			break;
			
		default:
			break;
		}
		
	}
	/**
	 * Server-side file paths, in the same order as imgs_my_pic. They are sent as the project
	 * photos.
	 */
	List<String> all_pic_final = new ArrayList<>();
	private void upLoadFile(File file) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The file goes to the upload endpoint under the form key "file_1".
		map.put("file_1", file);
		JsonTask jt = new JsonTask(this, ApiSite.file_upload, new JsonTask.JsonCallBack() {

			@Override
			public void getJsonCallBack(int id, String jsonString) {
				try {
					FileUploadRes res = JsonUtil.from(jsonString,
							FileUploadRes.class);
					// A status of 1 means the upload succeeded and the response carries the stored
					// file path.
					if (res.getStatus() == 1) {
						all_pic_final.add(res.getFile_path());
						// The chain ends after the last index. With 3 photos, indices 0, 1 and 2
						// are uploaded in turn, and after index 2 succeeds createAppint is called.
						if (pic_index == imgs_my_pic.size()-1) {
							createAppint();
						} else {
							pic_index = pic_index+1;
							mHandler.sendEmptyMessage(0x110);
						}
					} else {
						// On a non-success status only the server message is shown, and no further
						// upload or create request is made.
						SM.toast(ReleaseProjectActivity.this, res.getMessage());
					}
				} catch (Exception e) {
				}

			}

			@Override
			public void getError(int id) {

			}
		}, 1, false);
		jt.asyncJson(map, true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent, for example when the user backs out of the picker or cropper, is ignored.
		if (data != null) {
			if (requestCode == 11) {
				String path_pic = data.getExtras().getString("Path");
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("Path", path_pic);
				// The crop output is screen width by 9/16 of it using integer math. For example, a
				// width of 1080 gives a height of 1080*9/16 = 607.
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTX,ScreenUtil.screenWidth);
				intent.putExtra("MARGIN", 5);
				intent.putExtra(CropImageActivity.EXTRA_OUTPUTY,
						ScreenUtil.screenWidth * 9
								/ 16);
				startActivityForResult(intent, 33);
			} else if (requestCode == 33) {
				// The cropped bitmap is read from CropImageActivity's static field, not from the
				// result Intent.
				if (CropImageActivity.itbmp != null) {
					// The temp file name comes from SM.getDate_default(), and the JPEG is written
					// to temp storage before its path is recorded.
					String file_name = SM.getDate_default()+".jpg";
					String filePath = StorageUtil.getWritePath(this, file_name, StorageType.TYPE_TEMP);
					new ImagetSaveUtil().saveBitmapToJpegFile(CropImageActivity.itbmp, filePath);
					imgs_my_pic.add(filePath);
					// The whole thumbnail strip is rebuilt from the path list after each new
					// photo.
					loadHonorChoosePic(imgs_my_pic);
					
				}
				
				// Clears the picker selection again after a crop result, whether or not a bitmap
				// was present.
				MyAdapter.mSelectedImage = new ArrayList<String>();
			}

		}
	}
	
	List<ImageView> img_delete2 = new ArrayList<ImageView>();
	List<View> img_delete_view2 = new ArrayList<>();
	/**
	 * Discards the previous thumbnail views and rebuilds one view for each path in the list. Each
	 * view gets a long-press that reveals its delete icon and a delete action that removes that
	 * one photo.
	 */
	public void loadHonorChoosePic(List<String> path) {
		img_delete2 = new ArrayList<ImageView>();
		img_delete_view2 = new ArrayList<>();
		ly_my_photo.removeAllViews();
		// The add button is hidden only when exactly 9 photos are present.
		if (path.size() == 9) {
			img_my_photo.setVisibility(View.GONE);
		}
		for (int i = 0; i < path.size(); i++) {
			final String path_str = path.get(i);
			if(path == null || path.equals(""))
			{
			}
			else
			{
				final View view_pic = LayoutInflater.from(this).inflate(R.layout.view_pic2, null);
				final ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
				img_delete2.add(img_del);
				img_delete_view2.add(view_pic);
				ImageLoadUtil.loadFileArrPic(this, new File(path_str), im_pic, 120);
				
				// A long press only reveals the delete icon. Returning false leaves the event
				// unconsumed.
				im_pic.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View arg0) {
						System.out.println("=====执行了吗====");
						img_del.setVisibility(View.VISIBLE);
						return false;
					}
				});
				
				// Deleting removes both the path and its view without a rebuild. The add button is
				// shown again because the count has dropped.
				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							// remove by path: indices shift after earlier deletions
							imgs_my_pic.remove(path_str);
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
	
	/**
	 * Local paths of the cropped photos in the order they were added, which is also the upload
	 * order.
	 */
	List<String> imgs_my_pic = new ArrayList<>();

	/** 分类 */
	public void chooseTeamType() {
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
		.setItems(array_temp, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				txt_type.setText(array_temp[which]);
			}
		}).setCancelable(true)
		.setTitle("项目分类").show();
	}
	
	/** 水平 */
	public void chooseLevel() {
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
		.setItems(array_level, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				txt_level.setText(array_level[which]);
			}
		}).setCancelable(true)
		.setTitle("项目水平").show();
	}
	
	/** 年龄*/
	public void chooseAge() {
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
		.setItems(array_age, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				txt_age.setText(array_age[which]);
			}
		}).setCancelable(true)
		.setTitle("项目年龄").show();
	}
	
	/**人数**/
	public void choosePeopleSum() {
		// Builds 15 entries. Indices 0 to 13 become "1" to "14", and the last index 14 becomes
		// "15人以上", the open-ended upper choice.
		array_people_sum = new String[15];
		for (int i = 0; i < array_people_sum.length; i++) {
			if (i == array_people_sum.length-1) {
				array_people_sum[i] = (i+1)+"人以上";
			} else {
				array_people_sum[i] = (i+1)+"";
			}
		}
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
		.setItems(array_people_sum, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The chosen label, including the open-ended one, is sent as the person limit text
				// unchanged.
				txt_choose_people_Sum.setText(array_people_sum[which]);
			}
		}).setCancelable(true)
		.setTitle("项目人数(单位：人)").show();
	}
	
	/**性别**/
	public void chooseSex() {
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
		.setItems(array_sex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				txt_sex.setText(array_sex[which]);
			}
		}).setCancelable(true)
		.setTitle("项目性别").show();
	}
	/**付费方式**/
	public void choosePayType() {
		new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
			.setItems(array_pay_type, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					txt_pay_type.setText(array_pay_type[which]);
				}
			}).setCancelable(true)
			.setTitle("付费方式").show();
	}
	
	
	/**
	 * Snapshot of the form taken on submit. createAppint reads these values, not the live views,
	 * except for sex, age and level.
	 */
	String project_topic_str = "";
	String project_people_sum = "";
	String project_pay_type = "";
	String project_time_str = "";
	String project_address = "";
	String project_remark = "";
	String project_limit_time_str = "";
	String project_type = "";
	/** 活动时间和截至报名时间*/
	public void showDialogTime(final int type) {
		// The picker opens at the current time.
		DateTimePickerDialog dialog = new DateTimePickerDialog(ReleaseProjectActivity.this, System.currentTimeMillis());
		dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
			
			@Override
			public void OnDateTimeSet(AlertDialog dialog, long date) {
				if (type == 0) {
					txt_time.setText(getStringDate(date).toString());
				} else {
					txt_end_time.setText(getStringDate(date).toString());
				}
			}
		});
		dialog.show();
	}
	
	/**
	 * 时间戳转换成字符窜
	 */
	public static String getStringDate(Long milSecond) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = formatter.format(milSecond);
		return d;
	}
	
	/**
	 * 获取发布项目所有的条件
	 */
	private void getCondition() {
		// The request body is the JSON of the token and member id saved in shared preferences.
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		String json= JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.create_project_condition)
		.content(json).build()
		.execute(this, true, new com.yb.yubang.http.callback.StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(String response) {
				System.out.println("====response====="+response);
					try {
					CreateProjectGetConditionRes res = JsonUtil.from(response, CreateProjectGetConditionRes.class);
						// On status 1 each server list is copied into its array in the same order:
						// type and pay type by name, age by title, and level and sex as plain
						// strings.
						if (res.getStatus() == 1) {
							array_temp = new String[res.getProject_type().size()];
							for (int i = 0; i < res.getProject_type().size(); i++) {
								array_temp[i] = res.getProject_type().get(i).getName();
							}
							
							array_level = new String[res.getProject_level().size()];
							for (int i = 0; i < res.getProject_level().size(); i++) {
								array_level[i] = res.getProject_level().get(i);
							}
							
							array_age = new String[res.getProject_age().size()];
							for (int i = 0; i < res.getProject_age().size(); i++) {
								array_age[i] = res.getProject_age().get(i).getTitle();
							}
							
							array_sex = new String[res.getSex().size()];
							for (int i = 0; i < res.getSex().size(); i++) {
								array_sex[i] = res.getSex().get(i);
							}
							
							array_pay_type = new String[res.getPay_type().size()];
							for (int i = 0; i < res.getPay_type().size(); i++) {
								array_pay_type[i] = res.getPay_type().get(i).getName();
							}
						} else {
							// Appending "" keeps the toast text non-null; a missing message shows
							// as "null".
							SM.toast(ReleaseProjectActivity.this, res.getMessage()+"");
						}
					}catch (Exception e) {
						e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 发布活动
	 */
	private void createAppint() {
		// Builds the final request from the submit snapshot, the current sex, age and level
		// labels, the uploaded photo paths and the coordinates held in MainActivity.
		CreateAppointCondition condition = new CreateAppointCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setProject_type(project_type);//项目类型
		condition.setProject_topic(project_topic_str);//项目主题
		condition.setProject_person_limit(project_people_sum);//项目人数限制
		condition.setProject_pay_type(project_pay_type);//项目付费方式
		condition.setProject_time_str(project_time_str);//项目开始时间
		condition.setProject_limit_time_str(project_limit_time_str);//报名截至时间
		condition.setProject_address(project_address);//项目地点
		condition.setProject_remark(project_remark);//项目备注
		condition.setProject_sex(txt_sex.getText().toString());//项目性别限制
		condition.setProject_age(txt_age.getText().toString());//项目年龄限制
		condition.setProject_level(txt_level.getText().toString());//项目水平限制
		// Only the server paths collected during upload are sent, never the local file paths.
		condition.setProject_photo(all_pic_final);
		// The coordinates are converted to strings by concatenation.
		condition.setMember_longitude(MainActivity.member_longitude+"");//经度
		condition.setMember_latitude(MainActivity.member_latitude+"");//纬度
		String json= JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.create_project)
		.content(json).build()
		.execute(this, false, new com.yb.yubang.http.callback.StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(String response) {
				System.out.println("====response====="+response);
				try {
					// The progress dialog is closed before parsing, so it goes away whatever the
					// result status is.
					progressDialog.dismiss();
					CommonRes res = JsonUtil.from(response, CommonRes.class);
				  if (res.getStatus() == 1) {
					  SM.toast(ReleaseProjectActivity.this, res.getMessage()+"");
					  // Stores true under "AddApp" in preferences before finishing, and only when
					  // the create request succeeds.
					  SM.spSaveBoolean(ReleaseProjectActivity.this, "AddApp", true);
					  ReleaseProjectActivity.this.finish();
					} else {
						// On failure the screen stays open with the form intact, and a new submit
						// uploads every photo again.
						SM.toast(ReleaseProjectActivity.this, res.getMessage()+"");
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
}
