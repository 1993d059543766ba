/*
 * Turns wallet and deal records into Intents for their detail screens. Most builders name their
 * target activity by class string inside the package reported by ZalsaTiaContext, so a misspelled
 * class name only shows up when the intent is launched. getIntentForType maps an order type to a
 * builder through OrderTypeChecker, and openIntentByType launches its result. openDetailByType
 * does its own mapping through PayTypeChecker, and openWebPage opens WalletCommonWebActivity
 * directly.
 */
package wallet.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.walletlibrary.view.WalletCommonWebActivity;

import app.util.ActivityNavigator;
import app.util.NumberUtil;
import wallet.config.UrlUtil;
import wallet.config.WalletExtraKeys;
import wallet.paytype.OrderTypeChecker;
import wallet.paytype.PayTypeChecker;

/**
 * 钱包、详情页面的页面跳转，统一在此类中管理
 */
public class WalletNavigator {

    // 提现详情页
    public static Intent withdrawDetailIntent(String paymentOrderNumber) {
        // Uses the literal key "paymentOrderNumber" rather than a WalletExtraKeys constant, so the
        // receiving screen must use that exact string.
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.TocWalletWithdrawDetailActivity");
        intent.putExtra("paymentOrderNumber", paymentOrderNumber);
        return intent;
    }

    // 交易详情
    public static Intent tocDealDetailIntent(long dealOrderId) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocdeal.view.TocDealDetailActivity");
        // Stored as a long extra; getIntentForType supplies it after converting the order number
        // string, with 0L given as the fallback.
        intent.putExtra("deal_order_id", dealOrderId);
        return intent;
    }

    // 日付款单
    public static Intent contractDayDetailIntent(String packId) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocdeal.view.ContractDayDetailActivity");
        intent.putExtra(WalletExtraKeys.EXTRA_PACK_ID, packId);
        return intent;
    }

    // 流程说明
    public static Intent flowInstructionIntent(String packId) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocdeal.view.TocBaseFlowInstructionActivity");
        intent.putExtra(WalletExtraKeys.EXTRA_PACK_ID, packId);
        return intent;
    }

    // 月账单补差价
    public static Intent monthBillCompensationIntent(String packId,int agmtDriverFlowType) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocdeal.view.contractmonth.bill.MonthBillCompensationActivity");
        intent.putExtra(WalletExtraKeys.EXTRA_PACK_ID, packId);
        // Stored as an int extra. getIntentForType passes the order type itself, so the value is
        // 42 on that path, while openDetailByType passes its pay type, 9.
        intent.putExtra(WalletExtraKeys.EXTRA_AGMT_DRIVER_FLOW_TYPE,agmtDriverFlowType);
        return intent;
    }

    // 我的收入
    public static Intent incomeIntent() {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.IncomeActivity");
        return intent;
    }

    // 我的油卡
    public static Intent fuelCardIntent() {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.driver.ui.activity.FuelCardWebActivity");
        // The page URL is fixed when the intent is built, from UrlUtil's current base host plus
        // the my-oil-card path.
        intent.putExtra("web_view_url", UrlUtil.H5Urls.getH5Url(UrlUtil.H5Urls.OIL_MY_CARD_PAGE));
        return intent;
    }

    // 扣费详情
    public static Intent deductionDetailIntent(String orderNumber, Long itemId) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.DeductionDetailActivity");
        intent.putExtra("orderNumber", orderNumber);
        // itemId is a boxed Long, so it goes into the Serializable putExtra overload;
        // getIntentForType passes null here.
        intent.putExtra("itemId", itemId);
        return intent;
    }

    // 保证金详情
    public static Intent depositDetailIntent(String id, int businessType) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.DepositDetailActivity");
        intent.putExtra(WalletExtraKeys.EXTRA_ID, id);
        // Carries the raw order type, which is 8, 9 or 10 when reached from getIntentForType.
        intent.putExtra(WalletExtraKeys.EXTRA_BUSINESS_TYPE, businessType); // business_type
        return intent;
    }

    // 我的钱包
    public static Intent walletIntent() {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.WalletActivity");
        return intent;
    }

    // 长期挂账详情
    public static Intent accountStayEntryIntent(String deductOrderNo) {
        Intent intent = new Intent();
        intent.setClassName(ZalsaTiaContext.getInstance().getPackageName(), "com.sf.trtms.component.tocwallet.view.AccountStayEntryDetailActivity");
        intent.putExtra(WalletExtraKeys.EXTRA_DEDUCT_ORDER_NO, deductOrderNo);
        return intent;
    }

    /**
     * Tests types in a fixed order and returns the first match, or null when nothing matches. For
     * example, 41 on an unsupported platform fails isType41 and matches nothing later, so the
     * result is null. Type 9 skips the earlier checks and reaches isType8To10, which opens the
     * deposit detail with businessType 9. Types 15 and 16 match nothing.
     */
    @Nullable
    public static Intent getIntentForType(String orderNo, int openType) {
        Intent intent = null;
        if (OrderTypeChecker.isWalletType(openType)) {
            intent = WalletNavigator.tocDealDetailIntent(NumberUtil.parseLong(orderNo, 0L));
        }
        else if (OrderTypeChecker.isType19(openType)) {
            intent = WalletNavigator.contractDayDetailIntent(orderNo);
        }
        // 流程说明
        else if (OrderTypeChecker.isType41(openType)) {
            intent = WalletNavigator.flowInstructionIntent(orderNo);
        }
        // 月账单补差价
        else if (OrderTypeChecker.isType42(openType)) {
            intent = WalletNavigator.monthBillCompensationIntent(orderNo, openType);
        }
        else if (OrderTypeChecker.isType6Or7(openType)) {
            intent = WalletNavigator.withdrawDetailIntent(orderNo);
        } else if (OrderTypeChecker.isType11(openType)) {
            intent = WalletNavigator.deductionDetailIntent(orderNo, null);
        } else if (OrderTypeChecker.isType8To10(openType)) {
            intent = WalletNavigator.depositDetailIntent(orderNo, openType);
        } else if (OrderTypeChecker.isType58(openType)) {
            intent = WalletNavigator.accountStayEntryIntent(orderNo);
        }
        return intent;
    }
    /**
     * The back control is always shown; only navigation visibility is up to the caller.
     */
    public static void openWebPage(Context context, String url, String title, boolean isShowNavigation) {
        Intent intent = new Intent(context, WalletCommonWebActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_title", title);
        intent.putExtra("web_view_is_show_back", true);
        intent.putExtra("web_view_is_show_navigation", isShowNavigation);
        // A non-Activity context such as an Application or Service has no task to join, so
        // NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    /**
     * Ignores an empty order number and the string "0". Otherwise it maps pay types to screens: 1,
     * 6, 7 and 10 open the deal detail, 2 the day-contract detail, 8 the flow instruction, and 9
     * the month-bill compensation page. Other types, or any type on an unsupported platform, open
     * nothing.
     */
    public static void openDetailByType(Context context, String orderNo, int orderType) {
        if (!TextUtils.isEmpty(orderNo) && !"0".equals(orderNo)) {
            if (PayTypeChecker.isRechargeType(orderType)) {
                ActivityNavigator.startActivity(context, WalletNavigator.tocDealDetailIntent(NumberUtil.parseLong(orderNo)));
            } else if (PayTypeChecker.isWithdrawType(orderType)) {
                ActivityNavigator.startActivity(context, WalletNavigator.contractDayDetailIntent(orderNo));
            } else if (PayTypeChecker.isDepositType(orderType)) {
                // 8 保证金，打开流程说明页
                ActivityNavigator.startActivity(context, WalletNavigator.flowInstructionIntent(orderNo));
            } else if (PayTypeChecker.isDeductionType(orderType)) {
                // 9，打开月账单补差价页
                ActivityNavigator.startActivity(context, WalletNavigator.monthBillCompensationIntent(orderNo,orderType));
            }
        }
    }

    /**
     * Passes getIntentForType's result straight through, which is null for an unmatched type;
     * ActivityNavigator decides what a null intent does.
     */
    public static void openIntentByType(Context context, String orderNo, int orderType) {
        Intent intent = getIntentForType(orderNo, orderType);
        ActivityNavigator.startActivity(context, intent);
    }


}
