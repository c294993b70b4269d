/*
 * Pulls a numeric verification code out of an SMS broadcast Intent by parsing each PDU in turn and
 * checking the digits taken from its body.
 */
package com.alraren.ruizhidian.utils;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

public class SMSUtil {

    // 从短信广播中提取第一条纯数字的验证码，没有则返回空串
    public static String extractSmsCode(Intent intent) {
        String code = "";
        if (intent == null) return code;
        boolean hasSmsCode = false;
        Bundle bundle = intent.getExtras();
        // Received-SMS broadcasts carry the raw messages as a byte-array array under the "pdus"
        // key.
        Object[] pdusData = (Object[]) bundle.get("pdus");
        for (Object pdu : pdusData) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
            sms.getOriginatingAddress();

            String body = sms.getMessageBody();
            code = NumersUtil.getNumbers(body);
            // The loop stops at the first message whose extracted value is non-empty and numeric.
            // If no message qualifies, the method returns "".
            hasSmsCode = NumersUtil.isNumeric(code) && !TextUtils.isEmpty(code);
            if (hasSmsCode) break;
        }
        return hasSmsCode ? code : "";
    }
}
