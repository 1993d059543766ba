/*
 * Builds and shows a non-cancelable permission prompt. The Builder collects optional texts, and
 * the constructor copies them and fills each empty one from string resources. show resolves the
 * permission argument through StringResources, inserts it into the content with String.format, and
 * adds a button that opens this app's system settings page. Nothing is shown when the context is
 * null or is an Activity that is finishing or destroyed.
 */
package app.permission.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.sf.trtms.lib.permission.R;

public class PermissionDialog {

    public Context context;
    public String title, content, cancelText, settingText;
    public boolean showSettings;

    public PermissionDialog(Builder builder) {
        context = builder.context;
        title = builder.title;
        content = builder.content;
        cancelText = builder.cancelText;
        settingText = builder.settingText;
        showSettings = builder.showSettings;

        applyDefaults();
    }

    /**
     * Opens the system details page for this app, using a package: URI built from the context's
     * package name.
     */
    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so any text not set on the builder gets its
     * default. showSettings is then set to true whatever the builder held.
     */
    private void applyDefaults() {
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.permission_title);
        }
        if (TextUtils.isEmpty(content)) {
            content = context.getString(R.string.permission_content);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = context.getString(android.R.string.cancel);
        }
        if (TextUtils.isEmpty(settingText)) {
            settingText = context.getString(R.string.permission_goto_setting);
        }
        showSettings = true;
    }

    public void show(String permission) {
        boolean isAlive = true;

        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // isDestroyed exists only from API 17, so below that only isFinishing is checked.
                // A context that is not an Activity counts as alive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isAlive = !activity.isDestroyed();
                }
                isAlive = isAlive && !activity.isFinishing();
            }
        } else {
            isAlive = false;
        }

        if (isAlive) {
            // The permission is treated as a possible string resource name. content is used as a
            // format string, and perm fills its first %s.
            String perm = StringResources.resolveString(context, permission);
            //提示弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(title)
                    .setMessage(String.format(content, perm))
                    .setNegativeButton(cancelText, (dialog, which) -> dialog.dismiss());
            // Always true after applyDefaults, so the settings button is always added.
            if (showSettings) {
                builder.setPositiveButton(settingText, (dialog, which) -> openAppSettings(context));
            }
            builder.show();
        }
    }


    /**
     * Holds values for the constructor. Each setter returns this for chaining, and only context is
     * set at construction.
     */
    public static class Builder {
        public String title, content, cancelText, settingText;
        public Context context;
        public boolean showSettings;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSettingText(String settingText) {
            this.settingText = settingText;
            return this;
        }

        public Builder setShowSettings(boolean showSettings) {
            this.showSettings = showSettings;
            return this;
        }

        public PermissionDialog build() {
            return new PermissionDialog(this);
        }
    }

}
