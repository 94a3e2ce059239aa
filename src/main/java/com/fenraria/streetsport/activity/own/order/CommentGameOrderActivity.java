/*
 * Lets the user rate a court with one to five stars, write text and attach up to nine photos, then
 * posts the comment. Photos come from the camera or an album picker through dialogTakePic and
 * onActivityResult, which call loadChoosePic to rebuild the thumbnail row and the upload list. On
 * submit, pictures are uploaded one at a time: mHandler compresses the picture at pic_index and
 * calls upLoadFile, whose success callback either advances pic_index and messages the handler
 * again or, after the last one, calls addPost with the collected server paths. Without pictures,
 * addPost runs at once.
 */
package com.fenraria.streetsport.activity.own.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.AddOrderCommentCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.FileUploadRes;
import com.fenraria.streetsport.fragment.CircleFragment;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ChoosePicActivity;
import com.zhy.imageloader.MyAdapter;
import com.zhy.media.FileUtil;
import com.zhy.media.ImageUtil;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * @描述：评论球馆
 *
 */
public class CommentGameOrderActivity extends BaseActivity implements OnClickListener{

	/**
	 * Star images; tapping one lights it and every star before it, and sets grade to its number.
	 */
	ImageView 					img_start1;
	ImageView 					img_start2;
	ImageView 					img_start3;
	ImageView 					img_start4;
	ImageView 					img_start5;
	
	ImageView					img_add_pic;
	
	/**
	 * Local paths waiting to upload. loadChoosePic replaces this list, delete buttons shrink it,
	 * and the add button refuses new picks at 9 entries.
	 */
	List<String>				all_pic_to_upload = new ArrayList<String>();
	LinearLayout 				ly_pic_list;
	
	TextView 					submit;
	EditText 					edt_info;
	
	String 						info = "";
	/**
	 * Stays empty if no star is tapped, and is sent as it stands.
	 */
	String                      grade = "";
	String 						court_id = "";
	/**
	 * Delete buttons and thumbnail views for the current pictures, rebuilt together in
	 * loadChoosePic.
	 */
	List<ImageView> 			img_delete = new ArrayList<ImageView>();
	List<View> 					img_delete_view = new ArrayList<View>();
	
	/**
	 * Path the camera is told to write its photo to; onActivityResult only uses the photo if this
	 * file exists.
	 */
	String 						pic_members = "";
	/**
	 * Index into all_pic_to_upload of the picture being uploaded; set to 0 on each submit.
	 */
	int							pic_index = 0;
	/**
	 * Server paths returned by the uploads, in upload order, sent as court_picture.
	 */
	List<String>				all_pic_final = new ArrayList<String>();
	
	/**
	 * Created only when pictures are submitted, so it can be null when addPost runs without
	 * uploads.
	 */
	ProgressDialog 				progressDialog;
	
	// 压缩并上传 pic_index 位置的图片
	private Handler mHandler = new Handler() {  
		
        // The message contents are ignored: each message uploads the picture at the current
        // pic_index, and the next message is sent only from the upload's success callback, so
        // uploads never overlap.
        @Override
        public void handleMessage(Message msg) {  
            try {
            	System.out.println("我在上传一张图"+pic_index);
            	File imageFile = new File(all_pic_to_upload.get(pic_index));
				String mimeType = FileUtil.getExtensionName(all_pic_to_upload.get(pic_index));
				// The picture is scaled before upload; if this or reading the file throws, the
				// exception is printed and no upload starts for this message.
				imageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, mimeType);
				upLoadFile(imageFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
        } 
    };
    
	/**
	 * mContext must be an Activity, because it is cast for the transition after starting.
	 */
	public static void start(Context mContext,String court_id){
		Intent intent = new Intent(mContext,CommentGameOrderActivity.class);
		intent.putExtra("court_id", court_id);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_comment_order);
		// Expects the court_id extra put by start; with no extras at all getExtras returns null.
		court_id = getIntent().getExtras().getString("court_id");
		initView();
		// Resets the static selection list shared with the album picker, so picks from an earlier
		// visit don't carry over; camera photos are appended to it and deletes remove from it.
		MyAdapter.mSelectedImage = new ArrayList<String>();
	}
	
	@Override
	public void initView(){
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("我要评分");
        
        img_start1 = (ImageView) findViewById(R.id.img_start1);
        img_start2 = (ImageView) findViewById(R.id.img_start2);
        img_start3 = (ImageView) findViewById(R.id.img_start3);
        img_start4 = (ImageView) findViewById(R.id.img_start4);
        img_start5 = (ImageView) findViewById(R.id.img_start5);
        
        img_start1.setOnClickListener(this);
        img_start2.setOnClickListener(this);
        img_start3.setOnClickListener(this);
        img_start4.setOnClickListener(this);
        img_start5.setOnClickListener(this);
        
        submit = (TextView) findViewById(R.id.submit);
        edt_info = (EditText) findViewById(R.id.edt_info);
        ly_pic_list = (LinearLayout) findViewById(R.id.ly_pic_list);
        
        img_add_pic = (ImageView) findViewById(R.id.img_add);
        img_add_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(all_pic_to_upload.size()>=9){
					SM.toast(CommentGameOrderActivity.this, "最多上传9张照片");
				}else{
					dialogTakePic();
				}
			}
        	
        });
        
        submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				info = edt_info.getText().toString().trim();
				
				// Submit needs text or at least one picture; grade is not checked.
				if(StringUtil.isBlank(info) && all_pic_to_upload.size()==0){
					SM.toast(CommentGameOrderActivity.this, "请输入你要发布的图片或者文字");
				}else{
					SM.goneKeyboard(edt_info);
					
					// With pictures, posting waits for the last upload, which calls addPost(false)
					// while this ProgressDialog is already showing.
					if(all_pic_to_upload.size()!=0){
						progressDialog = new ProgressDialog(CommentGameOrderActivity.this,ProgressDialog.THEME_HOLO_LIGHT);
						progressDialog.setCancelable(true);
						progressDialog.setMessage("数据加载中...");
						progressDialog.show();
						
						// Restarting at index 0 with a new result list means a second submit
						// uploads everything again instead of appending to earlier server paths.
						pic_index = 0;
						all_pic_final=new ArrayList<String>();
						mHandler.sendEmptyMessage(272);
					}else{
						addPost(true);
					}
			
				}
			}
        	
        });
	}

	@Override
	public void onClick(View v) {
		// Each case sets grade to the tapped star's number and shows stars up to it as hover;
		// tapping the third star gives grade "3", stars 1 to 3 hover and 4 and 5 normal.
		switch (v.getId()) {
			case R.id.img_start1:
				grade = "1";
				img_start1.setImageResource(R.drawable.star_hover_icon);
				img_start2.setImageResource(R.drawable.star_normal_icon);
				img_start3.setImageResource(R.drawable.star_normal_icon);
				img_start4.setImageResource(R.drawable.star_normal_icon);
				img_start5.setImageResource(R.drawable.star_normal_icon);
				break;
				
			case R.id.img_start2:
				grade = "2";
				img_start1.setImageResource(R.drawable.star_hover_icon);
				img_start2.setImageResource(R.drawable.star_hover_icon);
				img_start3.setImageResource(R.drawable.star_normal_icon);
				img_start4.setImageResource(R.drawable.star_normal_icon);
				img_start5.setImageResource(R.drawable.star_normal_icon);
				break;
				
			case R.id.img_start3:
				grade = "3";
				img_start1.setImageResource(R.drawable.star_hover_icon);
				img_start2.setImageResource(R.drawable.star_hover_icon);
				img_start3.setImageResource(R.drawable.star_hover_icon);
				img_start4.setImageResource(R.drawable.star_normal_icon);
				img_start5.setImageResource(R.drawable.star_normal_icon);
				break;
				
			case R.id.img_start4:
				grade = "4";
				img_start1.setImageResource(R.drawable.star_hover_icon);
				img_start2.setImageResource(R.drawable.star_hover_icon);
				img_start3.setImageResource(R.drawable.star_hover_icon);
				img_start4.setImageResource(R.drawable.star_hover_icon);
				img_start5.setImageResource(R.drawable.star_normal_icon);
				break;
				
			case R.id.img_start5:
				grade = "5";
				img_start1.setImageResource(R.drawable.star_hover_icon);
				img_start2.setImageResource(R.drawable.star_hover_icon);
				img_start3.setImageResource(R.drawable.star_hover_icon);
				img_start4.setImageResource(R.drawable.star_hover_icon);
				img_start5.setImageResource(R.drawable.star_hover_icon);
				break;

			default:
				break;
		}
	}
	
	/**
	 * 相册选图或拍照返回后刷新待上传的图片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 with data is the album picker's list of paths. The camera (request 22)
		// answers RESULT_OK: the photo is used only if its file was written.
		if (data != null && resultCode == 1) {
			// The album result carries the whole selection, so it replaces the picture list rather
			// than adding to it.
			String[] path = (String[]) data.getExtras().getStringArray("Path");
			System.out.println("===path========"+path);
			loadChoosePic(path);
		}else if (requestCode == 22 && resultCode == RESULT_OK) {
			// The photo is appended to the shared selection and the whole selection is reloaded,
			// so album picks and camera photos show together; two album picks plus one photo give
			// three paths.
			if(new File(pic_members).exists()){
				MyAdapter.mSelectedImage.add(pic_members);
			    List<String> url_pic2 = MyAdapter.mSelectedImage;
				String[] path = url_pic2.toArray(new String[url_pic2.size()]);
				loadChoosePic(path);
			}
		}
	}

	public void loadChoosePic(final String[] path){
		// Everything is rebuilt from scratch: old views and lists are dropped before the new paths
		// are added.
		img_delete = new ArrayList<ImageView>();
		img_delete_view = new ArrayList<View>();
		ly_pic_list.removeAllViews();
		all_pic_to_upload = new ArrayList<String>();
		// Hiding the add button at 9 or more paths backs up the 9-picture check in its click
		// handler.
		if(path.length>=9){
			img_add_pic.setVisibility(View.GONE);
		}
		
		int path_length = path.length;
		for(int i=0 ; i<path_length; i++){
			final String path_str = path[i];
			all_pic_to_upload.add(path_str);
			System.out.println("====path_str====="+path_str);
			if (path != null && !path.equals("")) {
				final  View view_pic = LayoutInflater.from(CommentGameOrderActivity.this).inflate(R.layout.view_pic, null);
				ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
				final ImageView img_del= (ImageView) view_pic.findViewById(R.id.img_del);
				img_delete.add(img_del);
				img_delete_view.add(view_pic);
				ImageLoadUtil.loadFileArrPic(CommentGameOrderActivity.this, new File(path_str), im_pic, 120);
				
				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							ly_pic_list.removeView(view_pic);
							// 按路径删除，避免前面的图片删掉后下标错位
							MyAdapter.mSelectedImage.remove(path_str);
							all_pic_to_upload.remove(path_str);
							// After a removal the add button is shown again; its click handler
							// still enforces the 9-picture limit.
							img_add_pic.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				});
				
			    ly_pic_list.addView(view_pic);
			    
			    view_pic.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// A long press on any thumbnail shows every delete button in the row.
						for(int j=0; j<img_delete.size(); j++){
							img_delete.get(j).setVisibility(View.VISIBLE);
						}
						// Returning false leaves the long click unconsumed.
						return false;
					}
				});
				     
			}
		}
	}
	
	/**
	 * Shows a bottom dialog stretched to the screen width with camera, album and cancel choices;
	 * each choice first dismisses the dialog.
	 */
	@SuppressLint("InflateParams") 
	public void dialogTakePic() {

		final Dialog dialog = new Dialog(CommentGameOrderActivity.this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(CommentGameOrderActivity.this).inflate(R.layout.view_take_pic, null);
		LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_line.getLayoutParams();
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
		TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
		TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
		
		txt_camer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();	
				// The file name is built from SM.getDate_default plus ".jpg", and the path is kept
				// in pic_members so the result handler can find the photo.
				String file_name=SM.getDate_default()+".jpg";
				String pic_path= StorageUtil.getWritePath(CommentGameOrderActivity.this,file_name, StorageType.TYPE_IMAGE);
				pic_members = pic_path;
		    	Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile = new File(pic_path);
				// The camera writes its photo to pic_members.
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
				// Request code 22 is what onActivityResult checks for the camera branch.
				startActivityForResult(intent_card, 22);
				
			}
		});
		
		txt_album.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			    Intent intent3 = new Intent(CommentGameOrderActivity.this, ChoosePicActivity.class);
                intent3.setFlags(3);
                // The album answer is recognised by its result code 1 with data, not by this
                // request code.
                startActivityForResult(intent3, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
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
	 * Sends the file under the form key "file_1". On status 1 the server path is stored; with
	 * three pictures, indexes 0 and 1 trigger the next upload and index 2 calls addPost(false)
	 * with three paths.
	 */
	private void upLoadFile(File file) {
		
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("file_1", file);
		
		new JsonTask(CommentGameOrderActivity.this, ApiSite.file_upload , new JsonTask.JsonCallBack() {
			@Override
			public void getJsonCallBack(int tag_switch, String str_json) {

				try {
					FileUploadRes res = JsonUtil.from(str_json, FileUploadRes.class);
					if (res.getStatus() == 1) {
						all_pic_final.add(res.getFile_path());
						if(pic_index==all_pic_to_upload.size()-1){
							addPost(false);
							return;
						}else{
							pic_index++;
							mHandler.sendEmptyMessage(272);
						}
						
					}else{
						// A status other than 1 shows the server message, and no further upload or
						// post follows.
						SM.toast(CommentGameOrderActivity.this, res.getMessage());
					}
				} catch (Exception e) {
					
				}
			}

			@Override
			public void getError(int tag_switch) {
				// On a request error the progress dialog is closed and the remaining pictures are
				// not uploaded.
				progressDialog.dismiss();
			}
		}, 1, false).asyncJson(hashMap, true);

	}
	
	/**
	 * Builds the comment from the stored "Token" and "ID" strings, the trimmed text, the grade,
	 * the court and the uploaded paths, and posts it as JSON. Content can be empty when only
	 * pictures were given, and the picture list is empty when none were.
	 */
	private void addPost(boolean show_dialog){
		AddOrderCommentCondition condition = new AddOrderCommentCondition();
		condition.setToken(SM.spLoadString(CommentGameOrderActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(CommentGameOrderActivity.this, "ID"));
		condition.setContent(info);
		condition.setGrade(grade);
		condition.setCourt_id(court_id);
		condition.setCourt_picture(all_pic_final);
		String json = JsonUtil.parse(condition);
		System.out.println();
		
		OkHttpUtils
        .postString()
        .url(ApiSite.send_court_comment)
        .content(json)
        .build()
        .execute(CommentGameOrderActivity.this, show_dialog,new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				// Checked for null because the dialog exists only on the picture upload path.
				if(progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}

			@Override
			public void onResponse(String whitch) {
				try {

					if(progressDialog!=null && progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					
					CommonRes res = JsonUtil.from(whitch, CommonRes.class);
					if (res.getStatus() == 1) {
						// Sets the static flag CircleFragment.is_add before closing the screen.
						CircleFragment.is_add = true;
						SM.toast(CommentGameOrderActivity.this, "发布成功");
						finish();
					} else {
						SM.toast(CommentGameOrderActivity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

		});
		
	}
	
}
