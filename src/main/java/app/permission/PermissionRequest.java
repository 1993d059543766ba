package app.permission;

import android.app.Activity;

import d.k.b.b_2;

import e.a.z;

public class PermissionRequest {

    public Activity activity;

    public PermissionRequest() {
    }

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取权限
     *
     * @param permissions 权限
     */
    public z<ItemConfig> request(final String... permissions) {
       // Each value from b_2 becomes one ItemConfig emission, and the inner stream never calls
       // onComplete.
       return   new b_2(activity).q(permissions)
                .k2(options -> z.q1(emitter -> {
                    emitter.onNext(new ItemConfig(options));
                }));
    }

    /**
     * 获取权限
     */
    public z<ItemConfig> requestAll(String... permissions){

        // This mirrors request but calls p instead of q on b_2; only the method called differs.
        return new b_2(activity).p(permissions)
                .k2(options -> z.q1(emitter -> {
                    emitter.onNext(new ItemConfig(options));
                }));

    }

    /**
     * The activity must be set first, since the no-argument constructor leaves it null.
     */
    public z<Boolean> check(String... permissions) {
        return new b_2(activity).o(permissions);
    }


}
