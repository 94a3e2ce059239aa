/*
 * Presents the checkout screen for an activity order and sends payment through either WeChat or
 * Alipay. initView reads the order id and amount from the launching intent and wires two buttons
 * to getPayInfo, which posts the order to the pay endpoint and gets signed payment parameters
 * back. For WeChat those parameters become a PayReq passed to the WeChat API, and completion is
 * picked up later in onResume through a stored "PayOk" flag. For Alipay the payment runs on a
 * worker thread and its raw result comes back to mHandler on the main thread. Both success paths
 * call noticePaySuccess, which reports the payment to the server and closes the screen once the
 * server accepts it.
 */
package com.fenraria.streetsport;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.own.order.alipay.PayResult;
import com.fenraria.streetsport.bean.condition.PayCondition;
import com.fenraria.streetsport.bean.condition.PaySuccessConddition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.PayInfo;
import com.fenraria.streetsport.bean.res.PayInfoRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * 支付
 */
public class HuodongPayActivity extends BaseActivity {

    /**
     * Shows the amount taken from the "Amount" extra.
     */
    TextView txt_order_price;

    /**
     * Amount text from the intent, sent unchanged in both the pay request and the success notice;
     * it stays empty until initView runs.
     */
    String price = "";

    /**
     * Order serial returned by the pay endpoint; it is set only when a pay request succeeds, and
     * noticePaySuccess sends whatever value it holds at that moment.
     */
    String order_serial = "";

    /**
     * Order id from the "order_id" extra, sent to the server as court_order_id.
     */
    String order_id = "";

    /**
     * WeChat API handle created in initView and used to register the app and send the PayReq.
     */
    private IWXAPI api;

    /******************************* 支付宝 ******************************/
    // 商户PID
    String PARTNER = "";
    // 商户收款账号
    String SELLER = "";
    /**
     * Message code that tags Alipay results posted by the payment thread; handleMessage ignores
     * any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so it runs on the main thread; the Alipay thread
     * posts its result here so that toasts and the follow-up network call happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw result string; only its status decides what happens
                    // next.
                    PayResult payResult = new PayResult((String) msg.obj);
                    System.out.println("=====payResult=====" + payResult);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    // Three outcomes: "9000" reports success to the server, "8000" only shows a
                    // pending toast, and any other value shows a failure toast.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Reports the payment with order type "court" and the shown amount; the
                        // toast appears before the server replies.
                        noticePaySuccess("alipay ", "court", price);
                        Toast.makeText(HuodongPayActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(HuodongPayActivity.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(HuodongPayActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_huodong_pay);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "");
        // The launching intent must carry extras with "order_id", otherwise getExtras() returns
        // null and this line throws; JoinHuodongActivity supplies it.
        order_id = getIntent().getExtras().getString("order_id");
        ((TextView) findViewById(R.id.txt_title)).setText("收银台");
        TextView txt_weixin_pay = (TextView) findViewById(R.id.txt_weixin_pay);
        TextView txt_al_pay = (TextView) findViewById(R.id.txt_al_pay);

        // 微信支付
        txt_weixin_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registers with WeChat on every tap, before the pay request is sent.
                api.registerApp("");
                // The pay type string passed here later picks the WeChat branch in onResponse.
                getPayInfo(order_id, "court", "wechat");
            }
        });

        // 支付宝支付
        txt_al_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any pay type other than "wechat" ends up in the Alipay branch of onResponse.
                getPayInfo(order_id, "court", "alipay");
            }
        });

        txt_order_price = (TextView) findViewById(R.id.txt_order_price);
        // Read before the user can tap, so both pay requests see the amount.
        price = getIntent().getExtras().getString("Amount");// 金额
        txt_order_price.setText(price);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat result does not come back to this activity directly, so the flag is checked
        // on every resume; it is cleared before reporting so the next resume does not report the
        // same payment again.
        boolean pay_ok = SM.spLoadBoolean(this, "PayOk");
        if (pay_ok) {
            SM.spSaveBoolean(this, "PayOk", false);
            noticePaySuccess("wechat", "court", price);
        }
    }

    /**
     * 获取支付
     */
    private void getPayInfo(String court_order_id, String order_type,
                            String pay_type) {
        // Login token and user id come from stored preferences, the ticket id is always empty, and
        // the price is the client's displayed amount.
        PayCondition conddition = new PayCondition();
        conddition.setToken(SM.spLoadString(this, "Token"));// token
        conddition.setMember_id(SM.spLoadString(this, "ID"));// user_id
        conddition.setCourt_order_id(court_order_id);
        conddition.setOrder_type(order_type);
        conddition.setPay_type(pay_type);
        conddition.setTicket_id("");
        conddition.setPrice(price);

        String json = JsonUtil.parse(conddition);
        OkHttpUtils.postString().url(ApiSite.pay).content(json).build()
                .execute(this, true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the wait dialog is only closed, with no message, so
                        // the user can tap again.
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(final String response) {
                        try {
                            System.out.println("=====response=====" + response);
                            PayInfoRes info = JsonUtil.from(response,
                                    PayInfoRes.class);
                            // Status 1 means the server created the payment; any other status
                            // shows the server's message.
                            if (info.getStatus() == 1) {// 成功
                                // Kept so that noticePaySuccess can send it with the success
                                // report.
                                order_serial = info.getOrder_serial();// 订单号
                                PayInfo detail = info.getData();
                                if (pay_type.equals("wechat")) {// 微信支付
                                    // Every PayReq field is copied as-is from the server's
                                    // PayInfo, including the signature the server computed.
                                    final PayReq req = new PayReq();
                                    req.appId = detail.getAppid();// appId
                                    req.partnerId = detail.getPartnerid();// 商户号
                                    req.prepayId = detail.getPrepayid();// 微信返回的支付交易会话ID
                                    req.nonceStr = detail.getNoncestr();// 随机字符串
                                    req.timeStamp = detail.getTimestamp();// 时间戳
                                    req.packageValue = detail.getPk();// 扩展字段
                                    req.sign = detail.getSign();// 签名
                                    req.extData = "app data"; // optional
                                    System.out.println("====req========="
                                            + req.packageValue);
                                    Toast.makeText(HuodongPayActivity.this,
                                            "正在请求支付", Toast.LENGTH_SHORT).show();
                                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                    api.sendReq(req);
                                } else {// 支付宝
                                    // The Alipay order string comes ready-made from the server and
                                    // is passed to the SDK unchanged.
                                    String payInfo_alipay = detail
                                            .getApp_response();
                                    final Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // PayTask.pay blocks until the user finishes in the
                                            // Alipay UI, so it has to run off the main thread.
                                            PayTask alipay = new PayTask(
                                                    HuodongPayActivity.this);
                                            String result = alipay.pay(
                                                    payInfo_alipay, true);

                                            // Tagged with SDK_PAY_FLAG so that mHandler takes the
                                            // Alipay branch.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                SM.toast(HuodongPayActivity.this,
                                        info.getMessage() + "");
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed and the user gets no feedback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo(String subject, String body, String price,
                                String order_serial, String notify_url) {

        // Builds an order string of key="value" pairs joined by "&", with values inserted without
        // escaping; for example, serial "A1" and price "0.01" produce
        // ...&out_trade_no="A1"&...&total_fee="0.01"..., followed by the fixed service, payment
        // type, charset, 30-minute timeout and return fields.
        System.out.println("===subject====" + subject + "===" + body + "==="
                + price + "===" + order_serial + "===" + notify_url);

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + order_serial + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Fixed keys always come after the caller-supplied ones.
        return orderInfo;
    }

    /**
     * 支付成功通知
     */
    private void noticePaySuccess(String pay_type, String order_type,
                                  String price) {
        // Sends pay status "1" together with the serial from the last successful getPayInfo and
        // the order id from the intent.
        PaySuccessConddition conddition = new PaySuccessConddition();
        conddition.setToken(SM.spLoadString(HuodongPayActivity.this, "Token"));// token
        conddition.setMember_id(SM.spLoadString(HuodongPayActivity.this,
                "ID"));// user_id
        conddition.setOrder_type(order_type);
        conddition.setOrder_serial(order_serial);
        conddition.setPay_status("1");
        conddition.setPay_type(pay_type);
        conddition.setCourt_order_id(order_id);
        conddition.setPrice(price);
        String json = JsonUtil.parse(conddition);
        OkHttpUtils.postString().url(ApiSite.pay_status).content(json).build()
                .execute(this, true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors only close the wait dialog, and the screen stays open.
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(final String response) {
                        try {
                            System.out.println("=====response======" + response);
                            CommonRes res = JsonUtil.from(response,
                                    CommonRes.class);
                            if (res.getStatus() == 1) {
                                // Closes checkout; because JoinHuodongActivity already finished
                                // itself, Back then goes to the screen before the join form.
                                finish();
                                SM.toast(HuodongPayActivity.this, "支付成功");
                            } else {
                                SM.toast(HuodongPayActivity.this,
                                        res.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
