package app.lifecycle2;

import android.app.Activity;

/**
 * Finishes the held activity when the callback delivers any result.
 */
public class ActivityCloser extends d.a.a.a.c.b.b_2 {
    public Activity activity;

    public ActivityCloser(Activity context) {
        this.activity = context;
    }

    @Override
    public void d(d.a.a.a.c.a_2 result) {
        activity.finish();
    }
}
