/*
 * Reflection and org.json helpers. toJson walks an object's declared fields and gets each value
 * through getFieldValue, which builds the getter name with getterName and checks it with hasMethod
 * before calling it. The results go into one JSONObject. jsonToMap and mapToJson convert between a
 * flat JSON object and a map of strings.
 */
package device.info;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * Writes every declared field of the object's own class, not inherited ones, under its field
     * name. Values come from the matching getter; any field whose lookup throws is silently
     * skipped. A null value removes the key from the JSONObject, so that field is left out.
     */
    public static String toJson(Object obj) {

        JSONObject jsObject = new JSONObject();
        Class cls = obj.getClass();
        // getDeclaredFields also returns private and static fields, so a static field with a
        // matching getter is written too. A null obj throws NullPointerException here, outside the
        // try.
        Field[] fields = cls.getDeclaredFields();
        for (Field f : fields) {
            try {
                Object value = getFieldValue(obj, f);
                jsObject.put(f.getName(), value);
            } catch (Exception e) {
            }
        }
        return jsObject.toString();
    }

    public static boolean hasMethod(Method[] methodList, String methodName) {
        for (Method method : methodList) {
            // Matches by name only, so a getter that takes parameters also counts; getMethod then
            // finds no such method and throws, and toJson drops that field.
            if (methodName.equals(method.getName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns null when the class declares no getX method for the field. The getter must be
     * public, because getMethod is used to call it.
     */
    public static Object getFieldValue(Object obj, Field f) throws Exception {
        Class cls = obj.getClass();
        String fieldName = f.getName();
        String type = f.getType().getSimpleName();
        Method[] methodList = cls.getDeclaredMethods();

        Object value = null;
        String getterMethodName = getterName(fieldName);
        if (hasMethod(methodList, getterMethodName)) {
            Method method = null;
            method = cls.getMethod(getterMethodName);
            value = method.invoke(obj);
            if (value == null) {
                return null;
            }
        }
        return value;
    }


    /**
     * Capitalizes only the first letter: "imei" gives "getImei". Returns null for a null or empty
     * name.
     */
    public static String getterName(String propertyName) {
        if (propertyName == null || "".equals(propertyName))
            return null;
        // Example: "isOK" gives "getIsOK", and the one-letter "x" gives "getX".
        return "get" + propertyName.substring(0, 1).toUpperCase()
                + propertyName.substring(1);
    }

    /**
     * Returns null for empty input or malformed JSON. Nested values are flattened to their
     * toString form.
     */
    public static Map<String, String> jsonToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Map<String, String> map = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            // Created only after parsing succeeds; its key order follows HashMap, not the JSON
            // text.
            map = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next();
                // A JSON null comes back as JSONObject.NULL, whose toString is "null", so such a
                // key maps to the string "null".
                String value = jsonObject.get(key).toString();
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }


    public static String mapToJson(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        // Each entry becomes a member of one flat object.
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


}
