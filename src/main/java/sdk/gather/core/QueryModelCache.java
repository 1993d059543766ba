/*
 * Batch state shared by the format-specific caches. Subclasses implement fit and closeOnce on the
 * counters kept here, and getHeader gives the appId header stored with each batch.
 */
package sdk.gather.core;

import com.alibaba.fastjson.JSON;
import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 把事件攒成一批：{@link #fit} 放入一条，满 maxCount 条或强制关闭时返回整批，
 * {@link #closeOnce} 把未满的一批取出
 */
public abstract class QueryModelCache {

    public static final int DEFAULT_MAX_COUNT = 50;

    public final String appId;
    /**
     * 当前批次已放入的条数
     */
    public int count;
    /**
     * 当前批次开始的时间
     */
    public long createTime;
    /**
     * 批次中第一条、最后一条事件的时间
     */
    public long fromTime;
    public long toTime;
    /**
     * Starts at DEFAULT_MAX_COUNT (50); setMaxCount stores any value, with no range check.
     */
    public int maxCount = DEFAULT_MAX_COUNT;

    public QueryModelCache(String appId) {
        this.appId = appId;
    }

    public abstract QueryModel fit(EventEntity e, boolean forceclose);

    public abstract QueryModel closeOnce();

    /**
     * 上报请求头（JSON 对象），随批次入库
     */
    public String getHeader() {
        // With appId "a1", the header string is {"appId":"a1"}.
        Map<String, String> header = new HashMap<>();
        header.put("appId", appId);
        return JSON.toJSONString(header);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
