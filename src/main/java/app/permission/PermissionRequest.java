package app.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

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
    public Observable<ItemConfig> request(final String... permissions) {
       // Each value from RxPermissions becomes one ItemConfig emission, and the inner stream never calls
       // onComplete.
       return   new RxPermissions(activity).requestEachCombined(permissions)
                .flatMap(options -> Observable.create(emitter -> {
                    emitter.onNext(new ItemConfig(options));
                }));
    }

    /**
     * 获取权限
     */
    public Observable<ItemConfig> requestAll(String... permissions){

        // This mirrors request but calls requestEach instead of requestEachCombined on RxPermissions; only the method called differs.
        return new RxPermissions(activity).requestEach(permissions)
                .flatMap(options -> Observable.create(emitter -> {
                    emitter.onNext(new ItemConfig(options));
                }));

    }

    /**
     * The activity must be set first, since the no-argument constructor leaves it null.
     */
    public Observable<Boolean> check(String... permissions) {
        return new RxPermissions(activity).request(permissions);
    }


}
