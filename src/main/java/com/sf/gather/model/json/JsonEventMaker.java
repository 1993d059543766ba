/*
 * Builds JSON events for the SDK. Each public event method starts from getCommonParam, which
 * stamps one timestamp, a salted key, user and network details and location on a fresh Message.
 * The method then sets the event id and type and serializes the message with fastjson into an
 * EventEntity. Those entities are fed to the JsonModelCache made in the constructor, which joins
 * their JSON into one array and wraps it with the map from getBatchParam. makeSelfCountQuery skips
 * the cache and builds a one-event QueryModel itself.
 */
package com.sf.gather.model.json;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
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
import java.util.HashMap;
import java.util.Map;

/**
 * 事件生成器
 */
public class JsonEventMaker implements EventMaker{

    /**
     * Reads the app version once and creates the cache with a reference back to this maker, which
     * the cache uses to get batch parameters.
     */
    public JsonEventMaker(Gather gather) {
        this.gather = gather;
        appVersion = PrefUtil.getVersionName(gather.getContext());
        this.queryModelCache = new JsonModelCache(gather.getAppId(),this);
    }

    public Gather gather;


    public QueryModelCache queryModelCache;

    public final static String APP_ID = "app_id";
    public final static String APP_KEY = "app_key";
    public final static String PLATFORM = "platform";

    public final static String UID = "uid";
    public final static String DEVICE_ID = "device_id";
    public final static String EVENT_ID = "event_id";
    public final static String EVENT_TYPE = "type";

    public final static String TIME = "time";
    public final static String PROPERTIES = "properties";

    public final String appVersion;

    /**
     * 添加设备信息
     * @param p
     */
    private void addDeviceInfo(Message p) {
        // Device fields are put on a single message only in makeSelfCountQuery; batched events
        // carry them once, in the envelope built by getBatchParam.
        p.app_v = appVersion;
        p.sdk = "android";
        p.sdk_v = "3.1.3";
        p.manu = android.os.Build.MANUFACTURER;
        p.model = android.os.Build.MODEL;
        p.os = "android";
        p.os_v = android.os.Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE;
        Pair<Integer, Integer> pair = DeviceInfo.getScreenSize(gather.getContext());
        // The pair is read as width first and height second.
        p.s_h = pair.second;
        p.s_w = pair.first;
    }

    /**
     * 生成公共的参数
     */
    private Message getCommonParam(){
        Message p = new Message();
        // One timestamp feeds both the salted key and the time field, so the key always matches
        // the time sent with it.
        long time = System.currentTimeMillis();
        p.app_key = SecurityUtils.computeSaltedMd5(time,gather);
        p.uid = gather.getUid();
        p.sec_uid = gather.getSecUid();
        p.login_type = gather.getLoginType();
        p.time = time;

        // getLocation must return at least two values: index 0 is latitude and index 1 is
        // longitude.
        double[] location = gather.getLocation();
        p.latitude = location[0];
        p.longitude = location[1];

        p.carrier = NetworkInfo.getCarrier(gather.getContext());
        p.net_type = NetworkInfo.getNetType(gather.getContext());
        return p;

    }

    @Override
    public EventEntity deviceInfo(boolean isUpdate) {
        Message p = getCommonParam();
        // true records an update event and false an install event; both use the same value for
        // event id and type.
        if (isUpdate) {
            p.event_id = "update";
            p.type = "update";
        } else {
            p.event_id = "install";
            p.type = "install";
        }

        return new EventEntity(gather.getAppId(), JSON.toJSONString(p), p.time);
    }


    @Override
    public EventEntity errorInfo(boolean isCatch, Throwable e, String level, String pageName, String pageUrl) {
        Message p = getCommonParam();

        // isCatch true gives event id fatal and false gives error; type is error in both cases.
        p.event_id = isCatch ? "fatal" : "error";
        p.type = "error";

        p.page_name = pageName;
        p.page_url = pageUrl;
        // The full stack trace, causes included, is captured as text through a StringWriter.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        p.error_log = sw.toString();
        p.error_level = level;


        return new EventEntity(gather.getAppId(), JSON.toJSONString(p), p.time);
    }

    /**
     * Builds the outer fields for a batch: app id, a salted key for its own timestamp, platform,
     * user, device id and device info. JsonModelCache adds event id, type and the properties
     * placeholder before serializing.
     */
    public Map<String, Object> getBatchParam() {
        long time = System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put(APP_ID, gather.getAppId());
        map.put(APP_KEY, SecurityUtils.computeSaltedMd5(time,gather));
        map.put(PLATFORM, "android");

        map.put(UID, gather.getUid());
        map.put(DEVICE_ID, gather.getDeviceId());
        map.put(TIME, time);
        addDeviceInfo(map);
        return map;
    }

    private void addDeviceInfo(Map<String, Object> map) {
        map.put("app_v", appVersion);
        map.put("sdk", "android");
        map.put("sdk_v", "3.1.3");
        map.put("manu", android.os.Build.MANUFACTURER);
        map.put("model", android.os.Build.MODEL);
        map.put("os", "android");
        map.put("os_v", android.os.Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE);

        Pair<Integer, Integer> pair = DeviceInfo.getScreenSize(gather.getContext());
        map.put("s_h", pair.second);
        map.put("s_w", pair.first);

    }


    @Override
    public QueryModelCache getQueryModelCache() {
        return queryModelCache;
    }

    @Override
    public QueryModel makeSelfCountQuery(Map<String, String> data) {
        Message p = getCommonParam();


        // Unlike queued events, this single event carries the batch-level identity and device
        // fields itself, because it never passes through the cache's envelope.
        p.app_id = gather.getAppId();
        p.device_id = gather.getDeviceId();
        p.platform = "android";

        p.event_id = "self_count";
        p.type = "event";
        addDeviceInfo(p);
        p.setProperties(data);

        String appId = gather.getAppId();
        long createTime = p.time;
        String property = JSON.toJSONString(p);
        // Wraps the one message as a QueryModel whose start and end times are both the event time.
        return new QueryModel(appId, createTime, property, queryModelCache.getHeader(), p.time, p.time, 1, 1);
    }

    /**
     * 自定义配置的点击事件
     * @param pageUrl
     * @param buttonName
     * @param params
     * @return
     */
    @Override
    public EventEntity onAutoEventInfo(String pageUrl, String buttonName,Map<String,String> params) {
        Message p = getCommonParam();
        // The button name becomes the event id, so each configured button is recorded as its own
        // event.
        p.event_id = buttonName;
        p.type = "event";
        p.page_url = pageUrl;
        p.setProperties(params);
        return new EventEntity(gather.getAppId(),JSON.toJSONString(p),p.time);
    }

    @Override
    public EventEntity pageVisitInfo(boolean isFirst, String pageName, String pageUrl, String preUrl,Map<String,String> params) {
        Message p = getCommonParam();

        // The first visit is recorded as app_start and later ones as view_page; preUrl goes to
        // page_ref.
        p.event_id = isFirst ? "app_start" : "view_page";
        p.type = "event";
        p.page_name = pageName;
        p.page_url = pageUrl;
        p.page_ref = preUrl;

        p.setProperties(params);
        return new EventEntity(gather.getAppId(), JSON.toJSONString(p), p.time);
    }

    @Override
    public EventEntity recordEvent(String eventId, String event, String pageName, String pageUrl,Map<String,String> params) {
        Message p = getCommonParam();
        p.event_id = eventId;
        p.type = event;
        p.page_name = pageName;
        p.page_url = pageUrl;
        // setProperties copies the map and drops entries with an empty key or value.
        p.setProperties(params);
        return new EventEntity(gather.getAppId(),JSON.toJSONString(p),p.time);
    }
}
