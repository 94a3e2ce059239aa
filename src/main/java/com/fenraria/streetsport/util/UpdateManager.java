/*
 * The constructor does all the setup: it resolves the download address and shows the dialog at
 * once, and only the positive button starts download. The download runs on a new thread and reads
 * the whole body into memory before saving it. The result is reported through a Handler made on
 * the constructing thread, so that thread must have a Looper, normally the main one.
 */
package com.fenraria.streetsport.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.fenraria.streetsport.http.ApiSite;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers a new version: a dialog with the tips; "更新" downloads the file at the URL (a relative
 * one is on the picture server, as pictures are) into the given directory and says when it is
 * saved or failed.
 */
public class UpdateManager {
	Context mContext;
	String downloadUrl;
	String apkDir;
	Handler mHandler = new Handler();

	public UpdateManager(Context context, String tips, String downloadUrl, String apkDir) {
		this.mContext = context;
		// An address not starting with http is taken as a path on the picture server. The two are
		// joined with nothing between them, so "apk/a.apk" becomes commonUrl_pic followed directly
		// by "apk/a.apk".
		this.downloadUrl = downloadUrl.startsWith("http") ? downloadUrl : ApiSite.commonUrl_pic + downloadUrl;
		this.apkDir = apkDir;
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(tips)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						download();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void download() {
		SM.toast(mContext, "正在下载新版本");
		// The network call blocks, so it runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					Response response = new OkHttpClient().newCall(
							new Request.Builder().url(downloadUrl).build()).execute();
					if (response.isSuccessful()) {
						// The file name is always the same, so a new download overwrites the
						// previous one in apkDir.
						File file = new File(apkDir, "streetsport.apk");
						FileOutputStream out = new FileOutputStream(file);
						// bytes() reads the whole body into memory at once before anything is
						// written.
						out.write(response.body().bytes());
						out.close();
						ok = true;
					}
					// Reached on both success and non-success codes, releasing the connection.
					response.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local because the inner Runnable can only capture
				// effectively final values, and ok is reassigned.
				final boolean saved = ok;
				// Posted back because a Toast needs a Looper thread, and the handler belongs to
				// the constructing thread.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						SM.toast(mContext, saved ? "新版本已下载" : "下载失败");
					}
				});
			}
		}).start();
	}
}
