/*
 * Plain field holder that fastjson serializes as one event; field names become the JSON keys, and
 * fields left null are omitted under fastjson's default settings.
 */
package com.sf.gather.model.json;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Message {

    public String app_id = null;
    public String app_key = null;
    public String platform = null;
    public String uid = null;

    public String sec_uid = null;
    public String login_type = null;

    public String device_id = null;
    public long time = 0;
    public String event_id = null;
    public String type = null;
    public String page_url = null;
    public String page_name = null;
    public String page_ref = null;
    public String app_v = null;
    public String sdk = null;
    public String sdk_v = null;
    public String manu = null;
    public String model = null;
    public String os = null;
    public String os_v = null;
    /**
     * Boxed so an unset screen size stays null and is left out of the JSON.
     */
    public Integer s_h = null;
    public Integer s_w = null;
    public String carrier = null;
    public String net_type = null;
    public Double longitude = null;
    public Double latitude = null;

    public Map<String, String> properties = null;

    public String error_log = null;
    public String error_level = null;

    public Map<String, String> getProperties() {
        return properties;
    }


    /**
     * Stores a filtered copy that drops entries with a null or empty key or value, so {a=1, b=""}
     * keeps only a. Null input clears properties, while an empty map gives an empty map.
     */
    public void setProperties(Map<String, String> properties) {
        if (properties != null) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            this.properties = map;
        }else{
            this.properties = null;
        }

    }
}
