/*
 * Weex module that exposes wallet features to JavaScript: server URLs from ServerConfig, opening
 * the wallet screen, starting an order payment, taking a photo and getting a GPS fix. Payment and
 * camera results arrive later through onActivityResult, which matches the request code, passes the
 * result to the JSCallback stored by orderPayment or startCamera, and then clears it so it fires
 * once. The location fix is delivered straight from the GpsListener. Each method that needs an
 * Activity does nothing when the instance context is not one.
 */
package com.sf.trtms.unipluginmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.sf.trtms.component.tocwallet.view.WalletActivity;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.photo.config.PhotoConfig;
import com.sf.trtms.lib.util.JsonUtil;
import com.sf.walletlibrary.view.CommonPayActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import zalsatia.util.PermissionHelper;
import app.config.SpConfig;
import com.sf.trtms.lib.photo.camera.PhotoPicker;
import app.location.GpsLocator;
import app.location.GsonUtil;
import app.location.LocationPermissionHelper;
import app.location.ServerConfig;
import wallet.config.WalletContextHolder;

import java.util.HashMap;
import java.util.Map;

public class WalletModule extends WXModule {

    public final static String TAG = "WalletModule";

    /**
     * Request code given to PhotoPicker.takePhoto; onActivityResult uses it to tell camera results
     * apart from payment results.
     */
    public static final int OPEN_CAMERA_RESULT = 1002;
    /**
     * Each field holds at most one pending JS request, so a second call made before a result
     * arrives replaces the earlier callback.
     */
    public JSCallback openCameraCallback;
    public JSCallback orderPaymentCallback;

    @JSMethod(uiThread = false)
    public String getBaseUrl() {
        // Falls back to an empty string when there is no instance or no HTTP_SERVER value, so the
        // caller always gets a string.
        String baseUrl = "";
        if (null != mWXSDKInstance) {
            Object serverObject = ServerConfig.getValue(mWXSDKInstance.getContext(), "HTTP_SERVER");
            if (null != serverObject) {
                String serverStr = serverObject.toString();
                baseUrl = serverStr;
                Logger.d(TAG, "getBaseUrl serverStr=" + serverStr);
            }
        }
        return baseUrl;
    }

    @JSMethod(uiThread = false)
    public String getSocketUrl() {
        String socketUrl = "";
        if (null != mWXSDKInstance) {
            Object serverObject = ServerConfig.getValue(mWXSDKInstance.getContext(), "WEBSOCKET_SERVER");
            if (null != serverObject) {
                String serverStr = serverObject.toString();
                socketUrl = serverStr;
                Logger.d(TAG, "getSocketUrl serverStr=" + serverStr);
            }
        }
        return socketUrl;
    }

    @JSMethod(uiThread = true)
    public void gotoWallet(String params) {
        // params carries the login token, so it is not logged
        Logger.d(TAG, "gotoWallet");
        if (null != mWXSDKInstance && mWXSDKInstance.getContext() instanceof Activity) {
            // params must be a JSON object with a token field; the token is saved and the whole
            // JSON is stored as user info before the wallet screen opens.
            Map walletMap = (HashMap) GsonUtil.GSON.fromJson(params, GsonUtil.HASH_MAP_TYPE);
            SpConfig.saveToken((String) walletMap.get("token"));
            WalletContextHolder.getInstance().saveUserInfo(params);
            Intent intent = new Intent(mWXSDKInstance.getContext(), WalletActivity.class);
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    @JSMethod(uiThread = true)
    public void orderPayment(String params, JSCallback callback) {
        // params carries the login token, so it is not logged
        Logger.d(TAG, "orderPayment");
        if (null != mWXSDKInstance && mWXSDKInstance.getContext() instanceof Activity) {
            // Only the token is read here; the whole parsed map is turned back into JSON and
            // passed on to CommonPayActivity.
            Map walletMap = (HashMap) GsonUtil.GSON.fromJson(params, GsonUtil.HASH_MAP_TYPE);
            SpConfig.saveToken((String) walletMap.get("token"));
            CommonPayActivity.navigate((Activity) mWXSDKInstance.getContext(),
                    JsonUtil.toJson(walletMap));
            // Kept so that onActivityResult can answer this JS call with the payment outcome.
            orderPaymentCallback = callback;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras get defaults: source 2 and isSucceed 0, while the three string fields
        // become null; all five go back as one JSON string.
        if (requestCode == CommonPayActivity.REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK && data != null) {
            Map<String, Object> resultMap = new HashMap<>(7);
            resultMap.put("source", data.getIntExtra("source", 2));
            resultMap.put("isSucceed", data.getIntExtra("isSucceed", 0));
            resultMap.put("businessOrder", data.getStringExtra("businessOrder"));
            resultMap.put("errorCode", data.getStringExtra("errorCode"));
            resultMap.put("errorMessage", data.getStringExtra("errorMessage"));
            if (null != orderPaymentCallback) {
                String orderPayJson = JsonUtil.toJson(resultMap);
                Logger.d(TAG, "orderPayment callback = " + orderPayJson);
                orderPaymentCallback.invoke(orderPayJson);
                // Cleared so the callback runs at most once per payment request.
                orderPaymentCallback = null;
            }
        } else if (requestCode == OPEN_CAMERA_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            if (null != openCameraCallback) {
                String path = data.getStringExtra("photo_path");
                Logger.d(TAG, "openCameraCallback path= " + path);
                openCameraCallback.invoke(path);
                openCameraCallback = null;
            }
        } else {
            // Any other result, such as a cancelled payment, clears the payment callback without
            // invoking it; openCameraCallback is left unchanged.
            orderPaymentCallback = null;
        }
    }

    @JSMethod(uiThread = true)
    public void openCamera(JSCallback callback) {
        if (null != mWXSDKInstance && mWXSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            // The lambda is handed to PermissionHelper along with the CAMERA permission; when it
            // runs, it checks that external storage is mounted and shows a toast instead of
            // starting the camera when it is not.
            PermissionHelper.getInstance().requestPermission(() -> {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(activity, R.string.sdcard_disable, Toast.LENGTH_SHORT).show();
                    return;
                }
                startCamera(activity, callback);
            }, activity, Manifest.permission.CAMERA);
        }
    }

    @SuppressLint("CheckResult")
    private void startCamera(Activity activity, JSCallback callback) {
        // Stored before the camera starts so onActivityResult can deliver the photo_path extra to
        // this callback.
        openCameraCallback = callback;
        PhotoConfig photoConfig = new PhotoConfig(true);
        PhotoPicker.takePhoto(activity, OPEN_CAMERA_RESULT, photoConfig);
    }

    @JSMethod(uiThread = true)
    public void requestGps(JSCallback callback) {
        Logger.d(TAG, "requestGps");

        if (null != mWXSDKInstance && mWXSDKInstance.getContext() instanceof Activity) {
            Application application = ((Activity) mWXSDKInstance.getContext()).getApplication();
            // The Application is set on GpsLocator before the location request is made.
            GpsLocator.setApplication(application);

            LocationPermissionHelper.getInstance().requestLocation(((Activity) mWXSDKInstance.getContext()), new GpsLocator.GpsListener() {
                @Override
                public void onError(int errorCode) {
                    // Errors are only logged; the JS callback is not invoked in this case.
                    Logger.d(TAG, "locateFail" + " errorCode=" + errorCode);
                }

                @Override
                public void onLocation(AMapLocation aMapLocation) {
                    // The fix goes back to JS as JSON with latitude and longitude only.
                    Map locationMap = new HashMap();
                    locationMap.put("latitude", aMapLocation.getLatitude());
                    locationMap.put("longitude", aMapLocation.getLongitude());
                    if (null != callback) {
                        callback.invoke(JsonUtil.toJson(locationMap));
                    }
                }
            });

        }
    }
}
