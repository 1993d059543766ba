/*
 * Drives one payment. pay() checks the channel and the registered appId on the caller's thread,
 * then a new worker thread builds the order JSON, POSTs it and parses the reply. Alipay is then
 * called on that same worker thread and blocks it until a result comes back. WeChat Pay is started
 * on the main thread, and its result is left to code outside this class. Process and result
 * callbacks all reach the listener on the main thread.
 */
package com.gardaro.sdk.united;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gardaro.sdk.united.internal.OrderResponse;
import com.gardaro.sdk.united.internal.alipay.AlipayPayer;
import com.gardaro.sdk.united.internal.alipay.AlipayResult;
import com.gardaro.sdk.united.internal.http.HttpClient;
import com.gardaro.sdk.united.internal.http.HttpConstants;
import com.gardaro.sdk.united.internal.http.HttpResponse;
import com.gardaro.sdk.united.internal.utils.IoUtils;
import com.gardaro.sdk.united.internal.utils.LogUtils;
import com.gardaro.sdk.united.internal.wxpay.WxPayHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一支付入口：向统一支付服务下单，再按渠道调起支付。
 *
 * <p>服务地址来自系统属性 {@link #SERVER_SETTING}（生产）或 {@link #TEST_SERVER_SETTING}（测试），
 * 由 {@link #setProduct(boolean)} 选择。
 */
public class GardaRoUnited implements ISFPayUnited {

    public static final String SERVER_SETTING = "united.pay.server";
    public static final String TEST_SERVER_SETTING = "united.pay.server.test";
    public static final String ORDER_PATH = "/unitedpay/order";
    public static final String CHANNEL_WXPAY = "WXPAY";
    public static final String CHANNEL_ALIPAY = "ALIPAY";

    private static final String TAG = "GardaRoUnited";
    /**
     * Created lazily with double-checked locking. The volatile field makes the constructed object
     * visible to other threads.
     */
    private static volatile GardaRoUnited instance;

    /**
     * Bound to the main looper at construction, so posts from the worker thread run on the main
     * thread in posting order. This keeps a process status ahead of the result that follows it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean product;
    private String merchantId;
    private String appId;
    private String version;

    public static GardaRoUnited getInstance() {
        if (instance == null) {
            synchronized (GardaRoUnited.class) {
                if (instance == null) {
                    instance = new GardaRoUnited();
                }
            }
        }
        return instance;
    }

    /**
     * 生产环境(true)或测试环境(false)
     */
    public void setProduct(boolean product) {
        this.product = product;
    }

    /**
     * 注册商户号、微信 appId 与接入版本，下单时一起提交
     */
    public void regist(String merchantId, String appId, String version) {
        this.merchantId = merchantId;
        this.appId = appId;
        this.version = version;
    }

    /**
     * 下单并调起支付，结果与过程状态在主线程回调
     */
    public void pay(final Activity activity, final GardaRoUnitedReq req,
                    final OnGardaRoUnitedPayResultListener listener) {
        // Channel names are compared exactly, so e.g. "wxpay" is rejected. These early failures
        // report only a result, with no process status.
        final boolean wxPay = CHANNEL_WXPAY.equals(req.getChannelType());
        if (!wxPay && !CHANNEL_ALIPAY.equals(req.getChannelType())) {
            result(listener, GardaRoUnitedResp.PARAM_ERROR, "不支持的支付渠道：" + req.getChannelType());
            return;
        }
        // Only WeChat needs the registered appId; Alipay proceeds without regist().
        if (wxPay && TextUtils.isEmpty(appId)) {
            result(listener, GardaRoUnitedResp.PARAM_ERROR, "未注册微信appId");
            return;
        }
        process(listener, PROCESS_ORDERING);
        // The network call cannot run on the main thread, so each pay() starts its own named
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                order(activity, req, listener);
            }
        }, TAG).start();
    }

    private void order(final Activity activity, GardaRoUnitedReq req,
                       final OnGardaRoUnitedPayResultListener listener) {
        String content;
        try {
            JSONObject body = req.toJson();
            // A merchantId set on the request wins. putOpt skips null values, so an unregistered
            // merchantId, appId or version is simply left out.
            if (!body.has("merchantId")) {
                body.putOpt("merchantId", merchantId);
            }
            body.putOpt("appId", appId);
            body.putOpt("version", version);
            content = post(serverUrl(), body.toString());
        } catch (Exception e) {
            // Any exception from building the body, sending the request or reading the reply ends
            // here and becomes NET_ERROR.
            LogUtils.error(TAG, "order request failed", e);
            content = null;
        }
        // post() also yields null when the response has no body, which is reported the same way.
        if (content == null) {
            orderFailed(listener, GardaRoUnitedResp.NET_ERROR, "网络错误");
            return;
        }
        final OrderResponse response;
        try {
            response = OrderResponse.parse(content);
        } catch (JSONException e) {
            orderFailed(listener, GardaRoUnitedResp.ANALYZE_FAIL, "下单结果解析失败");
            return;
        }
        // The checks run in order: server code, then data present, then already paid. So a
        // non-"0000" code reports ORDER_FAIL even when data is missing.
        if (!response.isSuccess()) {
            orderFailed(listener, GardaRoUnitedResp.ORDER_FAIL, response.message);
            return;
        }
        if (response.data == null) {
            orderFailed(listener, GardaRoUnitedResp.ANALYZE_FAIL, "下单结果解析失败");
            return;
        }
        // An order the server reports as PAID finishes with SUCCESS without calling any channel,
        // and no PROCESS_CALL_CHANNEL is sent.
        if (response.data.isPaid()) {
            result(listener, GardaRoUnitedResp.SUCCESS, "订单已支付");
            return;
        }
        if (CHANNEL_ALIPAY.equals(req.getChannelType())) {
            callAlipay(activity, response.data.alipayOrderInfo, listener);
            return;
        }
        if (response.data.wxPayParams == null) {
            orderFailed(listener, GardaRoUnitedResp.ANALYZE_FAIL, "缺少微信支付参数");
            return;
        }
        // The posted runnable reads the response that was already parsed on the worker thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callWxPay(activity, response.data.wxPayParams, listener);
            }
        });
    }

    /**
     * 调起微信支付；支付结果由微信回到应用的 WXPayEntryActivity
     */
    private void callWxPay(Activity activity, OrderResponse.OrderData.WxPayParams params,
                           OnGardaRoUnitedPayResultListener listener) {
        // This already runs on the main thread, so the listener is called directly rather than
        // through process().
        listener.onPayProcess(PROCESS_CALL_CHANNEL);
        IWXAPI api = WxPayHelper.createApi(activity);
        int support = WxPayHelper.checkSupport(api);
        // A checkSupport value of 1 is reported as NOT_INSTALL and 2 as VERSION_ERROR. Any other
        // value goes on to sendPay.
        if (support == 1) {
            listener.onPayProcess(PROCESS_CHANNEL_FAIL);
            listener.onPayResult(new GardaRoUnitedResp(GardaRoUnitedResp.NOT_INSTALL, "未安装微信"));
            return;
        }
        if (support == 2) {
            listener.onPayProcess(PROCESS_CHANNEL_FAIL);
            listener.onPayResult(new GardaRoUnitedResp(GardaRoUnitedResp.VERSION_ERROR, "微信版本过低"));
            return;
        }
        // After sendPay, this class sends no further callbacks for the payment.
        WxPayHelper.sendPay(api, params);
    }

    /**
     * 支付宝支付，在下单线程上同步等待支付宝结果：9000 成功，6001 用户取消
     */
    private void callAlipay(Activity activity, String orderInfo, OnGardaRoUnitedPayResultListener listener) {
        if (TextUtils.isEmpty(orderInfo)) {
            // Reported as an order failure, so PROCESS_ORDER_FAIL is sent even though the server
            // answered with success.
            orderFailed(listener, GardaRoUnitedResp.ANALYZE_FAIL, "缺少支付宝支付参数");
            return;
        }
        process(listener, PROCESS_CALL_CHANNEL);
        // Blocks this worker thread until the payer returns. Status codes other than the two below
        // map to CHANNEL_FAIL, with the payer's memo as the message.
        AlipayResult alipayResult = AlipayPayer.pay(activity, orderInfo);
        String resultStatus = alipayResult.getResultStatus();
        LogUtils.debug(TAG, "alipay resultStatus " + resultStatus);
        if ("9000".equals(resultStatus)) {
            result(listener, GardaRoUnitedResp.SUCCESS, "支付成功");
        } else if ("6001".equals(resultStatus)) {
            result(listener, GardaRoUnitedResp.CANCEL_PAY, "用户取消");
        } else {
            result(listener, GardaRoUnitedResp.CHANNEL_FAIL, alipayResult.getMemo());
        }
    }

    private String serverUrl() {
        // The property is read on every order, so setProduct() takes effect on the next pay().
        // E.g. with product false, the URL is the united.pay.server.test value followed by
        // /unitedpay/order.
        return System.getProperty(product ? SERVER_SETTING : TEST_SERVER_SETTING, "") + ORDER_PATH;
    }

    /**
     * POST JSON，返回响应体；非 200 时返回 null
     */
    private String post(String url, String json) throws Exception {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        // The status code is only logged; whatever body comes back is read. An IOException
        // propagates to order().
        HttpResponse response = new HttpClient().request(url, HttpConstants.HttpMethod.POST.toString(),
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), headers);
        LogUtils.debug(TAG, "order response " + response.statusCode);
        if (response.content == null) {
            return null;
        }
        InputStream in = response.content;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies the body 1024 bytes at a time, then decodes the whole buffer as UTF-8, so
            // multi-byte characters split across chunks stay intact.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            IoUtils.close(in);
        }
    }

    private void orderFailed(OnGardaRoUnitedPayResultListener listener, int status, String message) {
        // Sends PROCESS_ORDER_FAIL before the result. Both go through onMain, so the listener sees
        // them in that order.
        process(listener, PROCESS_ORDER_FAIL);
        result(listener, status, message);
    }

    private void process(final OnGardaRoUnitedPayResultListener listener, final int processStatus) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onPayProcess(processStatus);
            }
        });
    }

    private void result(final OnGardaRoUnitedPayResultListener listener, int status, String message) {
        // The response object is built on the calling thread; only the listener call is deferred.
        final GardaRoUnitedResp resp = new GardaRoUnitedResp(status, message);
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(resp);
            }
        });
    }

    private void onMain(Runnable runnable) {
        // On the main thread the runnable runs at once, so PROCESS_ORDERING reaches a main-thread
        // caller before pay() returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
