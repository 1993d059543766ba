/*
 * Contract for one replaceable dialog: setDialog chooses which dialog later show and dismiss calls
 * act on.
 */
package app.web.fragment.dialog;

import androidx.fragment.app.FragmentManager;

import com.sf.trtms.lib.widget.dialog.BaseDialog;

public interface DialogHost {

    /**
     * 设置dialog
     */
    void setDialog(BaseDialog dialog);

    /**
     * 显示dialog
     */
    void show(FragmentManager manager);

    /**
     * dismiss
     */
    void dismiss();
}
