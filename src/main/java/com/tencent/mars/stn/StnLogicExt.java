/*
 * Holds one process-wide ICallBack in a volatile static field that any thread may set or read. It
 * also passes the long-link address list through to StnLogic.
 */
package com.tencent.mars.stn;

/**
 * The project's extension of the long-link transport: the push layer packs the noop body and
 * unpacks each received frame itself (raw MQTT-style frames, no Mars header), and gives the
 * transport a list of long-link hosts instead of one.
 */
public class StnLogicExt {

    /** Filled by onLongLinkUnPack for one frame at the start of the received bytes. */
    public static class NetMsgXpHeader {
        /** A whole frame was decoded. */
        public boolean isSuccess;
        /** Bytes the frame takes, to be consumed from the stream. */
        public int bodyLen;
        /** What the frame is: 0 push, 1 task response, 2 identify, 6 noop response. */
        public int cmdid;
        /** The task id a response belongs to. */
        public int seq;
    }

    public interface ICallBack {
        void onLongLinkUnPack(byte[] body, NetMsgXpHeader xpHeader);

        byte[] longlinkNoopReqBody();
    }

    /**
     * volatile, so a callback set on one thread is seen by the transport's threads without
     * locking.
     */
    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callBack) {
        StnLogicExt.callBack = callBack;
    }

    public static ICallBack getCallBack() {
        return callBack;
    }

    /**
     * Sets the long-link hosts and ports; a non-null debugIP is tried first. Takes effect on the
     * next connect.
     */
    public static void setLonglinkSvrAddrList(String[] hosts, int[] ports, String debugIP) {
        // The arguments go to StnLogic unchanged.
        StnLogic.setLonglinkSvrAddrList(hosts, ports, debugIP);
    }
}
