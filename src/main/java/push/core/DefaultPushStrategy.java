/*
 * Delivers a push message to the listeners registered on PushClient, choosing the callback by
 * message type. When PushDispatcher starts throttling, next() names the delayed strategy to switch
 * to. The holder class creates the single instance on first access.
 */
package push.core;

import android.content.Context;
import android.util.Log;

import com.sf.db.push.PushMsgBean;

import org.json.JSONObject;

/**
 * 默认推送策略<br>
 *
 * 根据不同messageType消息类型来回调分发不同接口
 *
 */
public class DefaultPushStrategy implements PushStrategy {

    public static final class StrategyHolder {
        public static final DefaultPushStrategy instance = new DefaultPushStrategy();

        public static DefaultPushStrategy getInstance() {
            return instance;
        }
    }

    public static DefaultPushStrategy getInstance() {
        return StrategyHolder.getInstance();
    }

    public DefaultPushStrategy() {
    }

    @Override
    public PushStrategy next() {
        return DelayedPushStrategy.getInstance();
    }

    @Override
    public void dispatch(Context context, PushMsgBean bean) {
        // Message types other than the two below are dropped without any callback.
        switch (bean.getMessageType()) {
            case PushMsgBean.MSG_TYPE_PUSH_CONFIRM:
                try {
                    // Bad JSON content and an unset message listener both throw here and are only
                    // logged, while an unset alias listener below is not caught and reaches the
                    // caller.
                    JSONObject jsonObject = new JSONObject(bean.getContent());
                    PushClient.getInstance().getMessageListener().onReceive(context, jsonObject);
                } catch (Exception e) {
                    Log.e("ExamplePushLib", e.toString());
                }
                break;
            case PushMsgBean.MSG_TYPE_ALIAS_MULTI:
                PushClient.getInstance().getAliasListener().onReceive(context);
                break;
        }

    }
}
