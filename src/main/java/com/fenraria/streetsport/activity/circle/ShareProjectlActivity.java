/*
 * Lets the user publish a circle post made of text and up to nine images, optionally tied to a
 * project whose summary card is filled from the launching intent. Images come back through
 * onActivityResult, either from ChoosePicActivity or from the camera. Each result rebuilds the
 * thumbnail strip through loadChoosePic, which keeps all_pic_to_upload and the static
 * MyAdapter.mSelectedImage list in step. Publishing with images runs an upload chain: the handler
 * scales the file at pic_index, and upLoadFile sends it, stores the returned server path in
 * all_pic_final, and then either queues the next image or calls addPost. addPost sends the text,
 * the server paths and project_id as JSON, and on success sets CircleFragment.is_add and closes
 * the screen.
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 分享
 */
public class ShareProjectlActivity extends BaseActivity {

    TextView txt_title_project, img_project_type, txt_pay_type, txt_address, txt_time;
    ImageView img_type, img_share_pic;
    ImageView img_add_pic;
    EditText edt_info;
    TextView txt_sum, txt_edit;
    LinearLayout ly_share_root;

    // 要上传的图片路径
    List<String> all_pic_to_upload = new ArrayList<>();
    /**
     * Server paths returned by the uploads, in upload order; this is the picture list sent by
     * addPost and is replaced with an empty list at the start of each publish run.
     */
    List<String> all_pic_final = new ArrayList<>();
    // 文字内容
    String info = "", project_id = "";
    // 已添加图片的删除按钮
    List<ImageView> img_delete = new ArrayList<>();
    /**
     * Holds the thumbnail views, one per entry in img_delete and in the same order.
     */
    List<View> img_delete_view = new ArrayList<>();
    LinearLayout ly_pic_list;

    /**
     * Holds the file path the camera was told to write to; onActivityResult checks that this file
     * exists before using it.
     */
    String pic_members = "";
    ProgressDialog progressDialog;
    /**
     * Index into all_pic_to_upload of the image currently being scaled and uploaded; it moves
     * forward only after an upload succeeds.
     */
    int pic_index = 0;// 上传第几张图

    /**
     * The project is passed as a Serializable extra and the share picture as a string. The context
     * is cast to Activity for the transition, so callers must pass an Activity.
     */
    public static void start(Context mContext, String project_id, ProjectInfoModel project_info, String share_pic) {
        Intent intent = new Intent(mContext, ShareProjectlActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_info", project_info);
        intent.putExtra("share_pic", share_pic);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_project);
        super.onCreate(savedInstanceState);
        initView();

        // With a blank project id the project card is neither shown nor filled, and the post is
        // later sent with that blank id.
        project_id = getIntent().getExtras().getString("project_id");
        if (!StringUtil.isBlank(project_id)) {
            ly_share_root.setVisibility(View.VISIBLE);
            ProjectInfoModel project_info = (ProjectInfoModel) getIntent().getExtras().getSerializable("project_info");
            txt_title_project.setText(project_info.getProject_topic());
            txt_pay_type.setText(project_info.getProject_pay_type());
            img_project_type.setText(project_info.getProject_type_name());
            ImageLoadUtil.loadImgHead(this, project_info.getProject_type_icon(), img_type, 40);
            // 项目地址及时间
            txt_address.setText(project_info.getProject_address());
            txt_time.setText(project_info.getProject_limit_time_str());
            String share_pic = getIntent().getExtras().getString("share_pic");
            System.out.println("======share_pic=======" + share_pic);
            ImageLoadUtil.loadCoverThumb(this, share_pic, img_share_pic, 200);

        }
        // Resets the shared static selection so the picker and the camera branch start from an
        // empty list on this screen.
        MyAdapter.mSelectedImage = new ArrayList<String>();
    }

    @Override
    public void initView() {
        ly_share_root = (LinearLayout) findViewById(R.id.ly_share_root);
        txt_title_project = (TextView) findViewById(R.id.txt_title_project);
        img_project_type = (TextView) findViewById(R.id.img_project_type);
        txt_pay_type = (TextView) findViewById(R.id.txt_pay_type);
        img_type = (ImageView) findViewById(R.id.img_type);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_time = (TextView) findViewById(R.id.txt_time);
        img_share_pic = (ImageView) findViewById(R.id.img_share_pic);
        // 添加图片集合
        ly_pic_list = (LinearLayout) findViewById(R.id.ly_pic_list);
        img_add_pic = (ImageView) findViewById(R.id.img_add);
        edt_info = (EditText) findViewById(R.id.edt_info);

        txt_sum = (TextView) findViewById(R.id.txt_sum);
        txt_edit = (TextView) findViewById(R.id.txt_edit);
        txt_edit.setText("发布");
        txt_edit.setVisibility(View.VISIBLE);

        img_add_pic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The nine-image limit is counted on all_pic_to_upload, which loadChoosePic
                // rebuilds and the delete buttons shrink.
                if (all_pic_to_upload.size() >= 9) {
                    SM.toast(ShareProjectlActivity.this, "最多上传9张照片");
                } else {
                    dialogTakePic();
                }
            }
        });
        edt_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 140 characters remain, counted on trimmed text; for example "
                // hi " gives 140 - 2 = 138.
                txt_sum.setText(140 - s.toString().trim().length() + "");
            }
        });
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info = edt_info.getText().toString().trim();
                // Publishing needs either non-blank text or at least one image.
                if (StringUtil.isBlank(info) && all_pic_to_upload.size() == 0) {
                    SM.toast(ShareProjectlActivity.this, "请输入你要发布的图片或者文字");
                } else {
                    SM.goneKeyboard(edt_info);
                    // With images, the ProgressDialog covers the whole upload chain and
                    // addPost(false) is called at its end. Without images, addPost(true) lets the
                    // HTTP layer show its own dialog.
                    if (all_pic_to_upload.size() != 0) {
                        progressDialog = new ProgressDialog(ShareProjectlActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
                        progressDialog.setCancelable(true);
                        progressDialog.setMessage("数据加载中...");
                        progressDialog.show();
                        pic_index = 0;
                        all_pic_final = new ArrayList<String>();
                        // Starts the chain at index 0. The handler ignores the message code, so
                        // any message uploads the image at pic_index.
                        mHandler.sendEmptyMessage(272);
                    } else {
                        addPost(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The album result is matched only by a non-null intent and resultCode 1, whatever the
        // request code. Its path array replaces the whole current selection.
        if ((data != null && (resultCode == 1))) {
            String[] path = (String[]) data.getExtras().getStringArray("Path");
            System.out.println("===path========" + path);
            loadChoosePic(path);

        } else if (requestCode == 22 && resultCode == RESULT_OK && new File(pic_members).exists()) { // 判断拍照得到的文件是否存在
            MyAdapter.mSelectedImage.add(pic_members);
            List<String> url_pic = MyAdapter.mSelectedImage;
            String[] path = (String[]) url_pic.toArray(new String[url_pic.size()]);
            loadChoosePic(path);
        }
    }

    /**
     * 根据图片来加载
     */
    public void loadChoosePic(String[] path) {
        // Rebuilds everything from the given paths: the delete-button lists, the thumbnail views
        // and the upload list all start empty, then get one entry per path.
        img_delete = new ArrayList<>();
        img_delete_view = new ArrayList<>();
        ly_pic_list.removeAllViews();

        all_pic_to_upload = new ArrayList<>();

        // Hides the add button once nine or more paths are shown.
        if (path.length >= 9) {
            img_add_pic.setVisibility(View.GONE);
        }
        int path_length = path.length;
        for (int i = 0; i < path_length; i++) {
            final String path_str = (String) path[i];
            all_pic_to_upload.add(path_str);
            System.out.println("====path_str=====" + path_str);
            if (path != null && !path.equals("")) {
                final View view_pic = LayoutInflater.from(this).inflate(R.layout.view_pic, null);
                ImageView im_pic = (ImageView) view_pic.findViewById(R.id.img_add_pic);
                final ImageView img_del = (ImageView) view_pic.findViewById(R.id.img_del);
                img_delete.add(img_del);
                img_delete_view.add(view_pic);
                ImageLoadUtil.loadFileArrPic(this, new File(path_str), im_pic, 120);
                img_del.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            ly_pic_list.removeView(view_pic);
                            // 按路径删除，避免前面的图片删除后下标错位
                            MyAdapter.mSelectedImage.remove(path_str);
                            all_pic_to_upload.remove(path_str);
                            img_add_pic.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ly_pic_list.addView(view_pic);
                // A long press on any thumbnail shows every delete button. Returning false leaves
                // the event unconsumed.
                view_pic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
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
     * Shows a bottom-anchored dialog stretched to ScreenUtil.screenWidth with three choices:
     * camera, album and cancel.
     */
    public void dialogTakePic() {

        final Dialog dialog = new Dialog(this);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_animstyle);
        win.setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(this).inflate(R.layout.view_take_pic, null);
        LinearLayout txt_line = (LinearLayout) view.findViewById(R.id.ly_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_line.getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth;
        txt_line.setLayoutParams(layoutParams);
        TextView txt_camer = (TextView) view.findViewById(R.id.txt_camer);
        TextView txt_album = (TextView) view.findViewById(R.id.txt_album);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        txt_camer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // The photo's file name is SM.getDate_default() plus ".jpg". Its full write path
                // goes into pic_members so onActivityResult can find the capture.
                String file_name = SM.getDate_default() + ".jpg";
                // 保存图片的目录
                pic_members = StorageUtil.getWritePath(ShareProjectlActivity.this, file_name, StorageType.TYPE_IMAGE);

                // 照相
                Intent intent_card = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cardFile = new File(pic_members);
                Uri uri2 = Uri.fromFile(cardFile);
                intent_card.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
                // Request code 22 is the one the camera branch of onActivityResult checks.
                startActivityForResult(intent_card, 22);
            }
        });
        txt_album.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent3 = new Intent(ShareProjectlActivity.this, ChoosePicActivity.class);
                intent3.setFlags(3);
                // The album result is recognised in onActivityResult by resultCode, not by this
                // request code.
                startActivityForResult(intent3, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        txt_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        win.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 上传文件
     */
    private void upLoadFile(File file) {

        // Uploads one file under the form key "file_1". On status 1 it appends the returned path,
        // and if pic_index is the last index it calls addPost(false); otherwise it advances the
        // index and queues the next image. With three images, indexes 0 and 1 queue the next one
        // and index 2 (equal to 3 - 1) posts. Any other status shows the server message and ends
        // the chain.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("file_1", file);
        new JsonTask(this, ApiSite.file_upload, new JsonTask.JsonCallBack() {
            @Override
            public void getJsonCallBack(int tag_switch, String str_json) {
                try {
                    FileUploadRes res = JsonUtil.from(str_json, FileUploadRes.class);
                    if (res.getStatus() == 1) {
                        all_pic_final.add(res.getFile_path());
                        if (pic_index == all_pic_to_upload.size() - 1) {
                            addPost(false);
                        } else {
                            pic_index++;
                            mHandler.sendEmptyMessage(272);
                        }
                    } else {
                        SM.toast(ShareProjectlActivity.this, res.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getError(int tag_switch) {
                // A network error only dismisses the progress dialog; no further images are
                // queued.
                progressDialog.dismiss();
            }
        }, 1, false).asyncJson(hashMap, true);

    }

    /**
     * Each upload step runs as a message on the looper of the thread that creates the activity. It
     * reads the path at pic_index and takes its extension from FileUtil. It then uploads the file
     * returned by ImageUtil.getScaledImageFileWithMD5 rather than the original.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                System.out.println("我在上传一张图" + pic_index);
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
     * 发布圈子
     */
    private void addPost(boolean show_dialog) {
        // Token and member id are read from shared storage under "Token" and "ID". The picture
        // list is all_pic_final, which is empty when no images were selected. The condition is
        // sent as a JSON string body to ApiSite.create_circle_post.
        CirclePostCondition condition = new CirclePostCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setCircle_post_info(info);
        condition.setCircle_post_picture(all_pic_final);
        condition.setProject_id(project_id);
        String json = JsonUtil.parse(condition);
        OkHttpUtils.postString().url(ApiSite.create_circle_post).content(json).build().execute(this, show_dialog, new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // progressDialog is set only on the image path, so the null check covers a post
                // made without images.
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
                        // Sets the static CircleFragment.is_add flag before the screen closes.
                        CircleFragment.is_add = true;
                        SM.toast(ShareProjectlActivity.this, "发布成功");
                        finish();
                    } else {
                        SM.toast(ShareProjectlActivity.this, res.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
