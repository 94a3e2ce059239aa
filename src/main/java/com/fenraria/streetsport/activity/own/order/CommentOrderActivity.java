/*
 * Lets the user rate a court order with one to five stars, a text and up to nine photos, then
 * posts the rating. Photos come from the camera or an album picker, and loadChoosePic redraws them
 * as thumbnails and rebuilds all_pic_to_upload. On submit with photos, a Handler message starts a
 * chain. Each step scales and uploads one photo, stores its server path in all_pic_final and sends
 * the next message, and the last upload calls addPost. Without photos, addPost runs at once. The
 * static MyAdapter.mSelectedImage list is reset on create and grows with each camera shot.
 */
package com.fenraria.streetsport.activity.own.order;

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

public class CommentOrderActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * The five star images; tapping one sets grade and lights that star and every star before it.
     */
    ImageView img_start1, img_start2, img_start3, img_start4, img_start5;
    TextView submit;
    EditText edt_info;
    LinearLayout ly_pic_list;
    ImageView img_add_pic;
    ProgressDialog progressDialog;
    List<String> all_pic_to_upload = new ArrayList<String>();// 选中的所有要上传的图片地址列表
    List<String> all_pic_final = new ArrayList<String>();// 最终封装好上传的图片地址数组用于请求接口
    /**
     * Trimmed text of the edit box, read on submit and sent as the comment content.
     */
    String info = "";
    String grade = "";// 评分等级（1,2,3,4,5）
    String court_id = "";// 球场id
    /**
     * Delete icons and their thumbnail views, rebuilt together by loadChoosePic; the long-press
     * handler walks img_delete to show every icon.
     */
    List<ImageView> img_delete = new ArrayList<ImageView>();
    List<View> img_delete_view = new ArrayList<View>();
    /**
     * Output path of the last camera shot, set before the camera starts and read back in
     * onActivityResult for request 22.
     */
    String pic_members = "";
    /**
     * Index into all_pic_to_upload of the photo being uploaded; reset to 0 on each submit and
     * advanced only after a successful upload.
     */
    int pic_index = 0;

    /**
     * Opens the screen with the court and order ids; mContext must be an Activity, since it is
     * cast to one to set the slide transition.
     */
    public static void start(Context mContext, String court_id,
                             String court_order_id) {
        Intent intent = new Intent(mContext, CommentOrderActivity.class);
        intent.putExtra("court_id", court_id);
        intent.putExtra("court_order_id", court_order_id);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_order);
        super.onCreate(savedInstanceState);
        // court_id is read once here, while court_order_id is read from the intent only when the
        // comment is posted.
        court_id = getIntent().getExtras().getString("court_id");
        initView();
        // Each visit starts with an empty shared selection, so camera shots from an earlier visit
        // are not added again.
        MyAdapter.mSelectedImage = new ArrayList<String>();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("我要评分");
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
        img_add_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The cap counts the entries in all_pic_to_upload, which delete taps shrink; at
                // nine the picker dialog is not opened.
                if(all_pic_to_upload.size()>=9){
                    SM.toast(CommentOrderActivity.this, "最多上传9张照片");
                }else{
                    dialogTakePic();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                info = edt_info.getText().toString().trim();
                // Either text or at least one photo is enough; grade is not checked here, so with
                // no star tapped it is sent as an empty string.
                if (StringUtil.isBlank(info)
                        && all_pic_to_upload.size() == 0) {
                    SM.toast(CommentOrderActivity.this, "请输入你要发布的图片或者文字");
                } else {
                    SM.goneKeyboard(edt_info);
                    if(all_pic_to_upload.size()!=0){
                        progressDialog = new ProgressDialog(CommentOrderActivity.this,
                                ProgressDialog.THEME_HOLO_LIGHT);
                        progressDialog.setCancelable(true);
                        progressDialog.setMessage("数据加载中...");
                        progressDialog.show();
                        // 先执行上传图片的操作
                        pic_index = 0;
                        all_pic_final = new ArrayList<String>();
                        // The handler does not read the what value; any message uploads the photo
                        // at pic_index.
                        mHandler.sendEmptyMessage(0x110);
                    }else{
                        // Passing true lets the request show its own wait dialog, since no
                        // progress dialog was opened on this path.
                        addPost(true);//直接评价
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View arg0) {
        // Grade is kept as a string from "1" to "5". For example, a tap on the third star sets
        // "3", lights stars one to three and resets four and five.
        switch (arg0.getId()) {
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
     * Created on the main thread without a Looper argument, so each step of the upload chain runs
     * there. One message uploads one photo, and upLoadFile's callback posts the next.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                System.out.println("我在上传一张图" + pic_index);
                File local_file = new File(all_pic_to_upload.get(pic_index));
                String ext = FileUtil.getExtensionName(all_pic_to_upload
                        .get(pic_index));
                // The original is replaced by a scaled copy before upload; if lookup or scaling
                // throws, the trace is printed and neither an upload nor a next message follows.
                File imageFile = ImageUtil.getScaledImageFileWithMD5(
                        local_file, ext);
                upLoadFile(imageFile);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 is the album picker returning its "Path" array. The camera (request 22)
        // answers RESULT_OK, and the existence check skips the photo if no file was written.
        if (data != null && resultCode == 1) {
            Bundle bd = data.getExtras();
            String[] path = bd.getStringArray("Path");
            System.out.println("===path========" + path);
            loadChoosePic(path);
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            // 相机返回的照片
            File camer = new File(pic_members);
            if (camer.exists()) {
                // The camera shot is appended to the shared selection and the whole list is
                // rendered again, so photos already in that list stay on screen.
                MyAdapter.mSelectedImage.add(pic_members);
                List<String> url_pic2 = MyAdapter.mSelectedImage;
                String[] path = (String[]) url_pic2.toArray(new String[url_pic2
                        .size()]);
                loadChoosePic(path);
            }
        }
    }

    /**
     * 加载选好的图片
     *
     * @param path
     */
    public void loadChoosePic(String[] path) {
        // Each call starts from nothing: views, delete lists and all_pic_to_upload are rebuilt
        // from path, so the array must hold every photo to show, not only the new ones.
        img_delete = new ArrayList<ImageView>();
        img_delete_view = new ArrayList<View>();
        ly_pic_list.removeAllViews();
        all_pic_to_upload = new ArrayList<String>();
        // With nine or more paths the add button is hidden; only a delete tap makes it visible
        // again.
        if (path.length >= 9) {
            img_add_pic.setVisibility(View.GONE);
        }
        for (int i = 0, len = path.length; i < len; i++) {
            final String path_str = path[i];
            all_pic_to_upload.add(path_str);
            System.out.println("====path_str=====" + path_str);
            if (path != null && !path.equals("")) {
                final View view_pic = LayoutInflater.from(this).inflate(
                        R.layout.view_pic,
                        null);
                ImageView im_pic = (ImageView) view_pic
                        .findViewById(R.id.img_add_pic);
                final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
                img_delete.add(img_del);
                img_delete_view.add(view_pic);
                ImageLoadUtil.loadFileArrPic(
                        CommentOrderActivity.this,
                        new File(
                                path_str),
                        im_pic, 120);
                //点击图片右上角删除图片
                img_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            ly_pic_list.removeView(view_pic);
                            // 按路径删除，先删掉的图片会使后面图片的下标前移
                            MyAdapter.mSelectedImage.remove(path_str);
                            all_pic_to_upload.remove(path_str);
                            // Any delete frees a slot below the nine-photo cap, so the add button
                            // is shown again.
                            img_add_pic.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ly_pic_list.addView(view_pic);
                // 长按图片显示所有删除按钮
                view_pic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        for (int j = 0; j < img_delete.size(); j++) {
                            img_delete.get(j).setVisibility(View.VISIBLE);
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 拍照对话框
     */
    public void dialogTakePic() {
        // Bottom dialog with camera, album and cancel choices; each choice dismisses it first.
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_animstyle); // 添加动画
        window.setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic,
                null);
        LinearLayout txt_line = (LinearLayout) view
                .findViewById(R.id.ly_root);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_line
                .getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth;
        txt_line.setLayoutParams(layoutParams); // 宽度设为手机屏幕的宽度

        TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
        TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        txt_camer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // The date-based name gives each shot its own file; the full path is kept in
                // pic_members so that onActivityResult can find the file the camera writes.
                String file_name = SM.getDate_default() + ".jpg";
                pic_members = StorageUtil.getWritePath(
                        CommentOrderActivity.this, file_name,
                        StorageType.TYPE_IMAGE);// 这里第二个参数必须为.jpg或者.png等
                Intent intent_card = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                final File cardFile = new File(pic_members);
                Uri uri2 = Uri.fromFile(cardFile);
                intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
                // Request code 22 is the value onActivityResult matches for camera results.
                startActivityForResult(intent_card, 22);
            }
        });
        txt_album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                Intent intent3;
                intent3 = new Intent(CommentOrderActivity.this,
                        ChoosePicActivity.class);
                intent3.setFlags(3);
                // Album results are matched in onActivityResult by result code 1, not by this
                // request code.
                startActivityForResult(intent3, 1);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
        txt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 上传图片
     *
     * @param file 上传的文件
     */
    private void upLoadFile(File file) {
        HashMap<String, Object> params_photo = new HashMap<String, Object>();
        // The scaled file is sent under the key file_1.
        params_photo.put("file_1", file);
        new JsonTask(this, ApiSite.file_upload,
                new JsonTask.JsonCallBack() {
                    @Override
                    public void getJsonCallBack(int tag, String json) {
                        try {
                            FileUploadRes res = JsonUtil.from(json, FileUploadRes.class);
                            // Status 1 adds the returned server path, so all_pic_final keeps
                            // selection order. For three photos, indexes 0 and 1 send the next
                            // message, and index 2, equal to size minus one, calls addPost(false).
                            // Any other status shows the server message and sends no further
                            // message.
                            if (res.getStatus() == 1) {
                                // 上传成功 再上传
                                all_pic_final.add(res.getFile_path());
                                if (pic_index == all_pic_to_upload.size() - 1) {
                                    addPost(false);//发布
                                } else {
                                    pic_index++;
                                    mHandler.sendEmptyMessage(0x110);
                                }
                            } else {
                                SM.toast(CommentOrderActivity.this, res.getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void getError(int tag) {
                        // On a request error the progress dialog is closed and the chain stops at
                        // the current index.
                        progressDialog.dismiss();
                    }
                }, 1, false).asyncJson(params_photo, true);
    }

    /**
     * 提交评论
     *
     * @param show_dialog 请求时是否显示等待框
     */
    private void addPost(boolean show_dialog) {
        // Token and member id come from shared preferences, and the court pictures are the server
        // paths gathered by the upload chain.
        AddOrderCommentCondition condition = new AddOrderCommentCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setContent(info);
        condition.setGrade(grade);
        condition.setCourt_id(court_id);
        condition.setCourt_picture(all_pic_final);
        condition.setCourt_order_id(getIntent().getExtras().getString("court_order_id"));
        String json = JsonUtil.parse(condition);
        System.out.println();
        // show_dialog is false after uploads because the progress dialog is still open; both
        // callbacks close it if it is showing.
        OkHttpUtils.postString()
                .url(ApiSite.send_court_comment)
                .content(json)
                .build()
                .execute(CommentOrderActivity.this, show_dialog, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            CommonRes res = JsonUtil.from(response, CommonRes.class);
                            if (res.getStatus() == 1) {
                                // Sets the static is_add flag on CircleFragment, then closes this
                                // screen.
                                CircleFragment.is_add = true;
                                SM.toast(CommentOrderActivity.this, "发布成功");
                                CommentOrderActivity.this.finish();
                            } else {
                                SM.toast(CommentOrderActivity.this, res.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
