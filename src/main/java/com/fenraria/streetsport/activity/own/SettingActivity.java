/*
 * Settings screen with a support dial-out, feedback, a version check, cache clearing, a
 * message-notification toggle and logout. initView wires each row to onClick and starts a thread
 * that measures the thumbnail image directory into file_size, posting the label back through
 * mHandler on the main looper. Clearing reads file_size to choose between a toast and a confirm
 * dialog, whose own thread deletes the files. The toggle writes through settingsModel, which
 * onCreate fetches before initView needs it.
 */
package com.fenraria.streetsport.activity.own;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.DemoModel;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.SplashActivity;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.model.AppConfigCodition;
import com.fenraria.streetsport.bean.model.AppConfigRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.UpdateManager;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;

import java.io.File;

import okhttp3.Request;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	TextView txt_clear, txt_update, txt_feedback, txt_exit,txt_call;
	CheckBox checkBox_msg;
	private Handler mHandler;
	/**
	 * Cache size in megabytes, written by background threads and read on the UI thread; it stays 0
	 * until the first measurement finishes.
	 */
	double file_size = 0;

	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, SettingActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		super.onCreate(savedInstanceState);
		manager.putActivity(this);
		// Must be fetched before initView, which reads and writes notification settings through
		// this model.
		settingsModel = DemoHelper.getInstance().getModel();
		initView();

	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.txt_title)).setText("设置");
		txt_feedback = (TextView) findViewById(R.id.txt_feedback);
		txt_call = (TextView) findViewById(R.id.txt_call);
		txt_update = (TextView) findViewById(R.id.txt_update);
		txt_clear = (TextView) findViewById(R.id.txt_clear);
		txt_exit = (TextView) findViewById(R.id.txt_exit);
		checkBox_msg = (CheckBox) findViewById(R.id.checkBox_msg);
		txt_call.setOnClickListener(this);
		txt_feedback.setOnClickListener(this);
		txt_update.setOnClickListener(this);
		txt_clear.setOnClickListener(this);
		txt_exit.setOnClickListener(this);
		txt_update.setText("检查更新（" + SM.getLocVersionName(this) + ")");

		mHandler = new Handler(getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String path = StorageUtil
							.getDirectoryByDirType(StorageType.TYPE_THUMB_IMAGE);
					// Runs off the UI thread; any exception is printed and the label keeps its
					// layout text.
					file_size = getFileSize(new File(path));
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							txt_clear.setText("清除缓存("+SM.getFormatMinDigits(file_size)+"M)");
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		// The checkbox is inverted relative to the setting: checked stores notifications off,
		// unchecked stores them on.
		checkBox_msg
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							settingsModel.setSettingMsgNotification(false);
						} else {
							settingsModel.setSettingMsgNotification(true);
						}
					}
				});
		
		System.out.println("======开光======="
				+ settingsModel.getSettingMsgNotification());
		// The listener is already attached, so if this changes the box's state it fires and writes
		// back the same value just read.
		if (settingsModel.getSettingMsgNotification()) {
			checkBox_msg.setChecked(false);
		} else {
			checkBox_msg.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_call:
			// The number comes from shared preferences under TEL and opens the dialer prefilled,
			// without placing the call.
			String tel = SM.spLoadString(this, "TEL");
			Intent intent2 = new Intent();
			intent2.setAction(Intent.ACTION_DIAL);
			Uri number = Uri.parse("tel:"+tel);     
			intent2.setData(number);
			startActivity(intent2);
			break;
		case R.id.txt_feedback:
			FeedBackActivity.start(this);
			break;
		case R.id.txt_clear:
			// Zero means either no cache or a measurement not yet finished; both end with a toast
			// and no dialog.
			if(file_size==0){
				SM.toast(this, "暂无可清理的缓存！");
				return;
			}
			dialogDelete(SM.getFormatMinDigits(file_size) + "");
			break;
		case R.id.txt_update:
			getConfig();
			break;
		case R.id.txt_exit:
			// Logout calls manager.exit(), logs out of the chat helper, overwrites the stored
			// token, ID and user info with no_value, then opens the splash screen.
			manager.exit();
			DemoHelper.getInstance().logout(true, null);
			SM.spSaveString(this, "Token", "no_value");
			SM.spSaveString(this, "ID", "no_value");
			SM.spSaveString(this, "UserInfo", "no_value");
			Intent intent = new Intent(this, SplashActivity.class);
			intent.setFlags(2);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		}
	}

	/**
	 * Sends the client type and local version name to the config endpoint; with status 1, isChange
	 * chooses between an UpdateManager built from the tips, download URL and file directory, or a
	 * toast that the app is current. Other statuses show nothing.
	 */
	private void getConfig() {
		AppConfigCodition condition = new AppConfigCodition();
		condition.setClient("android");
		condition.setVersion(SM.getLocVersionName(this)+"");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.config).content(json).build()
				.execute(this, true, new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response=="+response);
							AppConfigRes res = JsonUtil.from(response,
									AppConfigRes.class);
							if (res.getStatus() == 1) {
								if (res.isChange()) {
									String apk_path = StorageUtil
											.getDirectoryByDirType(StorageType.TYPE_FILE);
									new UpdateManager(SettingActivity.this, res
											.getTips(), res.getDownloadUrl(), apk_path);
								} else {
									SM.toast(SettingActivity.this, "当前已是最新版");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 对话框
	@SuppressLint("NewApi")
	public void dialogDelete(String msg) {
		// Confirming starts the AQuery cache clean asynchronously, then deletes the thumbnail
		// directory's files on a new thread and posts a toast and label update through mHandler.
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("清除缓存");
		builder.setMessage("当前缓存大小(" + msg + "M)");
		builder.setCancelable(true);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
						SM.toast(SettingActivity.this, "正在清理缓存");
						AQUtility.cleanCacheAsync(SettingActivity.this);

						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									String path = StorageUtil
											.getDirectoryByDirType(StorageType.TYPE_THUMB_IMAGE);
									deleteFile(new File(path));
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											SM.toast(SettingActivity.this, "缓存已清理");
											txt_clear.setText("清除缓存("+SM.getFormatMinDigits(file_size)+"0M)");
										}
									});
									// Reset after deletion so a later tap on the clear row takes
									// the no-cache branch.
									file_size=0;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Recurses depth-first: regular files are deleted and directories are descended into, while
	 * the directories themselves remain; delete results are not checked.
	 */
	public void deleteFile(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
		}
	}

	/**
	 * Adds each file's length in bytes, recursing into subdirectories, and converts to megabytes;
	 * a directory whose own files total 3,145,728 bytes gives 3145728 / 1024 / 1024 = 3.0. The
	 * caller in initView catches any exception thrown here.
	 */
	public double getFileSize(java.io.File f) throws Exception {
		double size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}

		return (size / 1024 / 1024);
	}

	private DemoModel settingsModel;
}
