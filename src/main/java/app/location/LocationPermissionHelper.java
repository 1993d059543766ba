/*
 * Requests the fine and coarse location permissions through PermissionRequest. When the result's
 * primary flag is set, a new GpsLocator is created and started by attaching a
 * LocationListenerAdapter, which gives one fix or error to the caller's listener. Otherwise the
 * result's permission names become readable text for a message dialog or, when secondary is also
 * false, a PermissionDialog. A request error logs and shows a PermissionDialog that lists every
 * requested permission.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.unipluginmodule.R;

import app.permission.PermissionRequest;
import app.permission.ui2.DialogUtils;
import app.permission.ui2.PermissionDialog;
import app.permission.ui2.StringResources;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LocationPermissionHelper {
    public static final String TAG = "LocationUtil";
    public static final String SEPARATOR = ",";
    public static final String[] PERMISSIONS = {
            //说明：GPS 高精度
            Manifest.permission.ACCESS_FINE_LOCATION,
            //说明：GPS 低精度(定位基站)
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };


    /**
     * Returns a new helper on every call; the helper holds no state.
     */
    public static LocationPermissionHelper getInstance() {
        return new LocationPermissionHelper();
    }

    /**
     * Removes spaces, splits on commas, drops permissions already granted and swaps each remaining
     * one for its StringResources text. set is not a structural change, so the iterator stays
     * valid. For example, with "a, b" where a is granted, the result is [text of b].
     */
    private List<String> resolvePermissionNames(Activity context, String names) {
        List<String> permissions = new LinkedList<>(Arrays.asList(names.replace(" ", "").split(SEPARATOR)));
        for (Iterator<String> iterator = permissions.iterator(); iterator.hasNext();) {
            String permission = iterator.next();
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                iterator.remove();
                continue;
            }
            permissions.set(permissions.indexOf(permission), StringResources.resolveString(context, permission));
        }
        return permissions;
    }

    /**
     * A null name gives an empty string. A comma-separated list goes through
     * resolvePermissionNames, is reversed and is printed as "[x, y]". A single name is resolved
     * directly, without checking whether it is granted.
     */
    private String describePermissions(Activity context, String permissionNames) {
        String permissions = "";
        if (permissionNames == null) {
            return permissions;
        }
        if (permissionNames.contains(SEPARATOR)) {
            List<String> names = resolvePermissionNames(context, permissionNames);
            Collections.reverse(names);
            permissions = names.toString();
        } else {
            permissions = StringResources.resolveString(context, permissionNames);
        }
        return permissions;
    }

    /**
     * Arrays.toString gives "[a, b]"; removing the brackets leaves "a, b", which
     * resolvePermissionNames later splits after removing spaces.
     */
    private String joinPermissions(String[] permissons){
        return Arrays.toString(permissons).replace("[", "").replace("]", "").trim();
    }

    public void requestLocation(Activity context, GpsLocator.GpsListener gpsListener) {
        String permissions = joinPermissions(PERMISSIONS);

        new PermissionRequest(context)
                .request(PERMISSIONS)
                .subscribe(result -> {
                    if (result.primary) {
                        // The locator starts only when setListener receives the non-null adapter.
                        GpsLocator gpsLocator = GpsLocator.create();
                        gpsLocator.setListener(new LocationListenerAdapter(this, gpsLocator, gpsListener));
                    } else if (result.secondary) {
                        DialogUtils.showDialog(context, context.getString(R.string.zalsatia_login_check_permission, describePermissions(context, result.names)));
                    } else {
                        PermissionDialog.Builder builder = new PermissionDialog.Builder(context);
                        builder.build()
                                .show(describePermissions(context, result.names));
                    }
                }, error -> {
                    // Without result names, the dialog describes the whole requested list built
                    // above.
                    Logger.e(TAG, "requestGps error==", new Object[]{error});
                    PermissionDialog.Builder builder = new PermissionDialog.Builder(context);
                    builder.build()
                            .show(describePermissions(context, permissions));
                });
    }
}
