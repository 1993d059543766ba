/*
 * Singleton request layer over ApiRequest that fills request headers, chooses the server base URL,
 * logs traffic and turns each JSON response string into a typed result. toListResult and parseAs
 * wrap each response in a Flowable that runs handleResponse: a true "success" runs the parse step
 * that emits the data; otherwise the response code decides between posting an EventBus event and
 * completing, or failing the stream. customHeaders is shared state: addHeader stores entries there
 * and prepareRequest copies them into headers before each request.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.tbp.lib.zalsatia.bean.SfResponse;
import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.lib.http.exception.SFParseException;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.util.JsonUtil;

import app.config.EndpointConfig;
import app.event.SafetyCheckEvent;
import app.event.StatusEvent;
import app.event.VerifyCodeEvent;
import app.http.error.ErrorMapper;
import app.net.rx.ApiRequest;
import app.config.SpConfig;
import app.util.json.TypeBuilder;
import zalsatia.util.RequestParamUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Action;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SfRequestManager extends ApiRequest {
    public static final String TAG = "SfRequest";

    @SuppressLint("StaticFieldLeak")
    public static final SfRequestManager INSTANCE = new SfRequestManager();

    public static SfRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Caller-added headers, kept apart from headers so they can be re-applied on every request
     * after the auth parameters.
     */
    public HashMap<String, String> customHeaders;

    public SfRequestManager() {
        super();
        customHeaders = new HashMap<>();
        //写入通用 Header
        RequestParamUtil.addHeaders(headers);
    }

    /**
     * Runs before each request: auth values go in first and custom headers after, so a custom
     * header with the same key as an auth field replaces it.
     */
    @Override
    public void prepareRequest() {
        //写入登录信息（token 随登录变化，每次请求前重写）
        RequestParamUtil.addAuthParams(headers);
        //写入自定义 Header
        for (Map.Entry<String, String> stringStringEntry : customHeaders.entrySet()) {
            headers.put(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
    }

    @Override
    public String getBaseUrl(Context context) {
        // An app name of "ylsc" selects the fallback server URL; any other name, including null,
        // gets the main URL.
        if ("ylsc".equals(SpConfig.getAppName())) {
            return EndpointConfig.getHttpServerFallbackUrl();
        }
        return EndpointConfig.getHttpServerUrl();
    }

    @Override
    public void recordResponse(String url, String json, int errorCode, String errorMsg) {
        // TextUtils.isEmpty also covers a null body, which is treated as a failed call, so the
        // error code and message are logged instead; body text is logged only in debug mode.
        if (TextUtils.isEmpty(json)) {
            Logger.i(TAG, "[recv] " + url + "\n[errorCode]=" + errorCode + ", [msg]=" + errorMsg);
        } else if (ZalsaTiaContext.getInstance().isDebug()) {
            Logger.i(TAG, "[recv] " + url + "\n[result]=" + json);
        } else {
            Logger.i(TAG, "[recv] " + url);
        }
    }

    @Override
    public void recordRequest(String api, @Nullable String body) {
        // The request body is logged only in debug mode; otherwise only the API path is written.
        if (ZalsaTiaContext.getInstance().isDebug()) {
            Logger.i(TAG, "[sent] " + api + "(" + body + ")");
        } else {
            Logger.i(TAG, "[sent] " + api);
        }
    }

    /**
     * 去除请求header
     *
     * @param key 键
     */
    public SfRequestManager removeHeader(String key) {
        // The key is dropped from both maps, then the common headers are written again in the same
        // way as in the constructor.
        customHeaders.remove(key);
        headers.remove(key);
        RequestParamUtil.addHeaders(headers);
        return this;
    }

    /**
     * 添加请求header
     *
     * @param key   键
     * @param value 值
     */
    public SfRequestManager addHeader(String key, String value) {
        // Stored only in customHeaders; it reaches headers at the next prepareRequest. Returns
        // this so calls can be chained.
        customHeaders.put(key, value);
        return this;
    }

    /**
     * 以 JSON 提交参数，返回 data 对象
     */
    public <BR> Flowable<BR> request(String url, HashMap<String, Object> params, Class<BR> clazz) {
        return postObjectJsonAs(url, params, clazz);
    }

    /**
     * 以 JSON 提交参数，返回 data 列表
     */
    public <BR> Flowable<List<BR>> requestList(String url, HashMap<String, Object> params, Class<BR> clazz) {
        return postObjectJsonList(url, params, clazz);
    }

    /**
     * 提交 JSON 字符串，返回 data 对象
     */
    public <BR> Flowable<BR> requestWithBody(String url, String json, Class<BR> clazz) {
        return postJsonAs(url, json, clazz);
    }

    /**
     * Shared response gate for both parsers. Safety-check and verify-code codes post their event
     * and complete the stream without an item or error. A token-invalid code always fails the
     * stream, and it also posts StatusEvent(1) and clears the session when a token is stored.
     * Every other failure code fails with SfBusinessException. Nothing is emitted once the
     * subscriber has cancelled.
     */
    private void handleResponse(String body, FlowableEmitter<?> emitter, Action action) {
        try {
            JSONObject obj = new JSONObject(body);
            // optBoolean returns false when "success" is missing or not a boolean, so such bodies
            // take the failure path.
            boolean success = obj.optBoolean("success");
            if (!emitter.isCancelled()) {
                if (success) {
                    action.run();
                } else {
                    SfResponse sfResponse = JsonUtil.fromJson(body, SfResponse.class);
                    if (SfBusinessException.safetyCheck(sfResponse.getCode())) {
                        EventBus.getDefault().post(new SafetyCheckEvent());
                        emitter.onComplete();
                        return;
                    } else if (SfBusinessException.isMatchVerifyCodeError(sfResponse.getCode())) {
                        EventBus.getDefault().post(new VerifyCodeEvent(sfResponse.getCode()));
                        emitter.onComplete();
                        return;
                    } else if (SfBusinessException.tokenInvalidate(sfResponse.getCode()) && SpConfig.hasToken()) {
                        EventBus.getDefault().post(new StatusEvent(1));
                        SpConfig.clearSession();
                    }
                    emitter.onError(new SfBusinessException(sfResponse));
                }
            }
        } catch (Exception e1) {
            // Exceptions from JSON parsing and from the action both land here: an
            // InstantiationException from creating an empty result is passed on unchanged, and
            // every other exception is reported as a mapped parse error.
            Logger.e(TAG, e1);
            if (!emitter.isCancelled()) {
                if (e1 instanceof InstantiationException) {
                    emitter.onError(e1);
                } else {
                    emitter.onError(ErrorMapper.exceptionForThrowable(new SFParseException()));
                }
            }
        }
    }

    @Override
    public <BR> Flowable<List<BR>> toListResult(Flowable<String> source, final Class<BR> clazz) {
        // Each response string becomes its own one-item Flowable, and flatMap merges these into
        // the returned stream.
        return source.flatMap(json ->
                Flowable.create(emitter ->
                        handleResponse(json, emitter, () -> {
                            // Because generics are erased, the type SfResponse<List<clazz>> is
                            // assembled at runtime so the JSON parser can build elements of clazz.
                            Type responseType = TypeBuilder.of(SfResponse.class).nest(List.class).arg(clazz).build().getType();
                            SfResponse<List<BR>> bodyReplaceList = JsonUtil.fromJsonType(json, responseType);
                            List<BR> resultList = bodyReplaceList.getData();
                            // Null data becomes an empty list, so a successful response always
                            // emits a non-null list.
                            emitter.onNext(resultList != null ? resultList : new ArrayList<>());
                            emitter.onComplete();
                        }), BackpressureStrategy.BUFFER)
        );
    }

    @Override
    public <BR> Flowable<BR> parseAs(Flowable<String> source, final Class<BR> clazz) {
        return source
                .flatMap(json ->
                        Flowable.create(emitter ->
                                handleResponse(json, emitter, () -> {
                                    // A Void result cannot be read from data, so an instance is
                                    // created through Void's private constructor and emitted
                                    // instead.
                                    if (Void.class.getName().equals(clazz.getName())) {
                                        Constructor constructor = Void.class.getDeclaredConstructor();
                                        constructor.setAccessible(true);
                                        BR result = (BR) constructor.newInstance();
                                        emitter.onNext(result);
                                        emitter.onComplete();
                                    } else {
                                        SfResponse<BR> bodyReplace = JsonUtil.fromJsonType(json, TypeBuilder.of(SfResponse.class).arg(clazz).getType());
                                        BR result = bodyReplace.getData();
                                        // Null data is replaced by clazz.newInstance(), so clazz
                                        // needs an accessible no-argument constructor; otherwise
                                        // the exception reaches the catch in handleResponse.
                                        if (result == null) {
                                            result = clazz.newInstance();
                                        }
                                        emitter.onNext(result);
                                        emitter.onComplete();
                                    }

                                }), BackpressureStrategy.BUFFER)
                );
    }

}
