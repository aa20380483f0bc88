/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, served, but under
   Robolectric its payV2 answers "重复请求" at once, as its clock starts near zero, and past that
   it would need Alipay's app or servers, which can't be reached here): no cashier can be shown, so
   every payment ends as when the user leaves Alipay's cashier without paying. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's app payment: hands an order string to Alipay's cashier and waits for its answer.
 */
public class PayTask {

    /**
     * A payment task for the screen that pays.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string; answers the cashier's result map (resultStatus, result, memo):
     * here always 6001, the user left the cashier unpaid.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
