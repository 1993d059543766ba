package com.tencent.smtt.sdk;

import android.net.Uri;

/**
 * Stand-in for the X5 browser-chrome client; {@link WebView} calls it from the system web view's
 * android.webkit.WebChromeClient. The defaults do nothing.
 */
public class WebChromeClient {

    /** What the page's file input asks for. */
    public abstract static class FileChooserParams {
        /**
         * Only accept types are offered; real X5 params also give mode, capture and createIntent.
         */
        public abstract String[] getAcceptTypes();
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** @return true when the request is taken and filePathCallback will be answered */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** The single-file chooser of old cores; the system core here never calls it. */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
    }
}
