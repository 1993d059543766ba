/*
 * Posts the caller's params map to the deposit detail endpoint and emits the reply parsed as a
 * DepositDetailBean.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

public class DepositApi extends ApiService {

    public Flowable<DepositDetailBean> queryDepositDetail(HashMap<String, Object> params) {
        return postObject("/bill-personal/depositManageService/queryDepositDetail", params, DepositDetailBean.class);
    }
}
