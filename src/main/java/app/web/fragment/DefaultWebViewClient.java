/*
 * Handles page-lifecycle events of the com.tencent.smtt WebView for a BaseWebFragment. When a page
 * finishes, it writes the fragment's session- and local-storage maps into the page with
 * JavaScript. It clears the fragment's error view when loading starts and shows it again on
 * main-frame errors. Navigations go to a registered URL handler or back through the fragment's
 * loadUrl, and SSL errors are cancelled. A private helper decides an SSL error by making an OkHttp
 * request to the URL.
 */
package app.web.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.http.HttpClientHolder;
import app.http.client.OkHttpClientFactory;
import app.tls.SslConfig;
import app.tls.SslConfigHolder;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultWebViewClient extends WebViewClient {
    public BaseWebFragment fragment;

    public DefaultWebViewClient() {
    }

    public DefaultWebViewClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //页面加载后，注入sessionStorage值
        if (fragment.getSessionStorage() != null && !fragment.getSessionStorage().isEmpty()) {
            // Each entry becomes setItem('key','value') through string concatenation, so an
            // Integer 5 is stored as '5' and a null value as 'null'.
            for (Map.Entry<String, Object> item : fragment.getSessionStorage().entrySet()) {
                // evaluateJavascript exists from KITKAT (API 19); older versions run the same
                // script through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(
                            "window.sessionStorage.setItem('" + item.getKey() + "','" + item.getValue() + "');",
                            null);
                } else {
                    view.loadUrl("javascript:window.sessionStorage.setItem('" + item.getKey() + "','" + item.getValue() + "');");
                }
            }
        }
        //页面加载后，注入localStorage值
        if (fragment.getLocalStorage() != null && !fragment.getLocalStorage().isEmpty()) {
            for (Map.Entry<String, Object> item : fragment.getLocalStorage().entrySet()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(
                            "window.localStorage.setItem('" + item.getKey() + "','" + item.getValue() + "');",
                            null);
                } else {
                    view.loadUrl("javascript:window.localStorage.setItem('" + item.getKey() + "','" + item.getValue() + "');");
                }
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clears the error state left by an earlier failed load.
        fragment.setErrorVisible(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) { // 是否是为 main frame 创建
            // Failures of sub-resources such as images or scripts are ignored; only a main-frame
            // failure shows the error view.
            fragment.setErrorVisible(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From M the request-based overload above handles errors with its main-frame check, so
        // this one acts only below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        fragment.setErrorVisible(true);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error aborts the load; proceed is never called here.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Handlers are asked in list order, and the first one that intercepts consumes the URL, so
        // later handlers are not asked.
        for (BaseWebFragment.UrlHandler handler : fragment.getUrlHandlers()) {
            if (handler.shouldIntercept(url)) {
                return true;
            }
        }
        // Unclaimed URLs go through the fragment; returning true keeps the WebView from also
        // loading them itself.
        fragment.loadUrl(url);
        return true;
    }

    /**
     * Any HTTP response, error status included, proceeds; a network failure, a detached fragment
     * or no available client cancels.
     */
    private void checkUrlReachable(String url, final SslErrorHandler handler) {
        if (fragment.getContext() == null) {
            handler.cancel();
            return;
        }
        OkHttpClient client = null;
        // With a certificate file path, a dedicated client is built from the shared SslConfig
        // after trust-all is switched off; otherwise the shared client is reused if one exists.
        if (!TextUtils.isEmpty(fragment.getCertFilePath())) {
            SslConfigHolder.setTrustAll(false);
            SslConfig config = SslConfigHolder.getInstance().getConfig();
            client = OkHttpClientFactory
                    .createBuilder(false, config.getSocketFactory(), config.getTrustManager(),
                            config.getHostnameVerifier())
                    .build();

        } else if (HttpClientHolder.getInstance().getClient() != null) {
            client = HttpClientHolder.getInstance().getSharedClient();
        }
        if (client == null) {
            handler.cancel();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        // The handler is answered asynchronously on OkHttp's callback thread, not the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) {
                handler.proceed();
            }
        });
    }
}
