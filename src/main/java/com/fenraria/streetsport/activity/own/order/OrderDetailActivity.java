/*
 * Shows one court order's details and lets the user comment on it, call the venue or go on to
 * payment. start() opens the screen with the order id as an extra, and onCreate binds the views
 * and reads that id. Each onResume posts the token, member id and order id as JSON to the
 * order-info endpoint. On status 1, initValue fills the text fields, rebuilds the price rows,
 * wires the three action buttons and loads the order's QR image. Any other status passes the
 * server's message to SM.toast.
 */
package com.fenraria.streetsport.activity.own.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.OrderDetailCondition;
import com.fenraria.streetsport.bean.model.OrderDetailModel;
import com.fenraria.streetsport.bean.res.OrderDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.Hashtable;

import okhttp3.Request;

public class OrderDetailActivity extends BaseActivity {
	LinearLayout ly_root;
	TextView txt_order_id;
	TextView txt_stadium;
	TextView txt_time;
	TextView txt_co_court_round;
	TextView txt_address;
	LinearLayout ly_price;
	TextView txt_remark;
	TextView txt_amount;
	TextView txt_bug_type;
	TextView txt_ticket_sum;
	TextView txt_comment;
	TextView txt_call;
	TextView txt_goto_pay;
	LinearLayout ly_controler;

	String court_order_id = "";

	/**
	 * The context is cast to Activity to set the slide transition, so callers must pass an
	 * Activity or this throws ClassCastException.
	 */
	public static void start(Context mContext, String court_order_id) {
		Intent intent = new Intent(mContext, OrderDetailActivity.class);
		intent.putExtra("court_order_id", court_order_id);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_detail);
		super.onCreate(savedInstanceState);
		// Views are bound only after setContentView, so findViewById can resolve them from the
		// inflated layout.
		initView();
		// getExtras() is null if the activity was started without extras, so entry must go through
		// start() or another intent that carries court_order_id.
		court_order_id = getIntent().getExtras().getString("court_order_id");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The details are fetched on every resume, not once in onCreate. Returning from
		// CommentOrderActivity or GotoPayActivity therefore reloads fresh state, such as the
		// comment flag.
		getOrderDetail(court_order_id);
	}

	@Override
	public void initView() {
		ly_root = (LinearLayout) findViewById(R.id.ly_root);
		((TextView) findViewById(R.id.txt_title)).setText("订单详情");
		txt_order_id = (TextView) findViewById(R.id.txt_order_id);
		txt_stadium = (TextView) findViewById(R.id.txt_stadium);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_co_court_round = (TextView) findViewById(R.id.txt_co_court_round);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_ticket_sum = (TextView) findViewById(R.id.txt_ticket_sum);
		txt_remark = (TextView) findViewById(R.id.txt_remark);
		txt_amount = (TextView) findViewById(R.id.txt_amount);
		txt_comment = (TextView) findViewById(R.id.txt_comment);
		txt_call = (TextView) findViewById(R.id.txt_call);
		txt_goto_pay = (TextView) findViewById(R.id.txt_goto_pay);
		txt_bug_type = (TextView) findViewById(R.id.txt_bug_type);
		ly_controler = (LinearLayout) findViewById(R.id.ly_controler);
		ly_price = (LinearLayout) findViewById(R.id.ly_price);
	}

	// 获得订单详情
	private void getOrderDetail(String court_order_id) {
		OrderDetailCondition condition = new OrderDetailCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCourt_order_id(court_order_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.my_order_info)
				.content(json).build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Only the wait dialog is closed on failure, and the views keep whatever
						// they showed before.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						// Parse errors or a null data object end up in the catch block. In that
						// case ly_root is not made visible by this response.
						try {
							OrderDetailRes res = JsonUtil.from(response,
									OrderDetailRes.class);
							System.out.println("res===" + response);
							switch (res.getStatus()) {
							case 1:
								ly_root.setVisibility(View.VISIBLE);
								initValue(res.getData());
								break;
							default:
								SM.toast(OrderDetailActivity.this, res.getMessage() + "");
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 初始化详情视图
	public void initValue(final OrderDetailModel data) {
		txt_order_id.setText("订单号：" + data.getCo_serial());
		txt_stadium.setText("场馆：" + data.getCo_court_name());
		txt_time.setText("时间：" + data.getCo_time_str());
		// 如果没有场地号就隐藏
		if (StringUtil.isBlank(data.getCo_court_round()))
			txt_co_court_round.setVisibility(View.GONE);
		txt_co_court_round.setText("场地" + data.getCo_court_round());
		txt_address.setText("地址：" + data.getCo_court_address());
		// 详细价格列表
		ly_price.removeAllViews();
		// Each key/value entry becomes one inflated row. For example, an entry with value 80
		// renders as its key followed by "：" and the amount "¥80".
		for (int i = 0; i < data.getPrice().size(); ++i) {
			View view = getLayoutInflater().inflate(R.layout.view_price, null);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			TextView txt_price = (TextView) view.findViewById(R.id.txt_price);
			txt_name.setText(data.getPrice().get(i).getKey() + "：");
			txt_price.setText("¥" + data.getPrice().get(i).getValue());
			ly_price.addView(view);
		}
		txt_remark.setText("备注：" + data.getCo_remark());
		txt_amount.setText("¥" + data.getCo_all_price());
		// 初始化其他信息
		if (!StringUtil.isBlank(data.getCourt_ticket_name())) {
			txt_bug_type.setText("消费类型：" + data.getCourt_ticket_name());
			txt_bug_type.setVisibility(View.VISIBLE);
		}
		// Ticket count is shown only when it is present and not "0"; for example "2" becomes
		// "票数：2张".
		if (!StringUtil.isBlank(data.getCo_court_ticket_num())&&!data.getCo_court_ticket_num().equals("0")) {
			txt_ticket_sum.setVisibility(View.VISIBLE);
			txt_ticket_sum.setText("票数：" + data.getCo_court_ticket_num() + "张");
		}
		if (data.isCo_has_commemt()) {
			txt_comment.setTextColor(getResources().getColor(
					R.color.news_yellow));
		}
		// 点评按钮初始化
		txt_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check uses the data captured at the last load. After a comment is posted, it
				// takes the next resume and reload to flip this flag.
				if (data.isCo_has_commemt()) {
					SM.toast(OrderDetailActivity.this, "您已评价，无需重复评价");
				} else
					CommentOrderActivity.start(OrderDetailActivity.this,
							data.getCo_court_id(), data.getCo_id());
			}
		});
		// 联系电话
		txt_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// ACTION_DIAL only opens the dialer with the number prefilled; the user still
				// places the call.
				intent.setAction("android.intent.action.DIAL");
				intent.setData(Uri.parse("tel:" + data.getCo_court_telephone()));
				startActivity(intent);
			}
		});
		// 跳转到支付界面
		txt_goto_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Payment from this screen always uses the full co_all_price, an empty coupon id
				// and a discounted price of 0.
				GotoPayActivity.start(OrderDetailActivity.this, data.getCo_id(), 
						data.getCo_serial(),data.getCo_all_price(),"",0);
			}
		});
		// 加载二维码图片
		ImageView img = (ImageView) findViewById(R.id.img_only);
		// Failures while loading the QR image are ignored; the text and listeners are already set
		// by this point.
		try {
			ImageLoadUtil.loadCover(this, data.getCo_qrcode(),img);
		} catch (Exception e1) {
		}
	}

	// 生成二维码
	public Bitmap qr_code(String string, BarcodeFormat format)
			throws WriterException {

		MultiFormatWriter writer = new MultiFormatWriter();
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// The string is encoded into a 400×400 matrix with a UTF-8 character-set hint, so
		// non-ASCII content can be encoded.
		BitMatrix matrix = writer.encode(string, format, 400, 400, hst);

		int width = matrix.getWidth();

		int height = matrix.getHeight();

		// New int arrays are zero-filled, which as ARGB is fully transparent. Only set modules
		// become opaque black, so the background stays transparent.
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixels are stored row-major, so cell (x, y) lives at y*width+x. That matches the
				// stride of width passed to setPixels below.
				if (matrix.get(x, y))
					pixels[y * width + x] = 0xff000000;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;
	}
}
