package com.sf.trtms.lib.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static final String TAG = "JsonUtil";

    /**
     * 解析jsonString
     *
     * @param jsonString jsonString
     * @param field      field
     * @return field
     */
    public static String optJsonString(String jsonString, String field) {
        try {
            return new JSONObject(jsonString).optString(field);
        } catch (JSONException jsonException) {
            Log.e(TAG, jsonException.toString());
        }
        // Returned only when the input is not a JSON object; a missing field yields an empty
        // string from optString instead.
        return null;
    }

    /**
     * 创建Timestamp gson实例
     *
     * @return gson实例
     */
    public static Gson createTimestampGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Both adapters are registered for Date, so dates travel as epoch milliseconds; the LONG
        // date format is only used for types the adapters do not cover.
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer())
                .setDateFormat(DateFormat.LONG);
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer())
                .setDateFormat(DateFormat.LONG);
        return gsonBuilder.create();
    }

    /**
     * 创建Date Format gson实例
     *
     * @return gson实例
     */
    public static Gson createDateFormatGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Unlike createTimestampGson, dates here are text such as "2024-01-31 08:05:00" rather
        // than millisecond numbers, so the two instances do not read each other's output.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }

    /**
     * gson fromJson
     *
     * @param gson      gson
     * @param json      json
     * @param classType 类
     * @param <T>       泛型
     * @return Bean
     */
    public static <T> T gsonFromJson(Gson gson, String json, Class<T> classType) {
        return gson.fromJson(json, classType);
    }

    /**
     * gson fromJson
     *
     * @param gson gson
     * @param json json
     * @param type type
     * @param <T>  泛型
     * @return Bean
     */
    public static <T> T gsonFromJsonType(Gson gson, String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * json 转化为 javabean
     *
     * @param json      json
     * @param classType 类
     * @param <T>       泛型
     * @return Bean
     */
    public static <T> T fromJson(String json, Class<T> classType) {
        // A new Gson is built on every call, so the per-call helpers trade speed for never sharing
        // state.
        return gsonFromJson(createTimestampGson(), json, classType);
    }

    /**
     * json 转化为 javabean
     *
     * @param json json
     * @param type 泛型类型
     * @param <T>  泛型
     * @return Bean
     */
    public static <T> T fromJsonType(String json, Type type) {
        return gsonFromJsonType(createTimestampGson(), json, type);
    }

    /**
     * gson json 转化为 javabean list
     *
     * @param gson  gson
     * @param json  json
     * @param token 泛型
     * @param <T>   泛型
     * @return bean List
     */
    public static <T> List<T> gsonFromJsonList(Gson gson, String json,
                                               TypeToken<List<T>> token) {
        List<T> result = new ArrayList<>();
        // Null or empty input gives an empty mutable list, but Gson may still return null for the
        // literal "null".
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        result = gson.fromJson(json, token.getType());
        return result;
    }

    /**
     * json 转化为 javabean list
     *
     * @param json  josn
     * @param token 泛型
     * @param <T>   泛型
     * @return bean List
     */
    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> token) {
        return gsonFromJsonList(createTimestampGson(), json, token);
    }

    /**
     * gson bean to json
     *
     * @param gson   gson
     * @param object Bean
     * @return json string
     */
    public static String gsonToJson(Gson gson, Object object) {
        return gson.toJson(object);
    }


    /**
     * javabean to json
     *
     * @param object Bean
     * @return json string
     */
    public static String toJson(Object object) {
        return gsonToJson(createTimestampGson(), object);
    }

    public static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement element, Type arg1,
                                JsonDeserializationContext arg2) throws JsonParseException {
            JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
            // Only numeric millisecond values are accepted; a date string here throws rather than
            // being parsed.
            return new Date(jsonPrimitive.getAsLong());
        }
    }

    public static class DateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            // A Date of 1 second past the epoch is written as 1000.
            return new JsonPrimitive(date.getTime());
        }
    }

}
