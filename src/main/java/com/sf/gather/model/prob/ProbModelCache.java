/*
 * Collects protobuf events into one Messages envelope and turns it into a batch QueryModel of
 * Base64 text. fit decodes each stored event and adds it to the envelope, calling closeOnce at
 * maxCount or when a close is forced. Both methods lock on the class object, so all instances
 * share one lock.
 */
package com.sf.gather.model.prob;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;

import sdk.gather.core.QueryModelCache;
import app.log.GatherLogger;

public class ProbModelCache extends QueryModelCache {

    public ProbEventMaker eventMaker;

    public ProbModelCache(String appId,ProbEventMaker maker) {
        super(appId);
        eventMaker = maker;
    }

    /**
     * Replaced by a fresh envelope on the first fit after each close, since closeOnce resets only
     * count.
     */
    public MessageOuterClass.Messages.Builder builder;

    @Override
    public QueryModel closeOnce() {
        synchronized (ProbModelCache.class){
            if(count == 0) return null;
            MessageOuterClass.Messages build = builder.build();
            String param = ProbEventMaker.encodeToStr(build);
            int count = this.count;
            this.count = 0;
            GatherLogger.debug("QueryModelCache", "build count=" + count);
            return new QueryModel(appId,createTime,param,getHeader(),fromTime,toTime,count);
        }

    }

    @Override
    public QueryModel fit(EventEntity e, boolean forceclose) {
        synchronized (ProbModelCache.class){
            if (count == 0) {
                createTime = System.currentTimeMillis();
                fromTime = e.createTime;
                // The envelope comes from the maker and is tagged as a batch before any events are
                // added.
                builder = eventMaker.getBatchParam();
                builder.setEventId("batch");
                builder.setType("batch");
            }
            try {
               MessageOuterClass.Message build = MessageOuterClass.Message.parseFrom(ProbEventMaker.decodeToBytes(e.data));
                builder.addProperties(build);
                count ++;
                toTime = e.createTime;
            } catch (InvalidProtocolBufferException e1) {
                e1.printStackTrace();
            }
            return count >= maxCount || forceclose ? closeOnce() : null;
        }
    }
}
