package com.sf.trtms.component.tocwallet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeFlowBean;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean;

import io.reactivex.subscribers.TestSubscriber;
import stub.walletserver.WalletServerRule;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdraw and redemption screens' calls, made through their models the way their
 * presenters make them, answered by the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawModelTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    /** The driver withdrawal as TocWalletWithdrawPresenter.submitWithdraw sends it. */
    private static HashMap<String, Object> payToBank(String password) {
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("accountId", 11L);
        params.put("amount", "100.50");
        params.put("payeeBankCode", "ICBC");
        params.put("payeeBankName", "中国工商银行");
        params.put("payeeAcctName", "李明");
        params.put("password", password);
        params.put("accountType", 1);
        params.put("bankId", 1);
        return params;
    }

    private static double balance(TocWalletWithdrawModel model) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("accountType", 1);
        params.put("userType", 0);
        return model.queryBalance(params).blockingFirst().getAvailableBalance();
    }

    @Test
    public void wrongPasswordGivesServerErrorAndRightOneLowersBalance() {
        TocWalletWithdrawModel model = new TocWalletWithdrawModel();
        double before = balance(model);

        TestSubscriber<Boolean> wrong = model.verifyPassword(payToBank("000000")).test();
        wrong.awaitDone(10, TimeUnit.SECONDS);
        wrong.assertError(e -> e instanceof SfBusinessException
                && "106".equals(((SfBusinessException) e).getErrorCode())
                && e.getMessage().startsWith("支付密码错误"));
        assertEquals(before, balance(model), 0.001);

        assertTrue(model.verifyPassword(payToBank("123456")).blockingFirst());
        assertEquals(before - 100.50, balance(model), 0.001);
    }

    @Test
    public void redemptionMovesTheDepositOutOfTheRedeemableState() {
        WalletGuaranteeFlowListModel model = new WalletGuaranteeFlowListModel();
        HashMap<String, Object> refund = new HashMap<>(4);
        refund.put("orderId", "F201");
        refund.put("password", "123456");
        refund.put("accountType", 2);

        assertTrue(model.checkGuarantee(refund).blockingFirst());

        HashMap<String, Object> page = new HashMap<>(4);
        page.put("accountId", 12L);
        page.put("businessSources", "2");
        page.put("pageNumber", 1);
        page.put("pageSize", 10);
        WalletGuaranteeFlowBean flows = model.queryGuaranteeFlows(page).blockingFirst();
        for (WalletGuaranteeListBean bean : flows.getAccountFlowWaters()) {
            if ("F201".equals(bean.id)) {
                assertFalse(bean.isAbleWithdraw());
                return;
            }
        }
        throw new AssertionError("F201 not listed");
    }
}
