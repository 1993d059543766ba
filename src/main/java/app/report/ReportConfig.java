/*
 * Holds the report client's settings as plain public fields with defaults. Nothing here checks or
 * converts the values.
 */
package app.report;

/**
 * 上报客户端的设置：三个超时（秒）、重试次数与重试间隔（毫秒），enabled 为真时使用平台的证书校验
 */
public class ReportConfig {
    /**
     * 连接超时
     */
    public int normalInterval = 15;
    /**
     * 读超时
     */
    public int abnormalInterval = 15;
    /**
     * 写超时
     */
    public int idleInterval = 15;
    public int maxRetries = 2;
    public long timeout = 1000;
    public boolean enabled;
}
