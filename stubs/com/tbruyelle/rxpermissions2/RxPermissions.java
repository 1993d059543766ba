package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxPermissions (not served by the registry): asks the activity for runtime
 * permissions through a headless fragment and emits the answers. Permissions already granted
 * (or any permission below Android 6) are answered at once without asking.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list emits true here, while the library fails with an
        // IllegalArgumentException.
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission for each permission asked for. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            ResultFragment fragment = null;
            for (String name : permissions) {
                // Permissions revoked by policy are still asked for here, while the library
                // answers them at once as denied without asking.
                if (isGranted(name)) {
                    results.add(Observable.just(new Permission(name, true, false)));
                } else {
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    results.add(fragment.subjectFor(name));
                    // A permission is asked for again even while an earlier request for it still
                    // awaits an answer, while the library asks only for names that no stream is
                    // waiting on.
                    toAsk.add(name);
                }
            }
            if (fragment != null) {
                fragment.requestPermissions(toAsk.toArray(new String[0]), 42);
            }
            return Observable.concat(results);
        });
    }

    /** Emits one Permission joining all asked for: names joined by ", ", granted if all are. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        }).toObservable();
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("deprecation")
    private ResultFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the answers and hands them to the waiting streams. */
    @SuppressWarnings("deprecation")
    public static class ResultFragment extends Fragment {
        private final java.util.Map<String, ReplaySubject<Permission>> subjects = new java.util.HashMap<>();

        Observable<Permission> subjectFor(String name) {
            ReplaySubject<Permission> subject = subjects.get(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                subjects.put(name, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The request code is not checked here, while the library drops results for any code
            // other than 42.
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    subject.onNext(new Permission(permissions[i], granted,
                            !granted && shouldShowRequestPermissionRationale(permissions[i])));
                    subject.onComplete();
                }
            }
        }
    }
}
