// Stand-in for the Alipay payment call (the Alipay SDK is not served; payment is a service this
// build does not reach): pay() takes no money and answers unpaid, as the SDK answers a payment the
// user did not complete.
package com.pelvirio.job91company.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class PayUtil {
    /** Sends the handler message 1 with the answer map (resultStatus, result, memo). */
    public static void pay(Activity activity, String orderSn, String title, String desc, String price, Handler handler) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        Message msg = handler.obtainMessage(1, result);
        handler.sendMessage(msg);
    }
}
