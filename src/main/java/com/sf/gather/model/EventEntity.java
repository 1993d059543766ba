/*
 * Carries one serialized event between the event makers and the batching caches: the app id, the
 * encoded payload in data (JSON text or Base64 protobuf, depending on the maker) and its creation
 * time in milliseconds.
 */
package com.sf.gather.model;

/**
 * 入库的事件实体
 */
public class EventEntity {
    public EventEntity(long id, String appId, String data, long createTime) {
        this.id = id;
        this.appId = appId;
        this.data = data;
        this.createTime = createTime;
    }

    /**
     * Leaves id at 0, as every maker here does when building a new event.
     */
    public EventEntity(String appId, String data, long createTime) {
        this.appId = appId;
        this.data = data;
        this.createTime = createTime;
    }

    public long id;
    public String appId;
    public String data;
    /**
     * 事件创建时间
     */
    public long createTime;

    @Override
    public String toString() {
        return "EventEntity{" +
                "id=" + id +
                ", appId='" + appId + '\'' +
                ", data='" + data + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
