package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment task (a billing service no registry serves). Nothing is ever
 * paid here: every payment answers "6001" (not paid, the user left the payment). Only a test may
 * set the answer of the next payment, through {@link #answerNextPaymentForTest}.
 */
public class PayTask {

    /** Result status of a payment that did not happen. */
    public static final String NOT_PAID = "6001";

    private static String nextAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payment answers this result status, later ones are unpaid again.
     */
    public static synchronized void answerNextPaymentForTest(String resultStatus) {
        nextAnswer = resultStatus;
    }

    private static synchronized String takeAnswer() {
        String answer = nextAnswer != null ? nextAnswer : NOT_PAID;
        nextAnswer = null;
        return answer;
    }

    /**
     * Returns at once and ignores both arguments, where Alipay's SDK runs the payment flow and
     * blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = takeAnswer();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(status) ? "not paid" : "");
        return result;
    }
}
