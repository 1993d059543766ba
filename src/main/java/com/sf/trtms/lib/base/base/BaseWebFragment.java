/*
 * Hosts a WebView under an optional title bar and configures it from bundle arguments. The web
 * clients it attaches are both constructed with this fragment. parseArguments fills the fields,
 * initView looks up the views and applies the WebView settings, initData sets up the error
 * placeholder, loads the URL and adds the built-in URL handlers, and onDestroy tears the WebView
 * down. Native code calls page functions through callJsFunctionWithArg. A UrlHandler that matches
 * an sfjs URL hands it to dispatchJsCall, which finds the callback in the jsResponses map.
 * updateProgress and setErrorVisible switch the progress and error state.
 */
package com.sf.trtms.lib.base.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.web.fragment.DefaultWebChromeClient;
import app.web.fragment.DefaultWebViewClient;
import app.web.fragment.WebViewCallCameraHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带有标题栏 webView 的 Fragment
 */
public class BaseWebFragment extends BaseTitleFragment<EmptyContact.EmptyPresenter> {
    public static final String TAG = "BaseWebFragment";
    /**
     * keys for bundle arguments
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SESSION_STORAGE = "session_storage";
    public static final String KEY_LOCAL_STORAGE = "local_storage";
    /**
     * Every boolean key defaults to false except KEY_JAVA_SCRIPT_ENABLED, which defaults to true.
     */
    public static final String KEY_SUPPORT_ZOOM = "support_zoom";
    public static final String KEY_ENABLE_CACHE = "enable_cache";
    public static final String KEY_SAVE_PASSWORD = "save_password";
    public static final String KEY_LOAD_WITH_OVERVIEW_MODE = "key_load_with_overview_mode";
    public static final String KEY_JAVA_SCRIPT_ENABLED = "key_java_script_enabled";
    /**
     * Its value is stored as-is in certFilePath and only returned through getCertFilePath; nothing
     * in this class reads the file.
     */
    public static final String KEY_CERT_FILE_PATH = "cert_file_path";

    /** 网络异常时对应的默认样式 **/
    public static final String KEY_DEFAULT_IMAGE = "key_default_image";
    public static final String KEY_DEFAULT_TEXT = "key_default_text";
    /**
     * The double is read with a default of 0.75, and the int under the next key with a default of
     * 15; here both are only stored and returned by their getters.
     */
    public static final String KEY_VIDEO_TIME_DOUBLE = "key_video_time_double";
    public static final String KEY_VIDEO_TIME_INT = "key_video_time";


    //region 参数
    /**
     * title
     */
    public String title;
    /**
     * url
     */
    public String url;
    /**
     * certificate file path
     */
    public String certFilePath;
    /**
     * initWebSettings applies these once, during initView, so changing the fields later has no
     * effect on the WebView.
     */
    public boolean supportZoom;
    public boolean savePassword;
    public boolean enableCache;
    public boolean javaScriptEnabled;
    public boolean loadWithOverviewMode;
    /**
     * the resource id of default image when error occur
     */
    public int defaultImageRes;
    /**
     * the resource id of default text when error occur
     */
    public int defaultTextRes;

    public int videoTimeInt;

    public double videoTimeDouble;

    /**
     * hold a set of url handlers
     */
    public List<UrlHandler> urlHandlers = new ArrayList<>();

    /**
     * hold a set of responses(callback) from web page
     */
    public HashMap<String, JsResponseCallback> jsResponses = new HashMap<>();

    /**
     * hold a set of headers for web url request
     */
    public HashMap<String, String> headers = new HashMap<>();

    /**
     * hold a set of data for sessionStorage
     */
    public HashMap<String, Object> sessionStorage = new HashMap<>();

    /**
     * hold a set of data for localStorage
     */
    public HashMap<String, Object> localStorage = new HashMap<>();
    //endregion

    //region UI 控制
    public ProgressBar progressBar;
    /**
     * the layout will be shown when some error occur
     */
    public View defaultLayout;
    public ImageView defaultImage;
    public TextView defaultText;
    /**
     * onDestroy sets this to null, and the runnables posted by callJsFunctionWithArg check for
     * that before touching it.
     */
    public WebView webView;
    //endregion


    /**
     * interface of url handler
     */
    public interface UrlHandler {
        /**
         * handle url, and return true if intercept the url, otherwise return false
         *
         * @param url url
         * @return true if intercept the url, otherwise return false
         */
        boolean shouldIntercept(String url);
    }

    /**
     * interface of response callback for js calling
     */
    public interface JsResponseCallback {
        /**
         * when js calling is responded, this method will be invoked
         *
         * @param params extra params,may be null
         */
        void onResponse(String params);
    }

    /**
     * When args is null every field keeps its initializer, so all flags stay false, including
     * javaScriptEnabled, whose bundle default is true.
     */
    @Override
    public void parseArguments(Bundle args) {
        if (args == null) {
            return;
        }
        title = args.getString(KEY_TITLE, "");
        url = args.getString(KEY_URL, "");
        // getSerializable returns null for an absent key, so these three maps, which started
        // empty, can become null here; loadUrl and addHeader both allow for a null headers map.
        headers = (HashMap<String, String>) args.getSerializable(KEY_HEADER);
        sessionStorage = (HashMap<String, Object>) args.getSerializable(KEY_SESSION_STORAGE);
        localStorage = (HashMap<String, Object>) args.getSerializable(KEY_LOCAL_STORAGE);
        certFilePath = args.getString(KEY_CERT_FILE_PATH, "");
        supportZoom = args.getBoolean(KEY_SUPPORT_ZOOM, false);
        enableCache = args.getBoolean(KEY_ENABLE_CACHE, false);
        savePassword = args.getBoolean(KEY_SAVE_PASSWORD, false);
        loadWithOverviewMode = args.getBoolean(KEY_LOAD_WITH_OVERVIEW_MODE, false);
        javaScriptEnabled = args.getBoolean(KEY_JAVA_SCRIPT_ENABLED, true);
        // These are the drawable and text that defaultLayout shows when loading fails.
        defaultImageRes = args.getInt(KEY_DEFAULT_IMAGE, R.drawable.lib_default_empty);
        defaultTextRes = args.getInt(KEY_DEFAULT_TEXT, R.string.network_error_load_again);
        videoTimeDouble = args.getDouble(KEY_VIDEO_TIME_DOUBLE, 0.75d);
        videoTimeInt = args.getInt(KEY_VIDEO_TIME_INT, 15);
        Logger.i(TAG, "[title]= " + title + " [url]= " + url);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_base_web;
    }

    /**
     * The views are looked up first because initWebSettings dereferences webView. It also reads
     * the flags parsed from the arguments, so those must already be set.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        webView = rootView.findViewById(R.id.web_view);
        progressBar = rootView.findViewById(R.id.progressBar);
        defaultLayout = rootView.findViewById(R.id.layout_default);
        defaultImage = rootView.findViewById(R.id.iv_default);
        defaultText = rootView.findViewById(R.id.tv_default);
        initWebSettings();
        webView.setWebViewClient(new DefaultWebViewClient(this));
        webView.setWebChromeClient(new DefaultWebChromeClient(this));
    }

    @Override
    public void initData() {
        defaultText.setText(defaultTextRes);
        defaultImage.setImageResource(defaultImageRes);
        loadUrl(url);
        // These two are appended after any handler already added through addUrlHandler, and
        // handlers added later come after them in urlHandlers.
        urlHandlers.add(new SfJsUrlHandler());
        urlHandlers.add(new TelUrlHandler());
    }

    @Override
    public void bindEvents() {
        // Tapping the error placeholder reloads the current page; in this class the placeholder is
        // shown and hidden through setErrorVisible.
        defaultLayout.setOnClickListener(v -> webView.reload());
    }

    @Override
    public void bindNavigatorBar(NavigatorBar navigatorBar) {
        navigatorBar.setTitle(title);
    }


    /**
     * Built-in zoom is always switched on, but it only takes effect when supportZoom is true. DOM
     * storage is always enabled, whatever the storage maps hold.
     */
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        //  webSettings.setBuiltInZoomControls（）内置放大控件。
        // 需要注意的是，这个函数仅仅在SupportZoom()返回true的情况下才有效。
        webSettings.setBuiltInZoomControls(true);
        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置是否支持变焦
        webSettings.setSupportZoom(supportZoom);
        webSettings.setSavePassword(savePassword);
        webSettings.setUseWideViewPort(loadWithOverviewMode);// 将图片调整到适合 webview 的大小
        webSettings.setLoadWithOverviewMode(loadWithOverviewMode); // 适配屏幕 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(javaScriptEnabled);
        // 设置自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(javaScriptEnabled);
        // 设置html缩放比例（百分比）
        webSettings.setTextZoom(100);
        // 开启缓存时使用默认缓存策略，否则不使用缓存
        webSettings.setCacheMode(enableCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // 是否允许读取存储区域(localStorage、sessionStorage)
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * A progress of 100 hides the bar. Any other value, for example 40, shows the bar and sets its
     * progress to 40.
     */
    public void updateProgress(int progress) {
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }

    }

    /**
     * The error state hides both the WebView and the progress bar behind the placeholder. Clearing
     * it shows the progress bar again, which stays visible until updateProgress receives 100.
     */
    public void setErrorVisible(boolean isError) {
        if (isError) {
            defaultLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    public String getCertFilePath() {
        return certFilePath;
    }


    @Override
    public boolean hasNavigatorBar() {
        return !TextUtils.isEmpty(title);
    }

    /**
     * Calls a page function with no argument; for example, callJsFunction("refresh") runs
     * refresh().
     */
    public void callJsFunction(String function) {
        callJsFunctionWithArg(function, null);
    }

    /**
     * Builds a javascript: URL in which a non-empty arg is wrapped in single quotes as one string
     * argument. Function "onPay" with arg "ok" gives javascript:onPay('ok'), and a null or empty
     * arg gives javascript:onPay(). The local url hides the field of the same name.
     */
    public void callJsFunctionWithArg(String function, String arg) {
        StringBuilder url = new StringBuilder();
        url.append("javascript:");
        url.append(function);
        url.append("(");
        if (!TextUtils.isEmpty(arg)) {
            url.append("'");
            url.append(arg);
            url.append("'");
        }
        url.append(")");
        // Both branches post to the WebView's queue, so the script runs on the UI thread after
        // pending work. The null check covers onDestroy clearing webView in the meantime. KitKat
        // and later evaluate the script directly; older versions load it as a URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(() -> {
                if (webView != null) {
                    webView.evaluateJavascript(url.toString(), null);
                }
            });
        } else {
            webView.post(() -> {
                if (webView != null) {
                    webView.loadUrl(url.toString());
                }
            });
        }
    }

    /**
     * Headers are sent only when the map is non-null and non-empty. The url parameter is loaded,
     * not the field, so other pages can be loaded without changing the field.
     */
    public void loadUrl(String url) {
        if (headers != null && !headers.isEmpty()) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Creates the map if parseArguments left it null. A repeated key replaces its earlier value,
     * and new headers only affect later loadUrl calls.
     */
    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
    }

    /**
     * goback if webView can goback
     *
     * @return true if webView can goBack and goback successfully，otherwise return false
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void addUrlHandler(UrlHandler handler) {
        urlHandlers.add(handler);
    }

    public void removeUrlHandler(UrlHandler handler) {
        urlHandlers.remove(handler);
    }

    /**
     * jsResponses holds one callback per action, so registering a second callback for the same
     * action replaces the first. An action with no callback is logged and dropped.
     */
    public void dispatchJsCall(String action, String params) {
        JsResponseCallback callback = jsResponses.get(action);
        if (callback == null) {
            Logger.e(TAG, action + "对应的jsResponse未找到");
            return;
        }
        callback.onResponse(params);
    }

    /**
     * Returns the live map; callers register callbacks by putting them into it, keyed by the
     * action name that SfJsUrlHandler extracts.
     */
    public HashMap<String, JsResponseCallback> getJsResponses() {
        return jsResponses;
    }

    /**
     * This and getLocalStorage can return null once parseArguments has read a bundle that lacks
     * the key.
     */
    public HashMap<String, Object> getSessionStorage() {
        return sessionStorage;
    }

    public HashMap<String, Object> getLocalStorage() {
        return localStorage;
    }

    /**
     * Returns the same map as getJsResponses.
     */
    @Deprecated
    public HashMap<String, JsResponseCallback> getJsResponsesLegacy() {
        return jsResponses;
    }

    public List<UrlHandler> getUrlHandlers() {
        return urlHandlers;
    }

    public WebView getWebView() {
        return webView;
    }

    public double getVideoTimeDouble() {
        return videoTimeDouble;
    }

    public int getVideoTimeInt() {
        return videoTimeInt;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These request codes are the ones defined by DefaultWebChromeClient. Image results also
        // receive the context, while video results do not, and any other code only reaches the
        // superclass.
        if (requestCode == DefaultWebChromeClient.IMAGE_REQUEST_CODE) {
            WebViewCallCameraHelper.getInstance().handleActivityResult(getContext(), resultCode, data);
        } else if (requestCode == DefaultWebChromeClient.VIDEO_REQUEST_CODE) {
            WebViewCallCameraHelper.getInstance().handleVideoResult(resultCode, data);
        }
    }

    /**
     * The WebView is removed from its parent before destroy, and loading and JavaScript are
     * stopped first. The field is cleared last so that posted script calls skip it, and super runs
     * only after this teardown.
     */
    @Override
    public void onDestroy() {
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * url handler for tel: links, opens them with an ACTION_VIEW intent
     */
    public class TelUrlHandler implements UrlHandler {

        @Override
        public boolean shouldIntercept(String url) {
            // A URL beginning with tel: is consumed by returning true. startsWith is
            // case-sensitive, so a URL starting with TEL: does not match.
            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    /**
     * class for sfjs url handler
     */
    public class SfJsUrlHandler implements UrlHandler {

        @Override
        public boolean shouldIntercept(final String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme().toLowerCase();
            if (scheme.equals("sfjs") && uri.getAuthority().toLowerCase().equals("webview")) {
                String action = uri.getQueryParameter("action");
                String query = uri.getQuery();
                // params is everything after the first "params=", still undecoded and including
                // any later pairs. For example "action=pay&params=a=1&b=2" gives action "pay" and
                // params "a=1&b=2". With no params it gives "".
                String params = query != null && query.contains("params=") ? query.substring(query.indexOf("params=") + "params=".length()) : "";
                // A matching URL is always consumed, even when no callback exists for its action.
                dispatchJsCall(action, params);
                return true;
            }
            return false;
        }
    }



}
