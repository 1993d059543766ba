/*
 * ARouter navigation callback that finishes the given activity once navigation reaches its target,
 * so the caller closes only after the route arrives.
 */
package app.lifecycle2;

import android.app.Activity;

public class ActivityCloser extends com.alibaba.android.arouter.facade.callback.NavCallback {
    public Activity activity;

    public ActivityCloser(Activity context) {
        this.activity = context;
    }

    @Override
    public void onArrival(com.alibaba.android.arouter.facade.Postcard result) {
        activity.finish();
    }
}
