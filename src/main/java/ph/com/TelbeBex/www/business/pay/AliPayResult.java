/*
 * Turns the key/value map from an Alipay payV2 call into a status string, a memo and a result
 * payload decoded from JSON. Keys that are absent leave their fields null, and a null map leaves
 * every field null. The status constants are what the pay handler compares against.
 */
package ph.com.TelbeBex.www.business.pay;

import android.text.TextUtils;

import java.util.Map;

import ph.com.TelbeBex.www.utils.GsonUtil;

public class AliPayResult {
    public static final String Success = "9000";
    /**
     * 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     */
    public static final String Confirm1 = "8000";
    public static final String Error = "4000";
    /**
     * 用户中途取消
     */
    public static final String Cancel = "6001";
    public static final String Confirm2 = "6004";

    public String resultStatus;
    public String memo;
    public PayResult result;

    public AliPayResult(Map<String, String> pResult) {
        if (pResult == null) {
            return;
        }
        // Keys other than the three read here are ignored.
        for (String key : pResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = pResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                // The result entry is a JSON string, and GsonUtil maps it onto PayResult by field
                // name.
                result = GsonUtil.stringToObject(pResult.get(key), PayResult.class);
            } else if (TextUtils.equals(key, "memo")) {
                memo = pResult.get(key);
            }
        }
    }

    /**
     * Gson matches these fields to JSON keys by name by default, so renaming a field stops that
     * value from being filled.
     */
    public static class PayResult {
        public PayResponseBean alipay_trade_app_pay_response;
        public String sign;
        public String sign_type;

        public static class PayResponseBean {
            public String code;
            public String msg;
            public String app_id;
            public String auth_app_id;
            public String charset;
            public String timestamp;
            public String out_trade_no;
            public String total_amount;
            public String trade_no;
            public String seller_id;
        }
    }
}
