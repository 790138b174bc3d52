/*
 * Stand-in for the Alipay SDK's PayTask in this build. The served SDK opens Alipay's pay page and
 * blocks its thread until that page answers, which never happens without Alipay on the device.
 * Billing is an outside service: this stand-in answers at once that the payment wasn't made
 * (resultStatus 6001, the user left the pay page), so the order stays unpaid. Only payV2 is called.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available; the order was not paid");
        return result;
    }
}
