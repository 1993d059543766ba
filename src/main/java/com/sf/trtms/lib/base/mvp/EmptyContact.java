/*
 * Supplies placeholder presenter and model types for screens whose MVP wiring needs no logic.
 */
package com.sf.trtms.lib.base.mvp;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

// 空的mvp契约类，无任何实现
public interface EmptyContact {
    class EmptyPresenter extends BasePresenter<BaseView, EmptyModel> {

    }

    class EmptyModel extends BaseModel<Void, Void> {
    }

}
