/*
 * Callback for a list of PendingAccountListBean that carries the PendingAccountListViewModel
 * passed to its constructor.
 */
package app.wallet.model;

import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;
import com.sf.trtms.component.tocwallet.presenter.PendingAccountListViewModel;

import app.modules.component.common.util.callback.BaseCallback;

import java.util.List;

public class PendingAccountListData extends BaseCallback<List<PendingAccountListBean>> {

    /**
     * Public and final, so it is read directly and never reassigned after construction.
     */
    public final PendingAccountListViewModel viewModel;

    public PendingAccountListData(PendingAccountListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
