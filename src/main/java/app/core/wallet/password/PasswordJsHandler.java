/*
 * Registers a web page handler that encrypts the password the page typed and answers through a JS
 * callback. The handler map is keyed by action name, so registering twice replaces the earlier
 * handler.
 */
package app.core.wallet.password;

import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.sf.trtms.lib.util.EncryptUtil;
import com.sf.trtms.lib.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JS handlers the password pages share: getPayPwd takes the typed password ("passWord"),
 * encrypts it for the server and hands it back to the page through payPwdResult as "payPwd".
 */
public class PasswordJsHandler {

    public static final String GET_PAY_PWD_ACTION = "getPayPwd";

    public static void register(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers, BaseWebFragment fragment) {
        // The lambda keeps a reference to the fragment, so its answer always goes to the page that
        // registered it.
        webHandlers.put(GET_PAY_PWD_ACTION, json -> {
            String pwd = EncryptUtil.encryptForServer(JsonUtil.optJsonString(json, "passWord"));
            JSONObject returnData = new JSONObject();
            // If the put fails, the stack trace is printed and the page still gets a JSON object,
            // only without payPwd.
            try {
                returnData.put("payPwd", pwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page receives the result as one JSON string argument.
            fragment.callJsFunctionWithArg("payPwdResult", returnData.toString());
        });
    }
}
