/*
 * Has a single no-argument method, so a caller can pass a lambda.
 */
package app.common.widget.base.view.select.callback;

/**
 * Told when a dialog has done its job (closed after showing its result).
 */
public interface DialogCallback {
    void onCallback();
}
