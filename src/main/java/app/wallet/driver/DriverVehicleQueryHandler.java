/*
 * Fetches the driver and vehicle certification record and, when it lacks a usable driver, falls
 * back to the personal user info, reporting through one listener. queryDriverVehicle returns a
 * CompositeDisposable that also collects the fallback request, so disposing it cancels both calls.
 * Each request fires its own onStart and onFinally. With a fallback the listener therefore sees
 * both twice, and the first onFinally can arrive before the user info. Both requests send an empty
 * parameter map through the shared RxUtil transformer.
 */
package app.wallet.driver;

import android.text.TextUtils;

import com.sf.trtms.component.tocwallet.bean.CUserInfoBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.lib.logger.Logger;

import app.net.SfRequestManager;
import app.util.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DriverVehicleQueryHandler {
    public static final String TAG = "QueryWalletDriverVehicleHandler";

    /**
     * onStart and onFinally default to doing nothing; the other three must be implemented.
     */
    public interface HandlerListener {
        default void onStart() {
        }

        void onUserInfo(CUserInfoBean bean);

        default void onFinally() {
        }

        void onDriverInfo(WalletCertInfo info);

        void onError(Throwable throwable);
    }

    public HandlerListener listener;

    public Disposable queryDriverVehicle() {
        // With no listener nothing is requested and null is returned, so callers must handle a
        // null disposable.
        if (listener == null) {
            return null;
        }
        final String urlPath = "/tbp-resource-personal/checkPersonalDataService/queryMyDriverAndVehicle";

        final CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(SfRequestManager.getInstance()
                .request(urlPath, new HashMap<>(0), WalletCertInfo.class)
                .compose(RxUtil.transformer())
                .doOnSubscribe(subscription -> listener.onStart())
                .doAfterTerminate(() -> listener.onFinally())
                .subscribe(
                        info -> {
                            // A driver counts as unusable when the record or driver is null, or
                            // when its name or ID number is empty.
                            if (info == null
                                    || info.getDriver() == null
                                    || TextUtils.isEmpty(info.getDriver().getName())
                                    || TextUtils.isEmpty(info.getDriver().getIdCardNum())) {
                                // 司机信息为空或者姓名、身份证号为空时，改查个人用户信息
                                fallBackToUserInfo(disposables);
                            } else {
                                listener.onDriverInfo(info);
                            }
                        },
                        e -> {
                            Logger.e(TAG, e);
                            // A failed first request also falls back, so onError is reported only
                            // if the user info request fails too.
                            fallBackToUserInfo(disposables);
                        }
                ));
        return disposables;
    }

    private void fallBackToUserInfo(CompositeDisposable disposables) {
        Disposable disposable = queryUserInfo();
        // queryUserInfo returns null only when the listener is gone, and then there is nothing to
        // add.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public Disposable queryUserInfo() {
        if (listener == null) {
            return null;
        }
        // Errors here go straight to onError; unlike the driver query, this one has no further
        // fallback.
        return SfRequestManager.getInstance()
                .request("/bill-personal/sysUserInfoService/queryUserInfo", new HashMap<>(0), CUserInfoBean.class)
                .compose(RxUtil.transformer())
                .doOnSubscribe(subscription -> listener.onStart())
                .doAfterTerminate(() -> listener.onFinally())
                .subscribe(
                        bean -> listener.onUserInfo(bean),
                        e -> {
                            Logger.e(TAG, e);
                            listener.onError(e);
                        }
                );
    }


    /**
     * Returns this for chaining; it must be called before either query, or both return null.
     */
    public DriverVehicleQueryHandler setListener(HandlerListener listener) {
        this.listener = listener;
        return this;
    }
}
