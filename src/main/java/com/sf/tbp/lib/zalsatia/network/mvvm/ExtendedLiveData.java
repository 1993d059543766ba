/*
 * Adds an error channel to MutableLiveData. observeWithError registers the value observer, then
 * creates errorLiveData and observes it. Until that call the field is null, and each call replaces
 * it.
 */
package com.sf.tbp.lib.zalsatia.network.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ExtendedLiveData<T> extends MutableLiveData<T> {

    public MutableLiveData<Throwable> errorLiveData;

    //增加error监听
    public void observeWithError(@NonNull LifecycleOwner owner,
                                 @NonNull Observer<? super T> observer,
                                 Observer<Throwable> errorObserver) {
        super.observe(owner, observer);
        errorLiveData = new MutableLiveData<>();
        errorLiveData.observe(owner, errorObserver);
    }
}
