/*
 * Runs an Alipay payment on a new worker thread and posts the raw result map back through a
 * Handler. The handler wraps that map in an AliPayResult and hands it to a listener or to an
 * onPayResult override. StartPayHandler reduces the result to one of three strings. Separate
 * helpers read out_trade_no from the signed order string and check that a result carries the same
 * number.
 */
package ph.com.TelbeBex.www.business.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Map;

import ph.com.TelbeBex.www.utils.ContextUtil;
import ph.com.TelbeBex.www.utils.GsonUtil;
import ph.com.TelbeBex.www.utils.LogUtil;

public class AliPayUtil {
    private static final int ALI_PAY_FLAG = 1;

    /**
     * Example: "a=1&biz_content={\"out_trade_no\":\"A1\"}" is URL-decoded and split on '&'. The
     * biz_content parameter yields the JSON after '=', which is parsed to a map, and "A1" is
     * returned. Empty input, a decode failure or no such parameter returns "".
     */
    public static String getOutTradeNo(String payInfo) {
        if (!TextUtils.isEmpty(payInfo)) {
            String[] params = null;
            try {
                params = URLDecoder.decode(payInfo, "UTF-8").split("&");
            } catch (Exception ignore) {
            }
            if (params != null && params.length > 0) {
                for (String param : params) {
                    if (param.contains("biz_content")) {
                        String[] k_v = param.split("=");
                        if (k_v.length > 1) {
                            Map<String, String> map = GsonUtil.stringToObject(k_v[1],
                                    new TypeToken<Map<String, String>>() {
                                    }.getType());
                            return map.get("out_trade_no");
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Requires a non-null aliPayResult, and it is true only when the nested response holds a
     * non-empty out_trade_no equal to outTradeNo, so an empty expected number never matches.
     */
    public static boolean checkPayResult(AliPayResult aliPayResult, String outTradeNo) {
        return aliPayResult.result != null
                && aliPayResult.result.alipay_trade_app_pay_response != null
                && !TextUtils.isEmpty(aliPayResult.result.alipay_trade_app_pay_response.out_trade_no)
                && TextUtils.equals(aliPayResult.result.alipay_trade_app_pay_response.out_trade_no, outTradeNo);
    }

    public static void startPay(final Activity activity, final String payInfo,
                                final AliPayHandler handler) {
        Thread payThread = new Thread(new PayRunnable(activity, payInfo, handler));
        payThread.start();
    }

    /**
     * The handler is built on the calling thread, and a no-argument Handler binds to that thread's
     * Looper, so this overload must be called from a thread that has one.
     */
    public static void startPay(final Activity activity, final String payInfo,
                                final Consumer<String> listener) {
        new Thread(new PayRunnable(activity, payInfo, new StartPayHandler(activity, listener))).start();
    }

    private static class PayRunnable implements Runnable {
        /**
         * A weak reference keeps the blocking payment from holding the activity in memory.
         */
        private final WeakReference<Activity> reference;
        private final String payInfo;
        private final AliPayHandler handler;

        public PayRunnable(Activity activity, String payInfo, AliPayHandler handler) {
            reference = new WeakReference<>(activity);
            this.payInfo = payInfo;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Liveness is checked both before and after payV2, which blocks for the whole payment.
            // If the activity is gone afterwards, no message is sent and no listener is called.
            if (!ContextUtil.isAlive(reference.get())) {
                return;
            }
            PayTask alipay = new PayTask(reference.get());
            Map<String, String> result = alipay.payV2(payInfo, false);
            if (!ContextUtil.isAlive(reference.get())) {
                return;
            }
            Message msg = new Message();
            // handleMessage ignores messages that do not carry this flag.
            msg.what = ALI_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    public static class AliPayHandler extends Handler {
        private final WeakReference<Activity> activityWeakReference;
        private final Consumer<AliPayResult> listener;

        public AliPayHandler(Activity activity, Consumer<AliPayResult> listener) {
            activityWeakReference = new WeakReference<>(activity);
            this.listener = listener;
        }

        protected void onPayResult(AliPayResult aliPayResult) {
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityWeakReference.get();
            // If the activity has been garbage-collected, the result is dropped.
            if (activity == null) {
                return;
            }
            if (msg.what == ALI_PAY_FLAG) {
                LogUtil.d("payResult:" + msg.obj);
                AliPayResult aliPayResult;
                // A null or malformed result, including JSON that fails to parse, becomes an
                // AliPayResult with all fields null instead of throwing.
                if (msg.obj != null) {
                    try {
                        aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        aliPayResult = new AliPayResult(null);
                    }
                } else {
                    aliPayResult = new AliPayResult(null);
                }
                // The Consumer<AliPayResult> listener runs first, then the onPayResult hook that
                // subclasses override.
                if (listener != null) {
                    listener.accept(aliPayResult);
                }
                onPayResult(aliPayResult);
            }
        }
    }

    public static class StartPayHandler extends AliPayHandler {

        /**
         * Hides the base listener. The base class receives null, so only onPayResult reports to
         * this listener.
         */
        private final Consumer<String> listener;

        public StartPayHandler(Activity activity, Consumer<String> listener) {
            super(activity, null);
            this.listener = listener;
        }

        @Override
        protected void onPayResult(AliPayResult aliPayResult) {
            // Success, Confirm1 and Confirm2 map to "PaySuccess", and Cancel maps to "PayCancel".
            // Any other status, such as Error, or a null status leaves "PayFailed".
            String result = "PayFailed";
            if (aliPayResult != null && aliPayResult.resultStatus != null) {
                switch (aliPayResult.resultStatus) {
                    case AliPayResult.Success:
                    case AliPayResult.Confirm1:
                    case AliPayResult.Confirm2:
                        result = "PaySuccess";
                        break;
                    case AliPayResult.Cancel:
                        result = "PayCancel";
                        break;
                }
            }
            if (listener != null) {
                listener.accept(result);
            }
        }
    }
}
