/*
 * Runs a WeChat payment through the GardaRoUnited SDK and reports the outcome to the single
 * PayResultListener held by this instance. The caller sets the listener and then calls pay, which
 * validates the app id, registers it, and, if WeChat is installed, has startPay build the request
 * and hand it to the SDK. Process updates from the SDK can signal an abort. The final result is
 * parsed from JSON and delivered one second later with a toast.
 */
package wallet.navigation;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.lib.logger.Logger;
import com.sf.walletlibrary.R;
import com.sf.walletlibrary.bean.BasicWechatPayInfoBean;
import com.sf.walletlibrary.domain.WXPayErrorResultType;
import com.gardaro.sdk.united.ISFPayUnited;
import com.gardaro.sdk.united.GardaRoUnited;
import com.gardaro.sdk.united.GardaRoUnitedReq;
import com.gardaro.sdk.united.GardaRoUnitedResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.j.i.c.j.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 微信支付帮助类
 *
 * Use singleton pattern, keep thread safe.
 *
 * setListener(WechatPayHelper.PayResultListener) and call pay method to start pay.
 */
public class WechatPayHelper<T extends BasicWechatPayInfoBean> {
    /**
     * Created on first getInstance call; the constructor points the SDK at production or test
     * according to ZalsaTiaContext.
     */
    public static WechatPayHelper INSTANCE;
    public static final String TAG = "WechatPayHepler";

    public static final String VERSION = "V1.0.0";
    public static final String CHANNEL_TYPE = "WXPAY";
    public IWXAPI wxApi;

    public PayResultListener listener;


    public WechatPayHelper() {
        GardaRoUnited.getInstance().setProduct(ZalsaTiaContext.getInstance().isPrd());
    }

    public static WechatPayHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (WechatPayHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WechatPayHelper();
                }
            }
        }
        return INSTANCE;
    }

    private void processPayResult(GardaRoUnitedResp resp) {
        try {
            // The response is read back from its toString output as JSON, and only "status" and
            // "message" are used; optInt gives 0 and optString gives "" when a field is missing.
            JSONObject json = new JSONObject(resp.toString());
            int status = json.optInt("status");
            final String message = json.optString("message");
            Logger.i(TAG, "processPayResult " + status);

            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a thread that has one; the toast and listener call run one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any status other than the PaySuccess type counts as failure, and the status
                    // number is passed on as the error code string.
                    if (status == WXPayErrorResultType.PaySuccess.getType()) {
                        ToastUtil.showLong(R.string.tocwallet_pay_success);
                        if (listener != null) {
                            listener.onPaySuccess();
                        }
                    } else {
                        ToastUtil.showLong(message);
                        if (listener != null) {
                            listener.onPayFailure(message, String.valueOf(status));
                        }
                    }
                }
            }, 1000);
        } catch (JSONException e) {
            // A parse failure is only logged, and the listener then receives no final result.
            Logger.e(TAG, e);
        }

    }

    private GardaRoUnitedReq buildPayRequest(BasicWechatPayInfoBean model) {
        GardaRoUnitedReq req = new GardaRoUnitedReq();
        req.setGoodsName(model.getGoodsName());
        req.setGoodsDesc(model.getGoodsDesc());
        req.setAmt(model.getAmt());
        req.setCcy(model.getCcy());
        // Channel is always WXPAY and the goods URL is always empty; every other field is copied
        // from the bean.
        req.setChannelType(CHANNEL_TYPE);
        req.setGoodsUrl("");
        req.setMerchantId(model.getMerchantId());
        req.setBusinessCode(model.getBusinessCode());
        req.setNotifyUrl(model.getNotifyUrl());
        req.setSignType(model.getSignType());
        req.setSign(model.getSign());
        req.setOrderId(model.getOrderNumber());
        req.setRequestTime(model.getRequestTime());
        req.setOrderBeginTime(model.getOrderBeginTime());
        req.setMerBusinessType(model.getMerBusinessType());
        req.setReserved(model.getReserved());
        return req;
    }

    private void startPay(final Activity activity, BasicWechatPayInfoBean model) {
        if (listener == null) {
            return;
        }
        listener.onPayStarted();
        Logger.i(TAG, "start weChatPay  , orderNumber = " + model.getOrderNumber());
        GardaRoUnited.getInstance().pay(activity, buildPayRequest(model), new ISFPayUnited.OnGardaRoUnitedPayResultListener() {
            @Override
            public void onPayResult(GardaRoUnitedResp gardaRoUnitedResp) {
                Logger.i(TAG, "onPayResult status is " + gardaRoUnitedResp.getStatus());
                processPayResult(gardaRoUnitedResp);
            }

            /**
             * 支付过程中的状态变化
             */
            @Override
            public void onPayProcess(int processStatus) {
                handleProcessStatus(processStatus);
                Logger.d(TAG, "onPayProcess：processStatus=" + processStatus);
            }
        });
    }

    private void handleProcessStatus(int status) {
        // 过程状态 2 或 4 时通知支付中止
        switch (status) {
            // Process states other than these two are ignored here and only logged by
            // onPayProcess.
            case ISFPayUnited.PROCESS_ORDER_FAIL: {
                if (listener == null) {
                    return;
                }
                listener.onPayAborted();
                break;
            }
            case ISFPayUnited.PROCESS_CHANNEL_FAIL: {
                if (listener == null) {
                    return;
                }
                listener.onPayAborted();
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener, since one instance serves every payment; returns this for
     * chaining.
     */
    public WechatPayHelper setListener(PayResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Checks run in order: a missing listener throws, an empty app id shows a failure toast and
     * stops, and a missing WeChat install shows an install prompt. startPay runs only when all of
     * them pass.
     */
    public void pay(Activity activity, T model) {
        if (this.listener == null) {
            throw new IllegalStateException("Please setWechatListener first! ");
        }
        String appId = model.getAppId();
        Logger.i(TAG, "WeChatPay appId = " + appId);
        if (TextUtils.isEmpty(appId)) {
            ToastUtil.showLong(R.string.tocwallet_initWechatPay_fail);
            return;
        }

        // A new IWXAPI is created and registered on each call with this order's app id. The SDK is
        // then registered with the merchant id, the same app id and VERSION before the install
        // check.
        wxApi = WXAPIFactory.createWXAPI(activity, appId);
        wxApi.registerApp(appId);
        GardaRoUnited.getInstance().regist(model.getMerchantId(), appId, VERSION);
        if (wxApi.isWXAppInstalled()) {
            startPay(activity, model);
        } else {
            ToastUtil.showLong(R.string.tocwallet_weixin_first);
        }
    }

    /**
     * onPayStarted fires just before the SDK call, and onPayAborted on order or channel process
     * failures. onPaySuccess or onPayFailure fires a second after a parsed final result.
     */
    public interface PayResultListener {
        /**
         * 微信支付一定是异步的，这里并不代表已经支付成功
         */
        void onPayStarted();

        void onPayAborted();

        void onPaySuccess();

        void onPayFailure(String errorMessage, String errorCode);

    }
}
