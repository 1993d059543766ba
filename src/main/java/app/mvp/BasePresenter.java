/*
 * Base presenter that holds a view, a model created from its own generic arguments, and a set of
 * Rx subscriptions. attachView stores the view and builds a fresh model on every call. detachView
 * disposes the added subscriptions through clear, which keeps the container usable, and drops the
 * view so the presenter can be attached again.
 */
package app.mvp;

import app.util.GenericUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    public V view;

    public M model;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 创建Model实例
     */
    @SuppressWarnings({"unchecked"})
    private void initModel() {
        Type[] types = GenericUtil.getSuperclassTypeArguments(getClass());
        if (types == null || types.length != 2) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "\u9700\u8981\u63d0\u4f9b\u6cdb\u578b\u53c2\u6570");
        }
        // Index 1 is the model type and index 0 is the view type. A null result is reported as a
        // missing BaseModel argument.
        model = GenericUtil.newInstance((Class<M>) types[1]);
        if (model == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "\u9700\u8981\u63d0\u4f9b\u7ee7\u627fBaseModel\u7684\u6cdb\u578b\u53c2\u6570");
        }
    }

    public void addDisposable(Disposable disposable) {
        if (this.disposables != null) {
            this.disposables.add(disposable);
        }
    }

    /**
     * 绑定View
     */
    public void attachView(V view) {
        this.view = view;
        initModel();
    }

    /**
     * 释放View
     */
    public void detachView() {
        //解绑所有订阅
        disposables.clear();
        this.view = null;
    }
}
