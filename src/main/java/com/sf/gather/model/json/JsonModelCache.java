/*
 * Accumulates JSON events into one array string and turns it into a batch QueryModel. fit appends
 * each event's JSON under a lock on propBuilder and calls closeOnce once the count reaches
 * maxCount or a close is forced. closeOnce finishes the array, resets the buffer and embeds the
 * array in the batch JSON.
 */
package com.sf.gather.model.json;

import com.alibaba.fastjson.JSON;
import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;

import sdk.gather.core.QueryModelCache;
import app.log.GatherLogger;

import java.util.Map;

public class JsonModelCache extends QueryModelCache {

    public JsonEventMaker eventMaker;

    /**
     * Capacity above which the builder is shrunk after a batch, so one large batch does not keep
     * its memory.
     */
    public final static int BUFFER = 2048;

    public StringBuilder propBuilder = new StringBuilder();

    public JsonModelCache(String appId, JsonEventMaker maker) {
        super(appId);
        eventMaker = maker;
    }


    @Override
    public QueryModel closeOnce() {
        synchronized (propBuilder){
            if (count == 0) {
                return null;
            }
            // Closes the array opened in fit: events a and b build "[a" then ",b", and this makes
            // "[a,b]".
            propBuilder.append(']');
            String props = propBuilder.toString();
            int count = this.count;
                this.count = 0;
                propBuilder.setLength(0);

            if(propBuilder.capacity() > BUFFER) propBuilder.trimToSize();

            Map<String, Object> map = eventMaker.getBatchParam();

            map.put("event_id", "batch");
            map.put("type", "batch");
            map.put("properties", "%prop%");

            // The placeholder is serialized as a string and then swapped for the raw array, so the
            // already encoded events are not escaped a second time.
            String property = JSON.toJSONString(map);

            // 用已拼好的事件数组替换占位符
            property = property.replace("\"%prop%\"", props);

            GatherLogger.debug("QueryModelCache", "build count=" + count);

            return new QueryModel(appId,createTime, property, getHeader(), fromTime, toTime, count);
        }

    }
    @Override
    public QueryModel fit(EventEntity e, boolean forceclose) {
        synchronized (propBuilder){
            if (count == 0) {
                createTime = System.currentTimeMillis();
                fromTime = e.createTime;
            // The first event opens the array and fixes createTime and fromTime for the batch.
            propBuilder.append('[');
            }else{
                propBuilder.append(',');
            }

            propBuilder.append(e.data);

            count++;

            toTime = e.createTime;

            return count >= maxCount || forceclose ? closeOnce() : null;
        }
    }
}
