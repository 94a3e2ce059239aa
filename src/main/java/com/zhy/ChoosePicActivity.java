/*
 * Lets the user pick photos from the device. On create it queries MediaStore for jpg, jpeg and png
 * images on a background thread, groups them by parent folder and keeps the folder holding the
 * most matching files. When the scan ends, the handler shows that folder in a grid sorted with
 * FileComparator and builds a popup listing every scanned folder; picking one calls selected,
 * which reloads the grid. Selections live in the static MyAdapter.mSelectedImage list. The confirm
 * button, the camera and child-activity results return paths under the "Path" extra with result
 * code 1, and the launching intent's flags value chooses which return path runs.
 */
package com.zhy;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.SM;
import com.zhy.bean.FileInfo;
import com.zhy.bean.ImageFloder;
import com.zhy.imageloader.ListImageDirPopupWindow;
import com.zhy.imageloader.MyAdapter;
import com.zhy.media.StorageType;
import com.zhy.media.StorageUtil;
import com.zhy.utils.FileComparator;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Implements OnImageDirSelected so that the folder popup can call selected when the user taps a
 * folder.
 */
public class ChoosePicActivity extends BaseForAlbumActivity implements
		ListImageDirPopupWindow.OnImageDirSelected {

	private ProgressDialog mProgressDialog;

	private GridView mGirdView;
	private MyAdapter mAdapter;

	private List<String> mImgs;

	private RelativeLayout mBottomLy;
	private TextView mChooseDir;

	private int mScreenHeight;

	private ListImageDirPopupWindow mListImageDirPopupWindow;

	RelativeLayout ly_ok_root;
	TextView txt_ok;// 选图完成
	public static int position_for_story = 0;
	
	TextView txt_pic_sum;
	ImageView img_carmer;
	/**
	 * 存储文件夹中的图片数量
	 */
	private int mPicsSize;
	/**
	 * 图片数量最多的文件夹
	 */
	private File mImgDir;

	/**
	 * Folders that already have an ImageFloder; later images from the same folder are skipped, so
	 * each folder is counted and listed once. It is set to null once the scan ends and must not be
	 * read after that.
	 */
	private HashSet<String> mDirPaths = new HashSet<String>();
	/**
	 * 扫描拿到所有的图片文件夹
	 */
	private List<ImageFloder> mImageFloders = new ArrayList<ImageFloder>();
	/**
	 * Sum of the per-folder image counts, added once per folder during the scan.
	 */
	int totalCount = 0;

	/**
	 * Created on the main thread, so the scanner thread's single message makes the view binding
	 * and popup setup run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			// The dialog was shown in getImages before the scan thread started, so it is closed
			// here before the grid is filled.
			mProgressDialog.dismiss();
			// 为View绑定数据
			data2View();
			// 初始化展示文件夹的popupWindw
			initListDirPopupWindw();
		}
	};

	/**
	 * 为View绑定数据
	 */
	
	private void data2View() {
		try {
			// mImgDir stays null when the scan found no usable image folder, so only a toast is
			// shown and the grid stays empty.
			if (mImgDir == null) {
				Toast.makeText(getApplicationContext(), "抱歉，一张图片没扫描到",
						Toast.LENGTH_SHORT).show();
				return;
			}
			System.out.println("=mImgDir===="+mImgDir);
			File[] files = mImgDir.listFiles(fileFilter);

			// Each file is wrapped with its name, path and modification time so FileComparator can
			// order it; after sorting only the names are kept. The adapter gets the folder's
			// absolute path alongside them.
			ArrayList<FileInfo> rlSrcList = new ArrayList<FileInfo>();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				FileInfo rFileInfo = new FileInfo();
	            rFileInfo.name = file.getName();
	            rFileInfo.path = file.getPath();
	            rFileInfo.lastModified = file.lastModified();
				rlSrcList.add(rFileInfo);
			}

			// 按修改时间排序
			Collections.sort(rlSrcList, new FileComparator());
			ArrayList<String> mFileName = new ArrayList<String>();
			for (int i = 0; i < rlSrcList.size(); i ++) {
				mFileName.add(rlSrcList.get(i).getName());
			}
			mImgs = mFileName;

			Intent intent = getIntent();
			// The same flags value read in onCreate is handed to the adapter.
			int flag = intent.getFlags();
			// 给适配器添加图片集合
			mAdapter = new MyAdapter(ChoosePicActivity.this, mImgs,
					R.layout.grid_item, mImgDir.getAbsolutePath(),flag,txt_pic_sum);
			mGirdView.setAdapter(mAdapter);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 /**
	  * Lower-cases the name before checking the suffix. For example, "IMG_1.PNG" becomes
	  * "img_1.png" and is accepted, while "a.gif" is rejected.
	  */
	 public FileFilter fileFilter = new FileFilter() {

			@Override
			public boolean accept(File file) {
				String tmp = file.getName().toLowerCase();
				if (tmp.endsWith(".jpg") || tmp.endsWith(".png")
						|| tmp.endsWith(".JPG") || tmp.endsWith(".jpeg")) {
					return true;
				}
				return false;
			}
		};

	/**
	 * 初始化展示文件夹的popupWindw
	 */
	private void initListDirPopupWindw() {

		try {
			// Full width and 80% of the screen height, truncated by the cast; a 1920 px tall
			// screen gives a 1536 px popup.
			mListImageDirPopupWindow = new ListImageDirPopupWindow(
					WindowManager.LayoutParams.MATCH_PARENT, (int) (mScreenHeight * 0.8),
					mImageFloders, LayoutInflater.from(
							ChoosePicActivity.this.getApplicationContext())
							.inflate(R.layout.list_dir, null));

			mListImageDirPopupWindow
					.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							// 恢复背景亮度
							WindowManager.LayoutParams lp = getWindow()
									.getAttributes();
							// Undoes the 0.3 dimming applied in initEvent when the popup opened.
							lp.alpha = 1.0f;
							getWindow().setAttributes(lp);
						}
					});
			// 设置选择文件夹的回调
			mListImageDirPopupWindow.setOnImageDirSelected(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mode value taken from the launching intent's flags; it decides the confirm button's
	 * visibility and what the confirm click and camera result return.
	 */
	int flag = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pic);

		  manager.putActivity(this);
		  Intent intent = getIntent();
		  flag = intent.getFlags();
		
		  img_carmer = (ImageView) findViewById(R.id.img_carmer);
		  img_carmer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Asks a camera app to write the photo to carmer_pic_path, which is set at the end
				// of onCreate before any click can happen; request code 33 routes the result to
				// the camera branch of onActivityResult.
				Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File cardFile = new File(carmer_pic_path);
				Uri uri2 = Uri.fromFile(cardFile);
				intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);          
				ChoosePicActivity.this.startActivityForResult(intent_card, 33);
			}
		});
		  
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		mScreenHeight = outMetrics.heightPixels;
		// initView must run first because getImages' handler and initEvent's listener use the
		// views it looks up.
		initView();
		getImages();
		initEvent();

		// flag为1或4时不显示确定按钮
		if (flag==1||flag==4) {
			ly_ok_root.setVisibility(View.GONE);
		} else {
			ly_ok_root.setVisibility(View.VISIBLE);
		}
		txt_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// An empty selection only shows a toast. Flags 3, 7 and 5 return every selected
				// path as a String array with result code 1, and any other flag does nothing on
				// click.
				List<String> url_pic = MyAdapter.mSelectedImage;
				System.out.println("===几张图===="+url_pic.size());
				if (url_pic.size()==0) {
					SM.toast(ChoosePicActivity.this, "请选择一张不错的图吧！");
				} else if ((flag == 3)||flag == 7) {
					Intent intent = new Intent();
					intent.putExtra("Path", url_pic.toArray(new String[url_pic.size()]));
					ChoosePicActivity.this.setResult(1, intent);
					ChoosePicActivity.this.finish();
				} else if (flag==5) {
					Intent intent = new Intent();
					intent.putExtra("Path", url_pic.toArray(new String[url_pic.size()]));
					ChoosePicActivity.this.setResult(1, intent);
					ChoosePicActivity.this.finish();
				}
			}
		});
		
		findViewById(R.id.txt_finish).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ChoosePicActivity.this.finish();
				ChoosePicActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		
		
		// The photo path is built once per creation from SM.getDate_default plus ".jpg" in
		// StorageUtil's image location, so every camera shot in this instance targets the same
		// file.
		String file_name = SM.getDate_default()+".jpg";
		carmer_pic_path = StorageUtil.getWritePath(this, file_name, StorageType.TYPE_IMAGE);
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("我没有===="+"选图步需要更新适配器====");
		// "has_choose" is read and then reset to false, so the grid and badge refresh only once
		// per time it is set. For example, 3 shared selections show "3", and 0 hides the badge.
		if (SM.spLoadBoolean(this, "has_choose")) {
			System.out.println("我选图了===="+"");
			SM.spSaveBoolean(this, "has_choose", false);
			// 给适配器添加图片集合
			if ( mAdapter!=null) {
				mAdapter.notifyDataSetChanged();
			}
			
			int pic_sum = MyAdapter.mSelectedImage.size();
			if (pic_sum!=0) {
				txt_pic_sum.setVisibility(View.VISIBLE);
				txt_pic_sum.setText(pic_sum+"");
			} else {
				txt_pic_sum.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * 拍照图片的保存路径
	 */
	String carmer_pic_path = "";
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Order matters. Request 22 forwards a single string. Any result code 1 forwards a string
		// array, whatever the request code. Request 33 is reached only when the result code is not
		// 1.
		if(requestCode == 22) {
			 Intent intent = new Intent();
			 intent.putExtra("Path",data.getExtras().getString("Path"));
			 this.setResult(1, intent);
			 this.finish();
		 } else if (resultCode ==1) {
			 Intent intent = new Intent();
			 intent.putExtra("Path", data.getExtras().getStringArray("Path"));
			 this.setResult(1, intent);
			 ChoosePicActivity.this.finish();
		 }else if(requestCode == 33){
				try {
					 File file = new File(carmer_pic_path);
					 // If no file was written at carmer_pic_path, only a log line is printed and
					 // the activity stays open.
					 if (!file.exists()) {
						System.out.println("========1111=======");
					 } else {
						// Flag 2 ignores the photo. Flag 3 appends it to the shared selection and
						// returns the whole list. Flags 5 and 7 return just the photo as a
						// one-element array. Any other flag returns the path as a single String.
						if (flag==2) {
							//不执行任何操作
						} else if(flag == 3) {
							System.out.println("=====3执行了吗=======");
							MyAdapter.mSelectedImage.add(carmer_pic_path);
							List<String> urlPic = MyAdapter.mSelectedImage;
							Intent intent = new Intent();
							intent.putExtra("Path", urlPic.toArray(new String[urlPic.size()]));
							ChoosePicActivity.this.setResult(1, intent);
							ChoosePicActivity.this.finish();
						}else if (flag==5||flag==7) {
							System.out.println("=====57执行了吗=======");
							List<String> urlPic = new ArrayList<String>();
							urlPic.add(carmer_pic_path);
							Intent intent = new Intent();
							intent.putExtra("Path", urlPic.toArray(new String[urlPic.size()]));
							ChoosePicActivity.this.setResult(1, intent);
							ChoosePicActivity.this.finish();
						} else { 
							System.out.println("=====其他执行了吗=======");
							Intent intent = new Intent();
							intent.putExtra("Path", carmer_pic_path);
							ChoosePicActivity.this.setResult(1, intent);
							ChoosePicActivity.this.finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		 
	}
	} 

	/**
	 * 利用ContentProvider在子线程中扫描手机中的图片，最终获得图片最多的那个文件夹
	 */
	private void getImages() {

		System.out.println("zheshi==="+Environment.getExternalStorageState());
		// Without mounted external storage no scan starts, so the handler never fills the grid or
		// builds the popup.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;

		} else {													
			try {
				// 显示进度条
				mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
				
				// The thread writes mImageFloders, mPicsSize, mImgDir and totalCount. Sending the
				// message last means the main thread reads them only after the scan ends.
				new Thread(new Runnable() {

					@Override
					public void run() {
						String firstImage = null;

						// Matches rows whose MIME type is image/jpg, image/jpeg or image/png,
						// newest modification first, so firstImage is the most recent image.
						Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						ContentResolver mContentResolver = ChoosePicActivity.this
								.getContentResolver();
						// 只查询jpg、jpeg和png的图片
						Cursor mCursor = mContentResolver.query(
								mImageUri,
								null,
								MediaStore.Images.Media.MIME_TYPE + "=?"+ "or " + MediaStore.Images.Media.MIME_TYPE+ "=?"+ "or " + MediaStore.Images.Media.MIME_TYPE+ "=?",
								new String[] { "image/jpg", "image/jpeg",
										"image/png" },
								MediaStore.Images.Media.DATE_MODIFIED + " desc");

						if (null == mCursor) {
							return;
						}

						while (mCursor.moveToNext()) {

							try {
								// 获取图片的路径
								String path = mCursor
										.getString(mCursor
												.getColumnIndex(MediaStore.Images.Media.DATA));

								// 拿到第一张图片的路径
								if (firstImage == null)
									firstImage = path;
								// 获取该图片的父路径名
								if (path == null) {
									continue;
								}
								File parentFile = new File(path).getParentFile();
								if (parentFile == null) {
									continue;
								}

								String dirPath = parentFile.getAbsolutePath();
								ImageFloder imageFloder = null;
								
								// Only the first row seen per folder builds an ImageFloder, so a
								// folder's cover is its newest image by the query order.
								if (mDirPaths.contains(dirPath)) {
									continue;
								} else {
									mDirPaths.add(dirPath);
									// 初始化imageFloder
									imageFloder = new ImageFloder();
									imageFloder.setDir(dirPath);
									imageFloder.setFirstImagePath(path);
								}
								// Counts the files on disk with case-sensitive suffixes,
								// independent of MediaStore rows. A folder holding a.jpg, b.PNG
								// and c.png counts 2, because ".PNG" is not in the list.
								int picSize = parentFile.list(new FilenameFilter() {

									@Override
									public boolean accept(File dir, String filename) {
										try {
											if (filename.endsWith(".jpg")
													|| filename.endsWith(".JPG")
													||filename.endsWith(".png")
													|| filename.endsWith(".jpeg")) {
												return true;
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										return false;
									}
								}).length;

								totalCount += picSize;

								imageFloder.setCount(picSize);
								mImageFloders.add(imageFloder);

								// The strict comparison keeps the first folder on ties: if A and
								// then B both have 5 images, A stays selected.
								if (picSize > mPicsSize) {

									mPicsSize = picSize;
									mImgDir = parentFile;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Closing the cursor and sending the message only happen after a normal
						// loop exit, because per-row failures are caught inside the loop.
						mCursor.close();

						// 扫描完成，辅助的HashSet也就可以释放内存了
						mDirPaths = null;

						// 通知Handler扫描图片完成
						mHandler.sendEmptyMessage(0x110);
					}
				}).start();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * 初始化View
	 */
	private void initView() {

		mGirdView = (GridView) findViewById(R.id.id_gridView);
		mChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);

		ly_ok_root = (RelativeLayout) findViewById(R.id.ly_ok_root);
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		txt_pic_sum = (TextView) findViewById(R.id.txt_pic_sum);
	}

	private void initEvent() {
		/**
		 * 为选择文件夹按钮设置点击事件，弹出popupWindow
		 */
		mChooseDir.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The popup is null until the scan finishes, so earlier taps do nothing. Opening
				// it dims the window to 0.3, which its dismiss listener restores.
				if (mListImageDirPopupWindow != null) {

					mListImageDirPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
					mListImageDirPopupWindow.showAsDropDown(mBottomLy, 0, 0);

					// 设置背景颜色变暗
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					lp.alpha = 0.3f;
					getWindow().setAttributes(lp);
				}

			}
		});

	}

	/**
	 * Repeats data2View's list, sort and bind steps for the chosen folder. It then replaces
	 * mImgDir, shows the folder name and dismisses the popup, which fires the brightness restore.
	 */
	@Override
	public void selected(ImageFloder floder) {

		try {
			mImgDir = new File(floder.getDir());
			
			 File[] files = mImgDir.listFiles(fileFilter);
			 
			 ArrayList<FileInfo> rlSrcList = new ArrayList<FileInfo>();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				FileInfo rFileInfo = new FileInfo();
	            rFileInfo.name = file.getName();
	            rFileInfo.path = file.getPath();
	            rFileInfo.lastModified = file.lastModified();
				rlSrcList.add(rFileInfo);
			}

			// 按修改时间排序
			Collections.sort(rlSrcList, new FileComparator());
			ArrayList<String> mFileName = new ArrayList<String>();
			for (int i = 0; i < rlSrcList.size(); i ++) {
				mFileName.add(rlSrcList.get(i).getName());
			}
			mImgs = mFileName;
			
			
			Intent intent = getIntent();
			int flag = intent.getFlags();
			// 给适配器添加图片集合
			mAdapter = new MyAdapter(ChoosePicActivity.this, mImgs,
					R.layout.grid_item, mImgDir.getAbsolutePath(),flag,txt_pic_sum);
			mGirdView.setAdapter(mAdapter);
			mChooseDir.setText(floder.getName());
			mListImageDirPopupWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
