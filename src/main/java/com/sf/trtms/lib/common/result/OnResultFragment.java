/*
 * Starts activities for a result through this fragment and delivers each result as an Observable.
 * startForResult assigns a fresh request code and stores a PublishSubject under it, and the
 * activity is started on subscription; onActivityResult emits the result on the matching subject,
 * completes it and removes it. The instance is retained across configuration changes, so pending
 * subjects survive.
 */
package com.sf.trtms.lib.common.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.result2.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class OnResultFragment extends Fragment {

    public static final String TAG = "OnResultFragment";
    public SparseArray<PublishSubject<ActivityResult>> pendingRequests = new SparseArray<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PublishSubject<ActivityResult> publishSubject = pendingRequests.get(requestCode);
        if (publishSubject != null) {
            publishSubject.onNext(new ActivityResult(resultCode, intent));
            // Subscribers finish after the single result; after removal a later result with the
            // same code is ignored.
            publishSubject.onComplete();
            pendingRequests.delete(requestCode);
        }
    }

    //request code自增
    private int nextRequestCode() {
        // requestCode starts at 42, so the first request uses 43.
        return ++requestCode;
    }

    public int requestCode = 42;

    public Observable<ActivityResult> startForResult(Intent intent) {
        Log.e(TAG, "forResult: " + this.toString());
        final PublishSubject<ActivityResult> publishSubject = PublishSubject.create();
        int requestCode = nextRequestCode();
        pendingRequests.put(requestCode, publishSubject);
        // The activity is started on each subscription rather than here, so an Observable never
        // subscribed to never launches it.
        return publishSubject.doOnSubscribe(disposable -> {
            Log.e("request", "forResult: " + requestCode);
            startActivityForResult(intent, requestCode);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequests != null) {
            // Pending subjects are dropped without completing, so their subscribers receive
            // neither a result nor completion.
            pendingRequests.clear();
        }
    }
}
