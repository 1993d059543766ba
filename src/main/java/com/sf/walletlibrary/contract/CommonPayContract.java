/*
 * Declares the contract between the unified checkout screen and its presenter. The view shows pay
 * methods with their balances, a password check prompt and the pay result, while the presenter
 * handles a chosen method position and a JSON payload of pay info.
 */
package com.sf.walletlibrary.contract;

import com.sf.walletlibrary.bean.CommonPayResult;
import com.sf.walletlibrary.bean.PayMethodBalanceResult;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import java.util.List;

import org.json.JSONObject;

/**
 * 统一收银台
 */
public interface CommonPayContract {
	interface CommonPayView extends BaseView {
		//显示支付方式
		void showPayMethods(List<PayMethodBalanceResult> payMethodBalanceResultList);

		//数据校验
		void showPasswordCheck(String checkTitle, String checkDesc);

		//显示支付结果
		void showPayResult(CommonPayResult commonPayResult);

	}

	abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {
		public abstract void selectPayMethod(int position);
		public abstract void handlePayInfo(JSONObject jsonObject);
	}
}
