/*
 * Push operations: alias and tag binding, start and stop, message acknowledgement, reconnect,
 * keep-alive and a started query.
 */
package app.push.connection;

/**
 * @ClassName PushService
 * @Desc push service
 */
public interface PushService {
    void bindAlias(String key);

    void startPush();

    void stopPush();

    void confirmMsg(long id);

    void bindTags(String key);

    boolean isStart();

    void reConn(String socketId);

    void setKeepAlive(boolean keepLiveWithScreenOff);

}
