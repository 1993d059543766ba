/*
 * Intent extra names; WalletNavigator uses the pack id, deduct order number, id, business type and
 * flow type keys when it builds detail-screen intents.
 */
package wallet.config;

public class WalletExtraKeys {


    public static final String EXTRA_PACK_ID = "pack_id";
    public static final String EXTRA_DEDUCT_ORDER_NO = "deduct_order_no";
    public static final String EXTRA_PAY_PARAMS = "pay_params";
    public static final String EXTRA_IS_DEBUG = "isDebug";
    public static final String EXTRA_BUSINESS_TYPE = "business_type";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_AGMT_DRIVER_FLOW_TYPE = "agmtDriverFlowType";
}
