/*
 * Base view model that subscribes a Flowable request and routes its outcome. Values go to a
 * caller's LiveData or an Observable, and loading and error state go out as ClientConfig messages
 * through BaseViewModel. Variants differ in whether a show-loading message is posted on subscribe
 * and whether failures carry an SfBusinessException code. They also differ in whether errors are
 * toasted, swallowed or sent to ExtendedLiveData's errorLiveData. Each subscription is passed to
 * addDisposable, so it shares the view model's lifetime.
 */
package com.sf.tbp.lib.zalsatia.network.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.lib.base.base.v2.vm.BaseViewModel;
import com.sf.trtms.lib.logger.Logger;

import app.web.fragment.dialog.ClientConfig;
import d.j.i.c.j.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.HashMap;

public class HttpViewModel extends BaseViewModel {
    public static final String TAG = "HttpViewModel";

    /**
     * Failures are dropped with no message or log, so the LiveData simply stays unchanged.
     */
    public <T> void postRequest(Flowable<T> flowable, MutableLiveData<T> liveData) {
        addDisposable(flowable.subscribe(t -> liveData.postValue(t), throwable -> {
        }));
    }

    /**
     * On success the hide message goes through setMessage with debug mode on, while the failure
     * path uses postMessage. Results use postValue, so the LiveData may update after the callback
     * returns.
     */
    public <T> void requestWithLoading(Flowable<T> flowable, MutableLiveData<T> liveData) {
        addDisposable(flowable.doOnSubscribe(response -> postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    ClientConfig clientConfig = new ClientConfig(false, "");
                    clientConfig.setDebugMode(true);
                    setMessage(clientConfig);
                    liveData.postValue(t);
                }, throwable -> {
                    String errorCode = "";
                    if (throwable instanceof SfBusinessException) {
                        errorCode = ((SfBusinessException) throwable).getErrorCode();
                    }
                    ClientConfig clientConfig = new ClientConfig(false, throwable.getMessage(), errorCode);
                    clientConfig.setDebugMode(true);
                    postMessage(clientConfig);
                    Logger.e(TAG, throwable);
                }));
    }

    /**
     * Returns the same liveData for chaining. The throwable reaches errorLiveData only when
     * observeWithError has already created it; otherwise it is only posted as a message and
     * logged.
     */
    public <T> ExtendedLiveData<T> postWithError(Flowable<T> flowable, ExtendedLiveData<T> liveData) {
        addDisposable(flowable.doOnSubscribe(response ->  postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    setMessage(new ClientConfig(false, ""));
                    liveData.postValue(t);
                }, throwable -> {
                    String errorCode = "";
                    if (throwable instanceof SfBusinessException) {
                        errorCode = ((SfBusinessException) throwable).getErrorCode();
                    }
                    postMessage(new ClientConfig(false, throwable.getMessage(), errorCode));
                    if (liveData.errorLiveData != null) {
                        liveData.errorLiveData.setValue(throwable);
                    }
                    Logger.e(TAG, throwable);
                }));
        return liveData;
    }

    /**
     * Posts no loading message on subscribe, yet still sends the hide message on both outcomes.
     */
    public <T> void requestSilently(Flowable<T> flowable, MutableLiveData<T> liveData) {
        addDisposable(flowable
                .subscribe(t -> {
                    setMessage(new ClientConfig(false, ""));
                    liveData.postValue(t);
                }, throwable -> {
                    postMessage(new ClientConfig(false, throwable.getMessage()));
                    Logger.e(TAG, throwable);
                }));
    }

    /**
     * Ignores the emitted values; only the loading and error messages reach observers.
     */
    public <T> void requestNoResult(Flowable<T> flowable) {
        addDisposable(flowable.doOnSubscribe(response -> postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    setMessage(new ClientConfig(false, ""));
                }, throwable -> {
                    postMessage(new ClientConfig(false, throwable.getMessage()));
                    Logger.e(TAG, throwable);
                }));
    }

    public <T> void requestWithToast(Flowable<T> flowable, MutableLiveData<T> liveData) {
        addDisposable(flowable
                .subscribe(t -> liveData.postValue(t), throwable -> {
                    // A null or empty message shows no toast, but the error is still logged.
                    if (!TextUtils.isEmpty(throwable.getMessage()))
                        ToastUtil.showLong(throwable.getMessage());
                    Logger.e(TAG, throwable);
                }));
    }

    /**
     * Each subscription to the returned Observable starts its own request. Success emits true and
     * failure emits false, each followed by completion. The inner subscription is held by
     * addDisposable, not by the emitter.
     */
    public <T> Observable<Boolean> requestForResult(Flowable<T> flowable) {
        return new ObservableCreate<>(emitter -> addDisposable(flowable
                .doOnSubscribe(response -> postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    setMessage(new ClientConfig(false, ""));
                    emitter.onNext(true);
                    emitter.onComplete();
                }, throwable -> {
                    postMessage(new ClientConfig(false, throwable.getMessage()));
                    emitter.onNext(false);
                    emitter.onComplete();
                    Logger.e(TAG, throwable);
                })));
    }

    /**
     * Sizes the map for loadSize entries under the default 0.75 load factor, rounding to nearest.
     * For example, loadSize 3 gives 3 / 0.75 + 0.5 = 4.5, cast to 4, and loadSize 10 gives 13.83,
     * cast to 13, which HashMap rounds up to a capacity of 16.
     */
    public HashMap<String, Object> createHashMap(int loadSize) {
        return new HashMap<>((int)(loadSize / 0.75F + 0.5F));
    }

    /**
     * Same flow as postWithError but without errorLiveData, for a plain MutableLiveData such as
     * ImageUploadViewModel's result.
     */
    public <T> void postWithErrorCode(Flowable<T> flowable, MutableLiveData<T> liveData) {
        addDisposable(flowable.doOnSubscribe(response -> postMessage(new ClientConfig(true, "")))
                .subscribe(t -> {
                    setMessage(new ClientConfig(false, ""));
                    liveData.postValue(t);
                }, throwable -> {
                    String errorCode = "";
                    if (throwable instanceof SfBusinessException) {
                        errorCode = ((SfBusinessException) throwable).getErrorCode();
                    }
                    postMessage(new ClientConfig(false, throwable.getMessage(), errorCode));
                    Logger.e(TAG, throwable);
                }));
    }

}
