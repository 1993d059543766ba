package app.web.fragment.dialog;

import androidx.fragment.app.FragmentManager;

import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

/**
 * Uses LoadingCarRunningDialog unless setDialog replaces it; show and dismiss always act on the
 * current dialog.
 */
public class DefaultDialogHost implements DialogHost{

    public BaseDialog dialog;

    public DefaultDialogHost() {
        dialog = LoadingCarRunningDialog.newInstance();
    }

    @Override
    public void setDialog(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show(FragmentManager manager) {
        dialog.show(manager);
    }

    @Override
    public void dismiss() {
        // Allows state loss so dismissing after the host saved its state does not throw.
        dialog.dismissAllowingStateLoss();
    }
}
