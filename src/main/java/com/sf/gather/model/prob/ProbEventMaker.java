/*
 * Builds protobuf events. Each event method starts from getCommonParam, fills a Message builder
 * with event id, type, page data and properties, then Base64-encodes the built message into an
 * EventEntity. ProbModelCache, created in the constructor, decodes those strings again and adds
 * each Message to a Messages envelope from getBatchParam. Optional text fields are set only when
 * non-empty, and makeSelfCountQuery wraps its single message in its own envelope instead of going
 * through the cache.
 */
package com.sf.gather.model.prob;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.sf.gather.gather.Gather;
import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;
import com.sf.gather.utils.SecurityUtils;

import app.util.PrefUtil;
import app.device.DeviceInfo;
import sdk.gather.core.device.NetworkInfo;
import sdk.gather.core.EventMaker;
import sdk.gather.core.QueryModelCache;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class ProbEventMaker implements EventMaker {

    public QueryModelCache queryModelCache;

    /**
     * The cache keeps this maker so it can build batch envelopes.
     */
    public ProbEventMaker(Gather gather) {
        this.gather = gather;
        appVersion = PrefUtil.getVersionName(gather.getContext());
        this.queryModelCache = new ProbModelCache(gather.getAppId(),this);
    }

    public Gather gather;

    public final String appVersion;

    /**
     * Device fields go on the Messages envelope, so a batch carries them once rather than once per
     * event.
     */
    private void addDeviceInfo(MessageOuterClass.Messages.Builder builder) {
        builder.setAppV(appVersion);
        builder.setSdk("android");
        builder.setSdkV("3.1.3");
        builder.setManu(android.os.Build.MANUFACTURER);
        builder.setModel(android.os.Build.MODEL);
        builder.setOs("android");
        builder.setOsV(android.os.Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE);

        Pair<Integer, Integer> pair = DeviceInfo.getScreenSize(gather.getContext());
        builder.setSH(pair.second);
        builder.setSW(pair.first);
    }

    /**
     * Each event gets a fresh builder, and the same timestamp drives both the salted key and the
     * time field.
     */
    private MessageOuterClass.Message.Builder getCommonParam() {
        MessageOuterClass.Message.Builder builder = MessageOuterClass.Message.newBuilder();

        long time = System.currentTimeMillis();
        builder.setAppKey(SecurityUtils.computeSaltedMd5(time,gather));

        // Optional user fields are set only when non-empty, since protobuf string setters reject
        // null and an unset field stays at its default.
        String uid = gather.getUid();
        if(!TextUtils.isEmpty(uid)) builder.setUid(uid);

        String loginType = gather.getLoginType();
        if(!TextUtils.isEmpty(loginType)) builder.setLoginType(loginType);

        String secUid = gather.getSecUid();
        if(!TextUtils.isEmpty(secUid)) builder.setSecUid(secUid);

        builder.setTime(time);
        // getLocation must return at least two values: latitude at index 0 and longitude at index
        // 1.
        double[] location = gather.getLocation();
        builder.setLatitude(location[0]);
        builder.setLongitude(location[1]);

        builder.setCarrier(NetworkInfo.getCarrier(gather.getContext()));
        builder.setNetType(NetworkInfo.getNetType(gather.getContext()));

        return builder;
    }


    @Override
    public EventEntity deviceInfo(boolean first) {
        MessageOuterClass.Message.Builder builder = getCommonParam();
        // true records update and false records install, matching the JSON maker's mapping.
        if (first) {
            builder.setEventId("update");
            builder.setType("update");
        } else {
            builder.setEventId("install");
            builder.setType("install");
        }
        MessageOuterClass.Message msg = builder.build();
        // The entity time is read back from the builder, so it equals the timestamp inside the
        // encoded message.
        return new EventEntity(gather.getAppId(), encodeToStr(msg), builder.getTime());
    }

    /**
     * Base64.DEFAULT inserts line breaks in long output; decodeToBytes uses the same flag, which
     * accepts them.
     */
    public static String encodeToStr(AbstractMessageLite p){
        return Base64.encodeToString(p.toByteArray(),Base64.DEFAULT);
    }

    /**
     * Same encoding for raw bytes already held as a ByteString.
     */
    public static String encodeToStr(ByteString bytes){
        return Base64.encodeToString(bytes.toByteArray(),Base64.DEFAULT);
    }

    /**
     * Reverses encodeToStr; ProbModelCache uses it to parse stored events back into messages.
     */
    public static byte[] decodeToBytes(String base64){
       return Base64.decode(base64,Base64.DEFAULT);
    }

    @Override
    public EventEntity errorInfo(boolean isCatch, Throwable e, String level, String pageName, String pageUrl) {
        MessageOuterClass.Message.Builder builder = getCommonParam();
        // isCatch true gives event id fatal and false gives error; type is error either way.
        builder.setEventId(isCatch ? "fatal" : "error");
        builder.setType("error");

        if (!TextUtils.isEmpty(pageName))  builder.setPageName(pageName);
        if (!TextUtils.isEmpty(pageUrl))  builder.setPageUrl(pageUrl);

        // The printed stack trace, causes included, becomes the error log text.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String errorLog = sw.toString();


        if (!TextUtils.isEmpty(errorLog))  builder.setErrorLog(errorLog);
        if (!TextUtils.isEmpty(level))  builder.setErrorLevel(level);

        MessageOuterClass.Message msg = builder.build();

        return new EventEntity(gather.getAppId(), encodeToStr(msg), builder.getTime());
    }



    /**
     * Creates the batch envelope: app id, salted key and time from one timestamp, platform, uid
     * when non-empty, device id and device info. Callers add the event id, the type and the events
     * themselves.
     */
    public MessageOuterClass.Messages.Builder getBatchParam() {
        MessageOuterClass.Messages.Builder builder = MessageOuterClass.Messages.newBuilder();

        long time = System.currentTimeMillis();
        builder.setAppId(gather.getAppId());
        builder.setAppKey(SecurityUtils.computeSaltedMd5(time,gather));
        builder.setPlatform("android");

        String uid = gather.getUid();
        if(!TextUtils.isEmpty(uid)) builder.setUid(uid);

        builder.setDeviceId(gather.getDeviceId());
        builder.setTime(time);

        addDeviceInfo(builder);

        return builder;
    }


    @Override
    public QueryModelCache getQueryModelCache() {
        return queryModelCache;
    }

    /**
     * 自己的sdk自定义的参数发送给关系
     * @param data
     * @return
     */
    @Override
    public QueryModel makeSelfCountQuery(Map<String, String> data) {
        MessageOuterClass.Message.Builder builder = getCommonParam();

        builder.setEventId("self_count");
        builder.setType("event");
        // The single event's time is used for the query's creation, start and end times.
        long time = builder.getTime();

        // data must not be null; unlike the other methods, entries go in without the empty key or
        // value filter.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            builder.putProperties(entry.getKey(),entry.getValue());
        }

        MessageOuterClass.Message msg = builder.build();
        // The message is wrapped in a one-event batch envelope, matching the shape the cache
        // produces for larger batches.
        MessageOuterClass.Messages.Builder builder2 = getBatchParam();

        builder2.setEventId("batch");
        builder2.setType("batch");
        builder2.addProperties(msg);

        MessageOuterClass.Messages messages = builder2.build();

        return new QueryModel(gather.getAppId(), time, encodeToStr(messages), queryModelCache.getHeader(), time, time, 1, 1);
    }


    /**
     * 自定义请求按钮的点击事件事件
     * @param pageUrl
     * @param buttonName
     * @param params
     * @return
     */
    @Override
    public EventEntity onAutoEventInfo(String pageUrl, String buttonName,Map<String,String> params) {
        MessageOuterClass.Message.Builder messageB = getCommonParam();

        // The button name becomes the event id.
        messageB.setEventId(buttonName);
        messageB.setType("event");
        if (!TextUtils.isEmpty(pageUrl)) messageB.setPageUrl(pageUrl);
        // Only entries with a non-empty key and value become properties; null or empty params add
        // none.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> ent : params.entrySet()) {
                if (!TextUtils.isEmpty(ent.getKey()) && !TextUtils.isEmpty(ent.getValue())) {
                    messageB.putProperties(ent.getKey(), ent.getValue());
                }
            }
        }
        return new EventEntity(gather.getAppId(),encodeToStr(messageB.build()),messageB.getTime());

    }

    /**
     * 页面访问事件
     * @param isFirst
     * @param pageName
     * @param pageUrl
     * @param preUrl
     * @param params
     * @return
     */
    @Override
    public EventEntity pageVisitInfo(boolean isFirst, String pageName, String pageUrl, String preUrl,Map<String,String> params) {
        MessageOuterClass.Message.Builder messageB = getCommonParam();

        // The first visit is recorded as app_start and later ones as view_page; preUrl goes to
        // page_ref when non-empty.
        messageB.setEventId(isFirst ? "app_start" : "view_page");
        messageB.setType("event");
        if (!TextUtils.isEmpty(pageName)) messageB.setPageName(pageName);
        if (!TextUtils.isEmpty(pageUrl)) messageB.setPageUrl(pageUrl);
        if (!TextUtils.isEmpty(preUrl)) messageB.setPageRef(preUrl);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> ent : params.entrySet()) {
                if (!TextUtils.isEmpty(ent.getKey()) && !TextUtils.isEmpty(ent.getValue())) {
                    messageB.putProperties(ent.getKey(), ent.getValue());
                }
            }
        }
        return new EventEntity(gather.getAppId(),encodeToStr(messageB.build()),messageB.getTime());
    }

    /**
     * 业务类的用户自定义事件
     * @param eventId
     * @param event
     * @param pageName
     * @param pageUrl
     * @param params
     * @return
     */
    @Override
    public EventEntity recordEvent(String eventId, String event, String pageName, String pageUrl, Map<String,String> params) {
        MessageOuterClass.Message.Builder messageB = getCommonParam();

        messageB.setEventId(eventId);
        // The caller's event string becomes the message type, so business events can set their own
        // type.
        messageB.setType(event);
        if (!TextUtils.isEmpty(pageName)) messageB.setPageName(pageName);
        if (!TextUtils.isEmpty(pageUrl)) messageB.setPageUrl(pageUrl);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> ent : params.entrySet()) {
                if (!TextUtils.isEmpty(ent.getKey()) && !TextUtils.isEmpty(ent.getValue())) {
                    messageB.putProperties(ent.getKey(), ent.getValue());
                }
            }
        }
        MessageOuterClass.Message message = messageB.build();
        return new EventEntity(gather.getAppId(),encodeToStr(message),messageB.getTime());
    }
}
