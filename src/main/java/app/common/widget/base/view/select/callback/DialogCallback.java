package app.common.widget.base.view.select.callback;

/**
 * Called once a dialog has done its part (MessageResultDialog: after its delayed dismiss).
 */
public interface DialogCallback {
    void onCallback();
}
