/*
 * Bottom popup that explains a permission and offers agree and next buttons, dimming the host
 * activity's window while it is open. Each button dismisses the popup first and then calls its
 * callback if one is set. showAtLocation and dismiss share the static per-activity counter, so
 * several popups on one activity keep the dim until the last of them closes.
 */
package app.permission.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sf.tbp.lib.zalsatia.R;

import app.common.PermissionCallbacks;

import java.util.WeakHashMap;
import java.util.Map;

/**
 * 权限介绍窗口
 */
public class PermissionTipPopup extends PopupWindow {
    public PermissionCallbacks.AgreeCallback agreeListener;
    public PermissionCallbacks.NextCallback nextListener;
    public String tipText;
    public Activity activity;
    /**
     * Counts open popups per activity so the dim is lifted only when the last one closes. Entries
     * are never removed explicitly; activities are held weakly so finished ones can be collected.
     */
    public static Map<Activity, Integer> activityCounts = new WeakHashMap<>();

    /**
     * Fields are assigned before inflating because the overridden setContentView reads tipText at
     * once and wires buttons that read the listener fields when clicked.
     */
    public PermissionTipPopup(Activity context, String tipText, PermissionCallbacks.AgreeCallback agreeListener, PermissionCallbacks.NextCallback nextCallback) {
        super(context);
        this.agreeListener = agreeListener;
        this.nextListener = nextCallback;
        this.tipText = tipText;
        this.activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.zalsatia_permission_tip_popup, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // The popup takes focus, but touches outside it do not dismiss it.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.SlBottomDialogAnimation);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.3 dims it and 1 restores it.
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The count is read before it is lowered, so the dim is lifted only when the count is 1,
        // meaning this was the last open popup. The count is unboxed, so a popup is expected to
        // have been shown through showAtLocation before it is dismissed.
        if (activityCounts.get(activity) == 1) {
            setWindowAlpha(1);
        }
        activityCounts.put(activity, activityCounts.get(activity) - 1);
    }

    @Override
    public void setContentView(View contentView) {
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(tipText);
        // dismiss runs before the callback, so the count and dim are already updated if the
        // callback opens another popup.
        contentView.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            dismiss();
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
        });
        contentView.findViewById(R.id.btn_next).setOnClickListener(v -> {
            dismiss();
            if (nextListener != null) {
                nextListener.onNext();
            }
        });
        super.setContentView(contentView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show dims the window and raises the count; the first show for an activity starts
        // it at 1.
        setWindowAlpha(0.3f);
        if (activityCounts.containsKey(activity)) {
            activityCounts.put(activity, activityCounts.get(activity) + 1);
        } else {
            activityCounts.put(activity, 1);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
