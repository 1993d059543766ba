/*
 * Builds a shared set of event properties (user, timestamp, channel, MAC, IMEI, device id) and
 * forwards tracking events to the SfGather client. Every track variant funnels into
 * trackEventFull. That method sends nothing unless the app is the standard app and the gather
 * client has an event maker. Only trackEventWithDefaults attaches the built parameters; the other
 * variants send the caller's map as given.
 */
package zalsatia.util;

import com.google.gson.Gson;
import com.sf.gather.SfGather;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.lib.logger.Logger;

import app.config.SpConfig;
import app.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class GatherUtil {
    public static final String TAG = "ZalsaTiaGatherUtil";

    /**
     * Each call reads fresh values, so operateTime is the moment the map is built. The IMEI entry
     * is "" when phone-state permission is missing.
     */
    public static Map<String, String> buildEventParams() {
        Map<String, String> params = new HashMap<>();

        params.put("username", SpConfig.getUserName());
        //事件发生时间；格式：yyyy-MM-dd HH:mm:ss
        params.put("operateTime", DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        //账号渠道
        params.put("channel", ZalsaTiaContext.getInstance().getWalleChannelName());
        // 当前账号登录的MAC地址
        params.put("macAddress", ProcessUtil.getMacAddress());
        //当前账号登录的IMEI
        params.put("imei", ProcessUtil.getImei(ZalsaTiaContext.getInstance().getContext()));
        //aid号
        params.put("originDeviceId", ProcessUtil.getUniqueId(ZalsaTiaContext.getInstance().getContext()));

        return params;
    }

    public static void trackEventWithDefaults(String eventId) {
        trackEventWithMap(eventId, buildEventParams());
    }

    public static void trackEventFull(String eventId, String eventName, String eventLabel, Map<String, String> properties) {
        if (SpConfig.isStandardApp() && SfGather.sharedInstance().getEventMaker() != null) {
            SfGather.sharedInstance().trackEvent(eventId, eventName, eventLabel, properties);
            // The properties are serialized with Gson only for this debug line, which is logged
            // only after an event was actually tracked.
            Logger.d(TAG, "eventId: " + eventId + ", " + new Gson().toJson(properties));
        }
    }

    public static void trackEventWithLabel(String eventId, String eventLabel, Map<String, String> properties) {
        // The label passed in is sent in the event-name position, and the label slot stays null.
        trackEventFull(eventId, eventLabel, null, properties);
    }

    public static void trackEventWithMap(String eventId, Map<String, String> properties) {
        trackEventFull(eventId, null, null, properties);
    }

}
