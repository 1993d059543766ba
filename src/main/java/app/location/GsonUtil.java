/*
 * Gives JSON helpers built on Gson. The shared GSON instance has an adapter for HashMap<String,
 * Object> that stores top-level numbers as Integer when they parse as an int, instead of Gson's
 * default Double. fromJsonToMap instead uses a plain Gson and returns null on malformed input.
 */
package app.location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sf.trtms.lib.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GsonUtil {
    public static final String TAG = "GsonUtil";
    /**
     * The adapter requires a JSON object at the top level, because getAsJsonObject throws
     * otherwise. Nested objects and arrays are stored as raw JsonElement values, not as maps.
     */
    public static Gson GSON = new GsonBuilder().registerTypeAdapter(
            new TypeToken<HashMap<String, Object>>() {
            }.getType(),
            (JsonDeserializer<HashMap<String, Object>>) (json, typeOfT, context) -> {
                HashMap<String, Object> hashMap = new HashMap<>();
                JsonObject jsonAsJsonObject = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = jsonAsJsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    Object v = entry.getValue();
                    if (v instanceof JsonPrimitive) {
                        JsonPrimitive vJsonPrimitive = (JsonPrimitive) v;
                        // For example, 7 is stored as Integer 7. Values such as 7.5 or 3000000000
                        // fail parseInt and are stored as the Number from getAsNumber.
                        if (vJsonPrimitive.isNumber()) {
                            //如果是数字的话，
                            try {
                                //能按int解析则存为int，否则存为Number
                                Integer.parseInt(((JsonPrimitive) v).getAsString());
                                hashMap.put(entry.getKey(), ((JsonPrimitive) v).getAsInt());
                            } catch (Exception e) {
                                hashMap.put(entry.getKey(), vJsonPrimitive.getAsNumber());
                            }
                        } else if (vJsonPrimitive.isString()) {
                            hashMap.put(entry.getKey(), vJsonPrimitive.getAsString());
                        } else if (vJsonPrimitive.isBoolean()) {
                            hashMap.put(entry.getKey(), vJsonPrimitive.getAsBoolean());
                        } else {
                            hashMap.put(entry.getKey(), v);
                        }
                    } else {
                        hashMap.put(entry.getKey(), v);
                    }
                }
                return hashMap;
            })
            .create();

    /**
     * Pass this to GSON.fromJson so that the registered HashMap adapter is chosen; it matches the
     * registered type.
     */
    public static Type HASH_MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();


    /**
     * Uses a fresh default Gson rather than GSON, so numbers come back as Double; a syntax error
     * is logged and yields null.
     */
    public static Map<String, Object> fromJsonToMap(String json) {

        Map<String, Object> map = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            map = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, e);
        }
        return map;
    }
}
