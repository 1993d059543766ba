/*
 * Connects the com.tencent.smtt WebView's chrome callbacks to the owning BaseWebFragment: load
 * progress goes to updateProgress, and file-chooser requests become photo or video-capture
 * intents. Both chooser paths pick a request code by whether the accept type contains "video", and
 * they store the page's callback in the WebViewCallCameraHelper singleton. They then launch the
 * intent through the fragment's startActivityForResult. The callback stays pending in the helper
 * until its handleActivityResult or handleVideoResult runs.
 */
package app.web.fragment;

import android.content.Intent;
import android.net.Uri;

import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.sf.trtms.lib.logger.Logger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class DefaultWebChromeClient extends WebChromeClient {
    public static final String TAG = "DefaultWebChromeClient";

    /**
     * Request codes let the fragment tell results apart: 1 for the photo chooser, 2 for video
     * capture.
     */
    public static final int IMAGE_REQUEST_CODE = 1;
    public static final int VIDEO_REQUEST_CODE = 2;

    /**
     * Every override dereferences this, so an instance made with the no-argument constructor needs
     * it assigned before any callback arrives.
     */
    public BaseWebFragment fragment;

    public DefaultWebChromeClient() {
    }

    public DefaultWebChromeClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        fragment.updateProgress(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A detached fragment cannot launch an activity, so the request is reported as not
        // handled.
        if (fragment.getContext() == null) {
            return false;
        }
        if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null
                || fileChooserParams.getAcceptTypes().length <= 0) {
            // With no accept types the request is claimed but nothing is launched; below, only the
            // first accept type is examined.
            return true;
        }
        String acceptType = fileChooserParams.getAcceptTypes()[0];
        Logger.d(TAG, "acceptType:" + acceptType);
        int requestCode = IMAGE_REQUEST_CODE;
        Intent intent;
        if (acceptType.contains("video")) {
            requestCode = VIDEO_REQUEST_CODE;
            intent = WebViewCallCameraHelper.getInstance()
                    .createVideoIntent(fragment.getVideoTimeInt(), fragment.getVideoTimeDouble(), filePathCallback);
        } else {
            intent = WebViewCallCameraHelper.getInstance()
                    .createChooserIntent(fragment.getContext(), filePathCallback);
        }

        fragment.startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        if (fragment.getContext() == null) {
            return;
        }
        int requestCode = IMAGE_REQUEST_CODE;
        Intent intent;
        // Here acceptType may be null, and null falls through to the photo chooser.
        if (acceptType != null && acceptType.contains("video")) {
            requestCode = VIDEO_REQUEST_CODE;
            intent = WebViewCallCameraHelper.getInstance()
                    .createLegacyVideoIntent(fragment.getVideoTimeInt(), fragment.getVideoTimeDouble(),
                            filePathCallback);
        } else {
            requestCode = IMAGE_REQUEST_CODE;
            intent = WebViewCallCameraHelper.getInstance()
                    .createLegacyChooserIntent(fragment.getContext(), filePathCallback);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
