/*
 * Base v2 ViewModel that collects RxJava subscriptions so they are disposed together when the
 * ViewModel is cleared. It also exposes one LiveData channel of ClientConfig messages, which
 * callers post from any thread or set from the main thread.
 */
package com.sf.trtms.lib.base.base.v2.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.web.fragment.dialog.ClientConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<ClientConfig> messages = new MutableLiveData<>();

    /**
     * 添加Disposable到CompositeDisposable
     * @param disposable Disposable
     */
    public void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    /**
     * 获取消息LiveData
     * @return MutableLiveData
     */
    public MutableLiveData<ClientConfig> getMessages() {
        return messages;
    }

    /**
     * 异步发送消息
     * @param clientConfig ClientConfig
     */
    public void postMessage(ClientConfig clientConfig) {
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // observers see only the last one.
        this.messages.postValue(clientConfig);
    }
  
    /** 
     * 同步发送消息
     * @param clientConfig ClientConfig
     */
    public void setMessage(ClientConfig clientConfig) {
        this.messages.setValue(clientConfig);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here ends every subscription added through addDisposable, and anything added
        // afterwards is disposed at once.
        this.disposables.dispose();
    }

}
