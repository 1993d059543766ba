/*
 * Runs an Alipay payment through the Alipay SDK's PayTask and wraps the returned key-value map in
 * an AlipayResult.
 */
package com.gardaro.sdk.united.internal.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayPayer {

	public static AlipayResult pay(Activity activity, String orderInfo) {

		PayTask alipay = new PayTask(activity);
		Map<String, String> result = alipay.payV2(orderInfo, true);

		return new AlipayResult(result);
	}

}
