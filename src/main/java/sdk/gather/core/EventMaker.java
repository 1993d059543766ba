/*
 * Contract for turning tracking calls into EventEntity records, with one builder for each kind of
 * call: device, error, custom event, page visit and automatic click. The QueryModelCache that the
 * maker supplies batches these entities. Self-count data skips entities and becomes a QueryModel
 * of its own.
 */
package sdk.gather.core;

import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;

import java.util.Map;

/**
 * 事件生成器：把一次埋点变成一条入库的事件，格式（JSON 或 protobuf）由实现决定
 */
public interface EventMaker {

    /**
     * 安装或升级时的设备信息事件
     */
    EventEntity deviceInfo(boolean isUpdate);

    EventEntity errorInfo(boolean isCatch, Throwable e, String level, String pageName, String pageUrl);

    EventEntity recordEvent(String eventId, String event, String pageName, String pageUrl, Map<String, String> params);

    EventEntity pageVisitInfo(boolean isFirst, String pageName, String pageUrl, String preUrl, Map<String, String> params);

    EventEntity onAutoEventInfo(String pageUrl, String buttonName, Map<String, String> params);

    /**
     * SDK 自身统计，单独成一批上报
     */
    QueryModel makeSelfCountQuery(Map<String, String> data);

    /**
     * 与本格式配套的批次缓存
     */
    QueryModelCache getQueryModelCache();
}
