/*
 * Shared-preferences key under which WalletContextHolder stores the user-info JSON.
 */
package wallet.config;

public class SpKeys {

    public static final String KEY_WALLET_USER_INFO = "wallet_user_info";

}
