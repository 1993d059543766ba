/*
 * Builds intents that let a web page's file input take a photo or record a video, and later
 * returns the resulting file URI to the page. Each create method stores the page's callback in one
 * of two fields on the shared singleton. handleActivityResult or handleVideoResult then delivers
 * the result to that callback and clears it. Only one request can be pending at a time, and a new
 * create call replaces a callback that has not yet been answered. Photos come from CameraActivity
 * with a timestamped path under the public DCIM directory; videos come from the system capture
 * action.
 */
package app.web.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.photo.ui.CameraActivity;

import java.io.File;

public class WebViewCallCameraHelper {
    public static final String TAG = "WebViewCallCameraHelper";

    public static final WebViewCallCameraHelper INSTANCE = new WebViewCallCameraHelper();

    public static WebViewCallCameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * If both are set, deliverResult serves callbackBelowL and leaves callbackAboveL pending.
     */
    public ValueCallback<Uri> callbackBelowL;
    public ValueCallback<Uri[]> callbackAboveL;

    /**
     * Each callback is cleared after use so it gets exactly one value; a null URI still answers
     * the page, so its file input can fire again.
     */
    private void deliverResult(Uri uri) {
        if (callbackBelowL != null) {
            callbackBelowL.onReceiveValue(uri);
            callbackBelowL = null;
        } else if (callbackAboveL != null) {
            // A single URI becomes a one-element array; a null URI is passed as a null array, not
            // an empty one.
            Uri[] uris = uri != null ? new Uri[] {uri} : null;
            callbackAboveL.onReceiveValue(uris);
            callbackAboveL = null;
        } else {
            Logger.e(TAG, "mCallbackBelow && mCallbackAboveL is null, what happened?");
        }
    }

    private Intent createCameraIntent(Context context) {
        // The name is the current time in milliseconds plus ".jpg"; the path is only passed to
        // CameraActivity, and no file is created here.
        String path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("photo_path", path);
        intent.putExtra("can_use_album", true);
        return intent;
    }

    public Intent createChooserIntent(Context context, ValueCallback<Uri[]> callback) {
        callbackAboveL = callback;
        return createCameraIntent(context);
    }

    public Intent createLegacyChooserIntent(Context context, ValueCallback<Uri> callback) {
        callbackBelowL = callback;
        return createCameraIntent(context);
    }

    /**
     * Expects the saved file's path back in the photo_path extra; any result other than RESULT_OK,
     * missing data or an empty path delivers null.
     */
    public void handleActivityResult(Context context, int resultCode, Intent data) {
        Uri uri = null;
        if (Activity.RESULT_OK == resultCode) {
            String photoPath = null;
            if (data != null) {
                photoPath = data.getStringExtra("photo_path");
            }
            if (!TextUtils.isEmpty(photoPath)) {
                File photo = new File(photoPath);
                uri = Uri.fromFile(photo);
                // A media-scan broadcast makes the new DCIM photo show up in the gallery.
                scanMediaFile(context, uri);
            }
        }
        deliverResult(uri);
    }

    private Intent createVideoCaptureIntent(int maxDuration, double videoQuality) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Both values come from the fragment through the chrome client; EXTRA_DURATION_LIMIT is in
        // seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        return intent;
    }

    public Intent createVideoIntent(int maxDuration, double videoQuality, ValueCallback<Uri[]> callback) {
        callbackAboveL = callback;
        return createVideoCaptureIntent(maxDuration, videoQuality);
    }

    public Intent createLegacyVideoIntent(int maxDuration, double videoQuality, ValueCallback<Uri> callback) {
        callbackBelowL = callback;
        return createVideoCaptureIntent(maxDuration, videoQuality);
    }

    public void handleVideoResult(int resultCode, Intent data) {
        Uri uri = null;
        // The recorder reports its file as the result intent's data URI, which is passed on
        // unchanged.
        if (Activity.RESULT_OK == resultCode && data != null) {
            uri = data.getData();
        }
        deliverResult(uri);
    }

    private void scanMediaFile(Context context, Uri mediaUri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(mediaUri);
        context.sendBroadcast(scanIntent);
    }
}
