/*
 * Receives a loaded OrderRefundInfoResponse, or an int code and message through onFail.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.OrderRefundInfoResponse;

public interface OrderRefundInfoView {
    void onRefundInfoLoaded(OrderRefundInfoResponse response);

    void onFail(int code, String message);
}
