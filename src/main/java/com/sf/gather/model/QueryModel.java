/*
 * Carries one batch of reported events between storage and upload: app id, creation time, the
 * request body and header as text, the time span the events cover, their count and a batch type.
 * The constructors fill every field except id, which therefore stays 0 until it is set after
 * storing.
 */
package com.sf.gather.model;

/**
 * 一批待上报的事件（入库、上报的单位）
 */
public class QueryModel {
    /**
     * 普通批次
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * SDK 自身统计
     */
    public static final int TYPE_SELF_COUNT = 1;

    /**
     * 库中的 id，入库前为 0
     */
    public long id;
    public String appId;
    public long createTime;
    /**
     * 请求体：JSON 文本或 protobuf 的 Base64
     */
    public String body;
    /**
     * 请求头（JSON 对象）
     */
    public String header;
    public long fromTime;
    public long toTime;
    /**
     * 批次中的事件条数
     */
    public int count;
    public int type;

    public QueryModel(String appId, long createTime, String body, String header, long fromTime, long toTime,
                      int count) {
        // Batches built without a type are TYPE_NORMAL.
        this(appId, createTime, body, header, fromTime, toTime, count, TYPE_NORMAL);
    }

    public QueryModel(String appId, long createTime, String body, String header, long fromTime, long toTime,
                      int count, int type) {
        this.appId = appId;
        this.createTime = createTime;
        this.body = body;
        this.header = header;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.count = count;
        this.type = type;
    }
}
