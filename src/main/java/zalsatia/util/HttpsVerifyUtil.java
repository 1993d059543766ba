/*
 * Fetches the HTTPS public keys from the server and persists them together with the new-gateway
 * flag. It then installs the keys into SslConfigHolder and rebuilds the shared HTTP client.
 * fetchSecretKey first sets the client to buildConfig(true) before sending the request.
 * applyKeyList later installs buildConfig(false) once keys exist. refreshSecretKey clears the
 * stored keys before fetching again, while fetchKeyIfNeeded prefers stored keys over a network
 * fetch.
 */
package zalsatia.util;

import android.annotation.SuppressLint;

import com.sf.tbp.lib.zalsatia.bean.HttpsKeyResult;
import com.sf.trtms.lib.logger.Logger;

import app.config.SpConfig;
import app.net.RequestConfigProvider;
import app.net.SfRequestManager;
import app.tls.SslConfigHolder;
import app.util.ArrayUtil;
import app.util.RxUtil;

import app.http.HttpConfig;
import app.http.HttpClientHolder;
import app.client.ClientSwitches;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HttpsVerifyUtil {
    public static final String TAG = "SlHttpsVerifyUtil";

    public static final int MAX_RETRY = 10;

    @SuppressLint("CheckResult")
    public static void fetchSecretKey() {
        //设置默认配置
        HttpClientHolder.getInstance().setConfig(RequestConfigProvider.getInstance().buildConfig(true));

        SfRequestManager.getInstance().request("/resource/appConfig/secretKey", new HashMap<>(0), HttpsKeyResult.class)
                .compose(RxUtil.observableTransformer())
                .subscribe(httpsKeyResult -> {

                    // A missing or empty keyList yields an empty list. That empty list is still
                    // saved, overwriting earlier stored keys.
                    ArrayList<String> keys = new ArrayList<>();
                    if (httpsKeyResult.keyList != null && !httpsKeyResult.keyList.isEmpty()) {
                        for (HttpsKeyResult.Key key : httpsKeyResult.keyList) {
                            keys.add(key.key);
                        }
                    }

                    SpConfig.saveHttpsKeys(keys);
                    SpConfig.saveNewGateway(httpsKeyResult.isNewGateway());
                    // Keys are applied only when the list is non-empty, so a response without keys
                    // leaves the live client on the default configuration set above.
                    if (!ArrayUtil.isListEmpty(keys)) {
                        applyKeyList(keys);
                    }
                }, throwable -> {
                    // Failures are only logged; the stored keys and gateway flag keep their
                    // previous values.
                    Logger.e(TAG, throwable);
                });

    }

    public static void refreshSecretKey() {
        // Null is saved first; a successful response then stores the freshly fetched list.
        SpConfig.saveHttpsKeys(null);
        fetchSecretKey();
    }

    @Deprecated
    public static void fetchKeyIfNeeded() {
        // This acts only when the holder has no keys loaded. Stored keys are applied directly, and
        // the network is used only when storage is empty too.
        if (SslConfigHolder.getInstance().getKeys().isEmpty()) {
            List<String> localKeys = SpConfig.getHttpsKeys();

            if (localKeys.isEmpty()) {
                fetchSecretKey();
            } else {
                applyKeyList(localKeys);
            }
        }
    }

    /**
     * The keys go into the holder before the config is rebuilt. The switches passed on are read
     * from that same rebuilt config, so the client and the switches stay consistent.
     */
    public static void applyKeyList(List<String> localKeys) {
        //保存公钥
        SslConfigHolder.getInstance().setKeys(localKeys);

        // 重设httpsClient
        HttpConfig config = RequestConfigProvider.getInstance().buildConfig(false);
        HttpClientHolder.getInstance().setConfig(config);

        //传递开关
        ClientSwitches.apply(config.httpsSwitch, config.pinningSwitch, config.gatewaySwitch);
    }

}
