/*
 * Drives paged loading into a LiveData of Resource. loadPage fetches the first page with a loading
 * indicator and marks it FIRST_PAGE_LOADED or FIRST_PAGE_FAILED. loadNextPage then builds each
 * next status from the current value's status. Messages posted through the base class hide the
 * indicator and carry the error text, plus the code for an SfBusinessException. Every subscription
 * is registered with addDisposable.
 */
package com.sf.tbp.lib.zalsatia.network.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.lib.logger.Logger;

import app.net.service.Resource;
import app.web.fragment.dialog.ClientConfig;

import io.reactivex.Flowable;

public class HttpPageViewModel extends HttpViewModel {
    public static final String TAG = "HttpPageViewModel";

    /**
     * Shows loading on subscribe, then sets the page resource to initial status FIRST_PAGE_LOADED
     * on success or FIRST_PAGE_FAILED on failure.
     */
    public <T> void loadPage(MutableLiveData<Resource<T>> liveData, Flowable<T> flowable) {
        // doOnSubscribe posts the show-loading message when the subscription starts. The success
        // and failure callbacks both post a hide message before the LiveData changes.
        addDisposable(flowable.doOnSubscribe(subscription -> postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    postMessage(new ClientConfig(false, ""));
                    liveData.setValue(new Resource<T>(t,
                            Resource.Status.initial(Resource.FIRST_PAGE_LOADED)));
                }, throwable -> {
                    // Only an SfBusinessException supplies a code; any other throwable sends an
                    // empty one.
                    String errorCode = "";
                    if (throwable instanceof SfBusinessException) {
                        errorCode = ((SfBusinessException) throwable).getErrorCode();
                    }
                    postMessage(new ClientConfig(false, throwable.getMessage(), errorCode));
                    liveData.setValue(new Resource<>(null,
                            Resource.Status.initial(Resource.FIRST_PAGE_FAILED)));

                    Logger.e(TAG, throwable);
                }));
    }

    /**
     * Needs liveData to already hold a Resource, as left by loadPage, because both callbacks
     * dereference getValue(). No loading message is posted on subscribe.
     */
    public <T> void loadNextPage(MutableLiveData<Resource<T>> liveData, Flowable<T> flowable) {
        addDisposable(flowable
                .subscribe(t -> {
                    postMessage(new ClientConfig(false, ""));
                    liveData.setValue(new Resource<T>(t,
                            Resource.Status.next(liveData.getValue().getStatus(), Resource.NEXT_PAGE_LOADED)));
                }, throwable -> {
                    String errorCode = "";
                    if (throwable instanceof SfBusinessException) {
                        errorCode = ((SfBusinessException) throwable).getErrorCode();
                    }
                    // Failure keeps the previous page number, as NEXT_PAGE_FAILED with a null
                    // payload, so a retry asks for the same page.
                    liveData.setValue(new Resource<>(null, new Resource.Status(liveData.getValue().getStatus().attempt,
                            Resource.NEXT_PAGE_FAILED)));
                    postMessage(new ClientConfig(false, throwable.getMessage(), errorCode));
                    Logger.e(TAG, throwable);
                }));
    }

}
