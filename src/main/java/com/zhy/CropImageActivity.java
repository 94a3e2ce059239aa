/*
 * Crops a picture for the caller. start launches it with the image path and output size, using
 * request code 2. onCreate sets up CropImageView with a margin and the output size, then loads the
 * decoded, rotated image. Confirming stores the cropped bitmap in the static itbmp and returns
 * result code 2, so the caller reads the image from itbmp, not from the intent. Cancel and back
 * just finish.
 */
package com.zhy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.zhy.imageview.CropImageView;
import com.zhy.media.BitmapDecoder;
import com.zhy.media.ImageUtil;

@SuppressLint("NewApi")
public class CropImageActivity extends Activity {

	public static Bitmap itbmp;
	public static String EXTRA_OUTPUTX = "outputX";
	public static String EXTRA_OUTPUTY = "outputY";

	private CropImageView cropImageView;

	String srcFile;

	/**
	 * The context is cast to Activity, so it must be one; the result arrives in its
	 * onActivityResult with request code 2.
	 */
	public static void start(Context context, String path_pic, int out_x,
			int out_y) {

		Intent intent = new Intent();
		intent.setClass(context, CropImageActivity.class);
		intent.putExtra(EXTRA_OUTPUTX, out_x);
		intent.putExtra(EXTRA_OUTPUTY, out_y);
		intent.putExtra("Path", path_pic);
		((Activity) context).startActivityForResult(intent, 2);
		((Activity) context).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);

	}

	TextView txt_cancle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);

		txt_cancle = (TextView) findViewById(R.id.txt_cancle);
		txt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CropImageActivity.this.finish();
				CropImageActivity.this.overridePendingTransition(
						R.anim.push_right_in, R.anim.push_right_out);
			}
		});

		// Cleared on each creation so that a cancelled crop leaves no bitmap from an earlier run.
		itbmp = null;
		cropImageView = (CropImageView) this
				.findViewById(R.id.cropable_image_view);
		Intent intent = getIntent();
		final int outputX = intent.getIntExtra(EXTRA_OUTPUTX, 0);
		final int outputY = intent.getIntExtra(EXTRA_OUTPUTY, 0);
		// start never puts "MARGIN", so launches through it use 50. A missing output size defaults
		// to 0.
		int MARGIN = intent.getIntExtra("MARGIN", 50);
		cropImageView.setMARGIN(MARGIN);
		cropImageView.setOutput(outputX, outputY);

		showImg1();
		
		findViewById(R.id.crop_select).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						itbmp = cropImageView.getCroppedImageBitmap();
						Intent intent = new Intent();
						// "Data" carries only a placeholder string; the cropped image travels
						// through itbmp.
						intent.putExtra("Data", "假数据");
						CropImageActivity.this.setResult(2, intent);
						finish();
					}
				});
		findViewById(R.id.crop_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						CropImageActivity.this.finish();
						CropImageActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					}
				});

	}

	public void showImg1() {

		srcFile = getIntent().getExtras().getString("Path");
		
		Handler handle = new Handler();
		// Posted to the main thread's handler, so decoding and rotation run after onCreate returns
		// rather than inside it.
		handle.post(new Runnable() {
			@Override
			public void run() {
				
				Bitmap src = BitmapDecoder.decodeSampledForDisplay(srcFile);
				src = ImageUtil.rotateBitmapInNeeded(srcFile, src);
				cropImageView.setImageBitmap(src);
			
			}
		});
		
	}

}
