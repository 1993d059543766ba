package com.gardaro.sdk.united;

/**
 * 统一支付回调定义
 */
public interface ISFPayUnited {

    /** 过程状态：正在向统一支付下单 */
    int PROCESS_ORDERING = 1;
    /** 过程状态：下单失败，支付中止 */
    int PROCESS_ORDER_FAIL = 2;
    /** 过程状态：下单成功，正在调起支付渠道 */
    int PROCESS_CALL_CHANNEL = 3;
    /** 过程状态：调起支付渠道失败，支付中止 */
    int PROCESS_CHANNEL_FAIL = 4;

    /**
     * 支付结果监听，回调都在主线程
     */
    interface OnGardaRoUnitedPayResultListener {
        /**
         * 支付结果，status 0 为成功
         */
        void onPayResult(GardaRoUnitedResp gardaRoUnitedResp);

        /**
         * 支付过程中的状态变化
         */
        void onPayProcess(int processStatus);
    }
}
