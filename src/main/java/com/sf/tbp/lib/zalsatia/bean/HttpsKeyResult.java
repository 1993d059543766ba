/*
 * Holds the HTTPS key list, a flag and a gateway switch string read from a JSON response;
 * isNewGateway turns the switch into a yes-or-no answer.
 */
package com.sf.tbp.lib.zalsatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HttpsKeyResult extends BaseBean {

    public int flag;

    public List<Key> keyList;

    /**
     * The JSON name "switch" is a Java keyword, so Gson maps it onto this field.
     */
    @SerializedName("switch")
    public String mSwitch;

    public static class Key implements Serializable {
        public String key;
    }

    public final String SWITCH_KEY = "android";

    /**
     * A null switch counts as the new gateway; otherwise "android" in any case means not, so
     * "iOS,Android" gives false and "ios" gives true.
     */
    public boolean isNewGateway() {
        if(mSwitch == null){
            return true;
        }
        return !mSwitch.toLowerCase().contains(SWITCH_KEY);
    }
}
