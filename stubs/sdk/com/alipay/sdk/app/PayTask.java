/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves. Alipay is a billing
 * service and there is no Alipay here: a payment answers cancelled (resultStatus 6001) unless a
 * test has set it to answer paid (setPaidForTest), then 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    /**
     * Ignores the activity, which the Alipay SDK uses to show its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** Whether later payments answer paid instead of cancelled; tests only. */
    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
