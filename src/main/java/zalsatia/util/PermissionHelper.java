/*
 * Asks for one permission through PermissionRequest. On the result it emits, it either runs the
 * caller's action or shows PermissionDialog for that permission.
 */
package zalsatia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import app.permission.PermissionRequest;
import app.permission.ui2.PermissionDialog;

/**
 * Runs an action once the user grants a permission; a refusal shows the dialog that leads to the
 * app's settings.
 */
public class PermissionHelper {
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Returns a new helper each time; no state is kept between requests.
     */
    public static PermissionHelper getInstance() {
        return new PermissionHelper();
    }

    /**
     * The subscription is not kept, so a request cannot be cancelled once it has started.
     */
    @SuppressLint("CheckResult")
    public void requestPermission(Runnable onGranted, Activity activity, String permission) {
        new PermissionRequest(activity)
                .check(permission)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        new PermissionDialog.Builder(activity).build().show(permission);
                    }
                });
    }
}
