/*
 * Callback interface with one method that receives a FlowListBean.
 */
package app.wallet.driver;

import com.sf.trtms.component.tocwallet.bean.FlowListBean;

public interface FlowListCallback {
    void onFlowList(FlowListBean flowListBean);
}
