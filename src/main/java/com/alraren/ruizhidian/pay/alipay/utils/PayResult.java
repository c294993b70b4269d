/*
 * Wraps the map returned by a payment call, copying its two entries into fields that the getters
 * read.
 */
package com.alraren.ruizhidian.pay.alipay.utils;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果：resultStatus 为状态码（9000 成功、8000 处理中、6001 取消），
 * result 为支付结果内容
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // A key missing from the map also gives null, so callers must check for null before
        // comparing the status.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
