/*
 * Caches the wallet user's info in memory, backed by a JSON string in shared preferences.
 * getUserInfo loads and parses the stored JSON on first use, and saveUserInfo writes new JSON and
 * then re-parses it. Both paths go through parseUserInfo, which also sets the "billUserType"
 * request header, so requests carry the current user type.
 */
package wallet.config;

import android.text.TextUtils;

import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.util.JsonUtil;
import com.sf.walletlibrary.bean.WalletUserInfoBean;

import app.net.SfRequestManager;

import d.j.i.c.j.util.SharedPreferenceUtil;

public class WalletContextHolder {
    public static final String TAG = "WalletGlobalContext";

    public static final WalletContextHolder INSTANCE = new WalletContextHolder();

    public WalletUserInfoBean userInfo;

    public static WalletContextHolder getInstance() {
        return INSTANCE;
    }

    private WalletUserInfoBean parseUserInfo(String sp) {
        WalletUserInfoBean userInfoBean;
        // Empty or missing JSON yields a default bean rather than null, so the header below still
        // gets a value.
        if (TextUtils.isEmpty(sp)) {
            userInfoBean = new WalletUserInfoBean();
        } else {
            userInfoBean = JsonUtil.fromJson(sp, WalletUserInfoBean.class);
        }

        SfRequestManager.getInstance().addHeader("billUserType", String.valueOf(userInfoBean.getUserType()));
        return userInfoBean;
    }

    public WalletUserInfoBean getUserInfo() {
        if (userInfo == null) {
            String sp = SharedPreferenceUtil.get(SpKeys.KEY_WALLET_USER_INFO, "");
            userInfo = parseUserInfo(sp);
        }
        return userInfo;
    }

    public void saveUserInfo(String sp) {
        Logger.i(TAG, sp);

        SharedPreferenceUtil.put(SpKeys.KEY_WALLET_USER_INFO, sp);
        userInfo = parseUserInfo(sp);
    }

}
