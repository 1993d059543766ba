/*
 * Default page size of 10 items.
 */
package wallet.config;

public class WalletLimits {
    public static final int DEFAULT_PAGE_SIZE = 10;
}
