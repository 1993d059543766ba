/*
 * Operations a push client offers: start or stop push, bind an alias or tags, confirm a delivered
 * message and release resources, with results handed to a PushErrorCallback.
 */
package app.tcp.push;

import app.push.connection.PushErrorCallback;

public interface PushController {

    void stopPush(PushErrorCallback callback);

    void startPush(PushErrorCallback callback);

    void bindAlias(String alias, PushErrorCallback callback);
    
    void bindTags(String tag, PushErrorCallback callback);

    void onDestroy();

    void confirmMessage(Long messageId);

}
