/*
 * Lets the user compose a circle post of up to 140 characters of text and up to nine pictures,
 * optionally tied to a project whose summary is shown above the editor. Pictures come from the
 * camera or from ChoosePicActivity, and the selection is kept in the static
 * MyAdapter.mSelectedImage list, mirrored in all_pic_to_upload and redrawn by loadChoosePic. On
 * publish, pictures are uploaded one at a time: mHandler scales the current file and calls
 * upLoadFile, whose success callback advances pic_index and posts the next message. After the last
 * upload, addPost sends the text and the collected server paths as JSON, and on status 1 it flags
 * CircleFragment and closes the screen.
 */
package com.fenraria.streetsport.activity.circle;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.CirclePostCondition;
import com.fenraria.streetsport.bean.model.ProjectInfoModel;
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
 * 创建文章
 * 
 */
public class CreateArticalActivity extends BaseActivity {
	/**
	 * Post text counter, the publish button, the project summary views and the picture strip are
	 * bound in initView.
	 */
	EditText edt_info;
	TextView txt_edit;
	TextView txt_sum;
	TextView txt_title_project, txt_pay_type, txt_address, txt_time;
	ImageView img_type;
	ImageView img_add_pic;
	ProgressDialog progressDialog;
	LinearLayout ly_pic_list;
	LinearLayout ly_share_root;
	/**
	 * Local paths of the chosen pictures in selection order; its size drives the nine-picture
	 * limit, the empty-post check and when the upload chain ends.
	 */
	List<String> all_pic_to_upload = new ArrayList<String>();
	/**
	 * Server paths returned by each upload, appended in the same order as all_pic_to_upload, and
	 * sent as the post's pictures.
	 */
	List<String> all_pic_final = new ArrayList<String>();
	String info = "";
	String project_id = "";
	/**
	 * Delete icons of the thumbnails currently shown, kept so a long press on any thumbnail can
	 * reveal all of them.
	 */
	List<ImageView> img_delete = new ArrayList<ImageView>();
	List<View> img_delete_view = new ArrayList<View>();
	/**
	 * Output file path for the camera capture, set before launching the camera and checked for
	 * existence in onActivityResult.
	 */
	String pic_members = "";
	/**
	 * Index into all_pic_to_upload of the picture being uploaded; reset to 0 before each publish.
	 */
	int pic_index = 0;

	/**
	 * mContext must be an Activity, because it is cast for the slide transition after
	 * startActivity.
	 */
	public static void start(Context mContext, String project_id,
			ProjectInfoModel project_info) {
		Intent intent = new Intent(mContext, CreateArticalActivity.class);
		intent.putExtra("project_id", project_id);
		intent.putExtra("project_info", project_info);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_artical);
		super.onCreate(savedInstanceState);
		initView();
		// A blank project_id means a plain post and leaves the share area hidden; a non-blank one
		// requires project_info in the extras, or the setText calls below fail.
		project_id = getIntent().getExtras().getString("project_id");
		if (!StringUtil.isBlank(project_id)) {
			ly_share_root.setVisibility(View.VISIBLE);
			ProjectInfoModel project_info = (ProjectInfoModel) getIntent()
					.getExtras().getSerializable("project_info");

			txt_title_project.setText(project_info.getProject_topic());
			txt_pay_type.setText(project_info.getProject_pay_type());
			ImageLoadUtil.loadImgHead(this,
					project_info.getProject_type_icon(), img_type, 40);
			txt_address.setText(project_info.getProject_address());
			txt_time.setText(project_info.getProject_limit_time_str());
		}

		// Clears the static selection shared with the picture picker, so picks from an earlier
		// screen don't appear in this post.
		MyAdapter.mSelectedImage = new ArrayList<String>();
	}

	@Override
	public void initView() {
		ly_share_root = (LinearLayout) findViewById(R.id.ly_share_root);
		txt_title_project = (TextView) findViewById(R.id.txt_title_project);
		txt_pay_type = (TextView) findViewById(R.id.txt_pay_type);
		img_type = (ImageView) findViewById(R.id.img_type);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_time = (TextView) findViewById(R.id.txt_time);
		ly_pic_list = (LinearLayout) findViewById(R.id.ly_pic_list);
		img_add_pic = (ImageView) findViewById(R.id.img_add);
		edt_info = (EditText) findViewById(R.id.edt_info);
		txt_sum = (TextView) findViewById(R.id.txt_sum);
		txt_edit = (TextView) findViewById(R.id.txt_edit);
		txt_edit.setText("发布");
		txt_edit.setVisibility(View.VISIBLE);

		img_add_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Counts the pictures already chosen, so after nine the picker dialog is no longer
				// offered.
				if (all_pic_to_upload.size() >= 9) {
					SM.toast(CreateArticalActivity.this, "最多上传9张照片");
				} else {
					dialogTakePic();
				}

			}
		});

		edt_info.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Remaining characters are 140 minus the trimmed length; for example "  hi "
				// leaves 138.
				txt_sum.setText((140 - s.toString().trim().length()) + "");
			}
		});

		txt_edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				info = edt_info.getText().toString().trim();
				// A post needs either non-blank text or at least one picture.
				if (StringUtil.isBlank(info)
						&& all_pic_to_upload.size() == 0) {
					SM.toast(CreateArticalActivity.this, "请输入你要发布的图片或者文字");
				} else {
					SM.goneKeyboard(edt_info);
					if (all_pic_to_upload.size() != 0) {
						progressDialog = new ProgressDialog(
								CreateArticalActivity.this,
								ProgressDialog.THEME_HOLO_LIGHT);
						progressDialog.setCancelable(false);
						progressDialog.setMessage("数据加载中...");
						progressDialog.show();

						// Starts a new chain from the first picture, and the server path list is
						// reset so a retry doesn't append to paths from an earlier attempt.
						pic_index = 0;// 用来标志当前上传到第几张图片
						all_pic_final = new ArrayList<String>();
						// Kicks off the sequential upload; each later message is sent from the
						// upload callback.
						mHandler.sendEmptyMessage(272);
					} else {
						// With no pictures, the post is sent at once with an empty picture list
						// and no progressDialog of this class.
						addPost(true);
					}

				}
			}
		});
	}

	/**
	 * The requestCode is not checked for the album branch: any result with data and resultCode 1
	 * is read as a "Path" array from the picker.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && resultCode == 1) {
			String[] path = data.getExtras().getStringArray("Path");
			System.out.println("===path========" + path);
			loadChoosePic(path);
		} else if (requestCode == 22 && resultCode == RESULT_OK && new File(pic_members).exists()) {
			// The new shot is appended to the shared selection and the whole list is redrawn, so
			// earlier album picks stay in place.
			MyAdapter.mSelectedImage.add(pic_members);
			List<String> url_pic2 = MyAdapter.mSelectedImage;
			String[] path = (String[]) url_pic2.toArray(new String[url_pic2
					.size()]);
			loadChoosePic(path);
		}

	}

	/**
	 * Rebuilds the picture strip from scratch: the thumbnail views, delete-icon lists and
	 * all_pic_to_upload are all replaced by the contents of path.
	 */
	public void loadChoosePic(String[] path) {
		img_delete = new ArrayList<ImageView>();
		img_delete_view = new ArrayList<View>();
		ly_pic_list.removeAllViews();
		all_pic_to_upload = new ArrayList<String>();

		// Nine or more paths hide the add button; for example, eight album picks plus one camera
		// shot make nine and hide it.
		if (path.length >= 9) {
			img_add_pic.setVisibility(View.GONE);
		}

		for (final String path_str : path) {
			all_pic_to_upload.add(path_str);
			System.out.println("====path_str=====" + path_str);
			if (path != null && !path.equals("")) {
				final View view_pic = LayoutInflater.from(this).inflate(
						R.layout.view_pic, null);
				ImageView im_pic = (ImageView) view_pic
						.findViewById(R.id.img_add_pic);
				final ImageView img_del = (ImageView) view_pic
						.findViewById(R.id.img_del);
				img_delete.add(img_del);
				img_delete_view.add(view_pic);
				ImageLoadUtil.loadFileArrPic(this, new File(path_str), im_pic,
						120);

				img_del.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							ly_pic_list.removeView(view_pic);
							// 按路径删除，避免前面的图片删掉后下标错位
							MyAdapter.mSelectedImage.remove(path_str);
							all_pic_to_upload.remove(path_str);
							// Once a picture is removed the count is below nine, so adding is
							// allowed again.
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
						for (int i = 0; i < img_delete.size(); i++) {
							img_delete.get(i).setVisibility(View.VISIBLE);
						}

						// Returning false leaves the long press unconsumed after the delete icons
						// are shown.
						return false;
					}
				});

			}
		}

	}

	public void dialogTakePic() {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable());

		View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic,
				null);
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
				String file_name = SM.getDate_default() + ".jpg";
				// The capture is written to a file named by the current date in the app's image
				// storage; its path is kept in pic_members for the result check.
				pic_members = StorageUtil.getWritePath(
						CreateArticalActivity.this, file_name,
						StorageType.TYPE_IMAGE);
				Intent intent_card = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile = new File(pic_members);
				Uri uri2 = Uri.fromFile(cardFile);

				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);

				// Request code 22 is how onActivityResult recognises the camera result.
				startActivityForResult(intent_card, 22);

			}
		});

		txt_album.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(CreateArticalActivity.this,
						ChoosePicActivity.class);
				intent.setFlags(3);
				// Request code 1 starts the album picker, whose result is expected with resultCode
				// 1.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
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
	 * 上传文件
	 * 
	 * @param file
	 */
	private void upLoadFile(File file) {
		// The picture is sent under the form field "file_1".
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("file_1", file);
		JsonTask task = new JsonTask(CreateArticalActivity.this,
				ApiSite.file_upload, new JsonTask.JsonCallBack() {

					@Override
					public void getJsonCallBack(int tag_switch, String str_json) {
						try {
							FileUploadRes res = JsonUtil.from(str_json,
									FileUploadRes.class);
							// Any status other than 1 shows the server message, stops the
							// chain and dismisses the progress dialog.
							if (res.getStatus() == 1) {
								all_pic_final.add(res.getFile_path());
								// 上传到最后一张图片了
								if (pic_index == all_pic_to_upload.size() - 1) {
									// Passes false because progressDialog is already showing from
									// the upload phase.
									addPost(false);
								} else {
									pic_index++;
									mHandler.sendEmptyMessage(272);
								}

							} else {
								// Any status other than 1 leaves pic_index unchanged and sends no
								// further message, so the remaining pictures are not uploaded.
								progressDialog.dismiss();
								SM.toast(CreateArticalActivity.this,
										res.getMessage());
							}
						} catch (Exception e) {
						}
					}

					@Override
					public void getError(int tag_switch) {
						progressDialog.dismiss();
					}
				}, 1, false);
		task.asyncJson(map, true);
	}

	/**
	 * 创建文章
	 */
	private void addPost(final boolean show_dialog) {
		// Token and member id are read from saved preferences under "Token" and "ID".
		CirclePostCondition condition = new CirclePostCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCircle_post_info(info);
		condition.setCircle_post_picture(all_pic_final);
		condition.setProject_id(project_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.create_circle_post)
				.content(json)
				.build()
				.execute(CreateArticalActivity.this, show_dialog,
						new StringCallback() {
							@Override
							public void onError(Request request, Exception e) {
								// The null check covers the text-only path, where progressDialog
								// may never have been created.
								if (progressDialog != null
										&& progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}

							@Override
							public void onResponse(String response) {
								try {
									if (progressDialog != null
											&& progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									CommonRes res = JsonUtil.from(response,
											CommonRes.class);
									if (res.getStatus() == 1) {
										// Sets a static flag on CircleFragment before finishing
										// this screen.
										CircleFragment.is_add = true;
										SM.toast(CreateArticalActivity.this,
												"发布成功");
										finish();
									} else {
										SM.toast(
												CreateArticalActivity.this,
												res.getMessage()
														+ "");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});

	}

	// 使用Handler分发Message，逐张上传图片
	private Handler mHandler = new Handler() {
		// The message's what value is ignored; each message uploads the picture at the current
		// pic_index.
		public void handleMessage(Message msg) {
			try {
				System.out.println("我在上传一张图" + pic_index);
				File imageFile = new File(all_pic_to_upload.get(pic_index));
				String mimeType = FileUtil.getExtensionName(all_pic_to_upload
						.get(pic_index));
				// The file is replaced by a scaled copy before upload, using the extension of the
				// original path.
				imageFile = ImageUtil.getScaledImageFileWithMD5(imageFile,
						mimeType);
				upLoadFile(imageFile);
			} catch (Exception e) {
				e.printStackTrace();
				// A failure while preparing a picture ends the chain and dismisses the progress
				// dialog.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		}
	};
}
