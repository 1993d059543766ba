/*
 * Has a single no-argument method, so a dialog can take it as a lambda.
 */
package app.core.wallet.password;

/**
 * Tapped "forgot password" on the password dialogs; the listener opens the reset page.
 */
public interface ForgetPasswordListener {
    void onForgetPassword();
}
