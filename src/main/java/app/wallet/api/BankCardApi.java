/*
 * Groups the bank card POST calls: two check steps, two saves and a user info lookup. Each passes
 * a path, a params map and the class that ApiService.postObject parses the response into.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.CUserInfoBean;
import com.sf.trtms.component.tocwallet.bean.CheckBankBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

public class BankCardApi extends ApiService {

    public Flowable<Boolean> saveExistsBankInfo(HashMap<String, Object> params) {
        return postObject("/bill-personal/userBankInfoService/saveExistsUserBankInfo", params, Boolean.class);
    }

    public Flowable<Boolean> saveBankInfo(HashMap<String, Object> params) {
        return postObject("/bill-personal/userBankInfoService/saveUserBankInfo", params, Boolean.class);
    }

    public Flowable<Boolean> checkStepTwoBankInfo(HashMap<String, Object> params) {
        return postObject("/bill-personal/userBankInfoService/checkStepTwoUserBankInfo", params, Boolean.class);
    }

    /**
     * Only step one returns a bean, CheckBankBean; the other three bank calls here yield a
     * Boolean.
     */
    public Flowable<CheckBankBean> checkStepOneBankInfo(HashMap<String, Object> params) {
        return postObject("/bill-personal/userBankInfoService/checkStepOneUserBankInfo", params, CheckBankBean.class);
    }

    public Flowable<CUserInfoBean> queryUserInfo() {
        // Sent empty, since this lookup takes no input.
        HashMap<String, Object> params = new HashMap<>();
        return postObject("/bill-personal/sysUserInfoService/queryUserInfo", params, CUserInfoBean.class);
    }
}
