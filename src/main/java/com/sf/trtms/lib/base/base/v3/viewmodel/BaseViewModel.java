/*
 * Base ViewModel for the v3 classes that gives access to the Application and collects RxJava
 * subscriptions. It creates the CompositeDisposable only on the first addDisposable and disposes
 * it when the ViewModel is cleared.
 */
package com.sf.trtms.lib.base.base.v3.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {

    public CompositeDisposable disposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 添加Disposable
     * @param disposable Disposable
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Null when nothing was ever added, so the check skips disposal.
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }
}
