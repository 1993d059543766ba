/*
 * Confirms received push messages. Subclasses supply the ids, which onPreEncode joins with commas
 * into one confirm message sent at priority 5 with no retries. When the return code is 0, the
 * ack's result JSON is read as an array of "id:status" strings. Each pair is passed to
 * ConfirmLogic.updateSuccess.
 */
package app.push.mqtt.request;

import com.sf.db.ConfirmLogic;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirm;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirmAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 确认消息收到
 */
public abstract class PushConfirmRequest extends Task<MqttPushConfirm, MqttPushConfirmAck> {

    public static final String TAG = "MqttPushConfirmRequest";

    public static void log(String tag, String format, Object... args) {
        SfLog.d(tag, format, args);
    }


    /**
     * Called on every encoding, and must not return null, because its length is read directly when
     * joining.
     */
    public abstract String[] getMessageIds();


    /**
     * For {"1","2","3"} this yields "1,2,3", and an empty array gives an empty string.
     */
    private String joinMessageIds(String[] messageIds) {
        StringBuffer buffer = new StringBuffer();
        int length = messageIds.length;
        for (int i = 0; i < length; i++) {
            buffer.append(messageIds[i]);
            if (i != length - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * 处理确认Ack结果
     */
    private void handleConfirmResult(String json) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSON that does not parse, or an empty array, updates nothing. Example: ["101:2"] logs
        // the pair and records message 101 with status 2.
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int index = 0; index < jsonArray.length(); index++) {
                    String msgStatus = jsonArray.get(index).toString();
                    String[] msgSplit = msgStatus.split(":");
                    log(TAG, "confirm success messsage=%s  status=%s", msgSplit[0], msgSplit[1]);
                    // An entry without ":" or with non-numeric parts throws an unchecked exception
                    // that the JSONException catch does not handle, so it escapes onTaskEnd.
                    // Entries before it have already been recorded.
                    long msgId = Long.parseLong(msgSplit[0]);
                    int status = Integer.parseInt(msgSplit[1]);
                    ConfirmLogic.INSTANCE.updateSuccess(msgId, status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public MqttPushConfirm onPreEncode() {
        MqttPushConfirm message = new MqttPushConfirm();
        String[] messageIds = getMessageIds();
        String messageString = joinMessageIds(messageIds);
        message.setMessageIds(messageString);
        setPriority(5);
        setRetryCount(0);
        log(TAG, "confirm confirmPackMessageId:%s,msg=%s", message.getMessageId(), messageString);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushConfirmAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        if (responseMessage != null && responseMessage.getReturnCode() == 0) {
            String resultJson = responseMessage.getResultJson();
            handleConfirmResult(resultJson);
        } else {
            log(TAG, "confirm fail!");
        }
    }
}
