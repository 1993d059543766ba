/*
 * Plain holder for a wallet status's label, priority and enabled flag, with a default placeholder
 * string.
 */
package app.wallet.status;

public class WalletStatus {

    public String label;
    public int priority;
    public boolean enabled;
    public String placeholder = "- -";

    public WalletStatus() {

    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(int status) {
        // Only status code 0 enables; any other code disables.
        enabled = status == 0;
    }

    /**
     * This constructor leaves enabled false until setEnabled is called.
     */
    public WalletStatus(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }
}
