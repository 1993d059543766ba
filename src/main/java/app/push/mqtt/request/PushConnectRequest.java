/*
 * Performs the connect and key exchange for the push channel. The message carries the channel id,
 * app id, device type 1, an ECDH public key made once in the constructor, and validateKey from any
 * earlier exchange. On return code 0, verifyServerKey either reuses the stored AES key when the
 * server sends no public key, or checks the server key's signature against a certificate asset
 * named by certificateId. In the second case it derives the AES key and encrypts CHECK_TEXT into
 * validateKey for the next connect. The result sets the static connected flag and is reported to
 * the callback.
 */
package app.push.mqtt.request;

import app.tcp.push.context.AppContext;
import com.sf.network.security.AESCryption;
import com.sf.network.security.dependence.KeyAgreement;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnect;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;
import tcp.error.TcpConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class PushConnectRequest extends Task<MqttPushConnect, MqttPushConnectAck> {

    public static final String TAG = "MqttPushConnRequest";

    public final byte deviceType = 1;// 设备类型(安卓类型 1 )

    public final String publicKey;

    /**
     * If key generation throws, publicKey stays null, and every connect message carries null as
     * its public key.
     */
    public PushConnectRequest() {
        publicKey = generateEcdhPublicKey();
    }

    public static PushConnectRequest getInstance() {
        return instance;
    }

    public static PushConnectRequest instance = new PushConnectRequest();

    public interface ConnectCallback {
        void onSuccess();

        void onFailure(int errorType, String msg);
    }

    public int appId;

    public ConnectCallback callback;

    public String channelId;

    public int getAppId() {
        return appId;
    }

    public ConnectCallback getCallback() {
        return callback;
    }

    /**
     * Static, so the flag is shared by all instances, not just the singleton. logout only clears
     * it and sends nothing.
     */
    public static boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void logout() {
        connected = false;
        SfLog.d(TAG, "logout now !  channelId:%s, appId:%s", channelId, appId);
    }

    @Override
    public MqttPushConnect onPreEncode() {
        MqttPushConnect message = new MqttPushConnect();
        message.setChannelId(channelId);
        message.setAppId(appId);
        message.setDeviceType(deviceType);
        message.setPublicKey(publicKey);
        // Null on the first connect. After a verified exchange it holds CHECK_TEXT encrypted with
        // the current AES key.
        message.setValidateKeyMsg(validateKey);
        setPriority(0);
        setRetryCount(0);
        SfLog.d(TAG, "交换秘钥：channelId:%s, appId:%s", channelId, appId);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushConnectAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // No ack is reported as error type -1 with "time out", and connected keeps its previous
        // value in that case.
        if (responseMessage == null) {
            SfLog.d(TAG, "交换秘钥 失败 channelId:%s, appId:%s", channelId, appId);
            if (callback != null) {
                callback.onFailure(-1, "time out");
            }
            return;
        }
        int returnCode = responseMessage.getReturnCode();
        String json = "";
        // responseMessage is non-null here, so only the return code and verification decide.
        // Example: code 0 with a failed signature check calls onFailure(0, ...), and code 5 calls
        // onFailure(5, ...) with the message from TcpConstants.
        if (responseMessage != null && returnCode == 0) {
            json = responseMessage.getResultJson();
            connected = verifyServerKey(json);
        } else {
            connected = false;
        }
        if (connected) {
            SfLog.d(TAG, "交换秘钥 成功 channelId:%s, appId:%s", channelId, appId);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            SfLog.d(TAG, "交换秘钥 失败 channelId:%s, appId:%s", channelId, appId);
            if (callback != null) {
                callback.onFailure(returnCode, TcpConstants.getErrorMessage(returnCode, null));
            }
        }
        SfLog.i(TAG, "isConnAckSuccess returnCode:%s,json:%s isLogoned:%s", returnCode, json, connected);
    }

    private boolean verifyServerKey(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // serverPublickKey为空,表示发过密钥了,直接使用上次的密钥
            if (jsonObject.isNull("serverPublicKey") && aesKey != null) {
                SfLog.d(TAG, "重用 key");
                return true;
            }
            String ceId = jsonObject.optString("certificateId");//证书ID
            String channelId = jsonObject.optString("channelId");
            String serverPublicKey = jsonObject.optString("serverPublicKey");//服务端publicKey
            String signature = jsonObject.optString("signature");//服务端对serverPublicKey进行签名的结果
            String state = jsonObject.optString("state");
            // Set from "state" only on this path: true for "1" and false for anything else,
            // including a missing field. The reuse path above leaves it unchanged.
            pushState = "1".equals(state);
            // Opens the asset named certificateId plus ".crt", so certificateId "7" opens "7.crt".
            // A missing asset throws, and the method returns false.
            String cert = KeyAgreement.readInputStreamToString(AppContext.getContext().getResources().getAssets().open(ceId + ".crt"));
            boolean checkSuccess = KeyAgreement.getInstance().checkServerDHPublicKeySignature(serverPublicKey, signature, cert);
            SfLog.d(TAG, "检查签名的结果 checkSuccess=%s", checkSuccess);
            if (checkSuccess) {
                // aesKey, cryption and validateKey are replaced in sequence, so decrypt and the
                // next connect message use the key from this exchange.
                aesKey = KeyAgreement.getInstance().getAESPasswordAndSalt(serverPublicKey);
                cryption = new AESCryption(aesKey);
                validateKey = cryption.encrypt(CHECK_TEXT);
                SfLog.d(TAG, "连接%s成功,推送状态:%s", channelId, state);
                return true;
            } else {
                SfLog.d(TAG, "证书不合法");
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse, asset or crypto exception ends here as false, which onTaskEnd reports as a
        // failed connect.
        return false;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String certificate = "MIID9jCCAt6gAwIBAgIBATANBgkqhkiG9w0BAQUFADCBiTELMAkGA1UEBhMCY24xEjAQBgNVBAgMCWd1YW5nZG9uZzERMA8GA1UEBwwIc2hlbnpoZW4xDDAKBgNVBAoMA2NvbTELMAkGA1UECwwCc2YxEjAQBgNVBAMMCWxvY2FsaG9zdDEkMCIGCSqGSIb3DQEJARYVeXVwZWkyQHNmLWV4cHJlc3MuY29tMB4XDTE1MTIwNzA2NDg0OFoXDTI1MTIwNDA2NDg0OFowdjELMAkGA1UEBhMCY24xEjAQBgNVBAgMCWd1YW5nZG9uZzEMMAoGA1UECgwDY29tMQswCQYDVQQLDAJzZjESMBAGA1UEAwwJcHVzaC10ZXN0MSQwIgYJKoZIhvcNAQkBFhV5dXBlaTJAc2YtZXhwcmVzcy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDwfJrDM2mDuCmhqrZtPtZXdPhCcgV8m5x7NR2hzo+QZmUj1+vgPHhdH1GeXO6/trcscIniCqg72phL+dcAMpZWnBmCx5jWwsbwwzeoAMwbCQ2MwEWr+uTz7XsLTIwVLQDARdV4PVr5qU084erWBDAhfhFtWDVAfV6rrIQmbCODK7Lz1/1DNUMXLaeU+i9RNu82cK65UAdSuICVFDAj8W3noxYOFAKdmRmX2zwlvaT8GjM+z/H3etGho4r2FQwjTKrzDSN0UwZ71a3O2JOpmLWMFdaJzm8A0uecpAAAI5QEFNo2ACnJLZ4zeFVGFQrLVKifQUdjEhgNiJGaZuDG47anAgMBAAGjezB5MAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENlcnRpZmljYXRlMB0GA1UdDgQWBBRlEHY3PgsY/YnS4uDDvXrklD15xTAfBgNVHSMEGDAWgBRDnM/ybFCUXIrHyFEGw6piydW8kDANBgkqhkiG9w0BAQUFAAOCAQEAChOGok0H0LNQRhULQvXJCK/d/ciIUhx+6ur0TtV1PIW1XiE/mgu2Yifha5pb9DNfSGJ7kBJWfaYNOFN5ATFj33NZeA0yXkAJDAP5fJ8+xH92X5fotUkD1hVm7vuBzlobbOezqj/x+iOcGufs3j6jyZUxjAokZwC5i2lS9kdZWrss1m/lKeF9NjhgRLwGmnLXOUkp62L0YIrwmUcR3E1+fOdoMYnetH/QNixn9S2d/xyXQd7QtSqUc7xcsMIdqJxljVNoRRHg1ycHWr5RsrDMtJWUK/UXcO6q+OgwD2xcMCGqCeNBTt0hGHd9xLX2hke7ZJCAiAYYl/QoZdAPD5fzgw==";

    //region 安全相关
    public String validateKey;

    public String aesKey;

    /**
     * Returns null when decryption throws. Before any verified exchange cryption is null, and the
     * resulting exception also yields null.
     */
    public String decrypt(String text) {
        try {
            return cryption.decrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Known plaintext that is encrypted with the negotiated key to produce validateKey.
     */
    public final static String CHECK_TEXT = "SF";

    public AESCryption cryption;

    private String generateEcdhPublicKey() {
        String dhPublic = null;
        try {
            KeyAgreement keyAgreement = KeyAgreement.getInstance();
            dhPublic = keyAgreement.getECDHPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dhPublic;
    }
    //endregion

    //region 推送相关
    public boolean pushState;

    public boolean isPushState() {
        return pushState;
    }

    public void setPushState(boolean pushState) {
        this.pushState = pushState;
    }
    //endregion
}
