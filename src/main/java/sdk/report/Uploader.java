/*
 * Contract for one upload attempt; true lets the retry loop stop.
 */
package sdk.report;

/**
 * 上传接口
 */
public interface Uploader {
    boolean upload();
}
