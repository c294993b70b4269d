/*
 * Maps live session state codes to dialog button labels and turns id and seconds strings into Long
 * values. The parsers return 0 on null or unparsable input. The functions sit in a companion
 * object without @JvmStatic, so Java callers must go through LiveDataUtil.Companion.
 */
package com.alraren.ruizhidian.utils

import android.text.TextUtils

class LiveDataUtil {

    companion object {

        /**
         * 根据直播状态获取弹框按钮文字
         */
        fun getDialogButtonText(sessionText: String?): String {
            // TextUtils.equals treats null as unequal to any literal, so a null code falls through
            // to the empty label.
            if (TextUtils.equals(sessionText, "LIVE_TRY_NEED_LOGIN") ||
                TextUtils.equals(sessionText, "LIVE_TRY_LIMITS") ||
                TextUtils.equals(sessionText, "LIVE_TRY_WAIT_LIMITS") ||
                TextUtils.equals(sessionText, "LIVE_NEED_LOGIN") ||
                TextUtils.equals(sessionText, "LIVE_LIMITS")) {
                return "退出"
            } else if (TextUtils.equals(sessionText, "LIVE_TRY_WAIT") || TextUtils.equals(sessionText, "LIVE_WAIT_LIVE")) {
                return "确定"
            } else {
                // Any code not listed, including null, gets an empty label, which callers can read
                // as no button.
                return ""
            }
        }

        /**
         * 根据直播状态获取弹框主按钮文字
         */
        fun getPrimaryButtonText(sessionText: String?): String {
            // LIVE_TRY_LIMITS, LIVE_LIMITS and any unknown code yield an empty primary label.
            // LIVE_TRY_NEED_LOGIN, LIVE_TRY_WAIT, LIVE_WAIT_LIVE and LIVE_NEED_LOGIN all share
            // "立即登录".
            if (TextUtils.equals(sessionText, "LIVE_TRY_NEED_LOGIN")) {
                return "立即登录"
            } else if (TextUtils.equals(sessionText, "LIVE_TRY_LIMITS")) {
                return ""
            } else if (TextUtils.equals(sessionText, "LIVE_TRY_WAIT")) {
                return "立即登录"
            } else if (TextUtils.equals(sessionText, "LIVE_WAIT_LIVE")) {
                return "立即登录"
            } else if (TextUtils.equals(sessionText, "LIVE_TRY_WAIT_LIMITS")) {
                return "确定"
            } else if (TextUtils.equals(sessionText, "LIVE_NEED_LOGIN")) {
                return "立即登录"
            } else if (TextUtils.equals(sessionText, "LIVE_LIMITS")) {
                return ""
            }
            return ""
        }

        /**
         * 安全地将字符串ID转换为Long
         * @param sessionId 字符串ID
         * @return 转换后的Long值，转换失败返回0
         */
        fun parseId(sessionId: String?): Long {
            return try {
                // toLong accepts an optional sign followed by decimal digits. "42" gives 42, while
                // "", "12a" or a value outside the Long range throws NumberFormatException, which
                // is caught and turned into 0.
                sessionId?.toLong() ?: 0
            } catch (e: Exception) {
                0
            }
        }

        /**
         * 安全地解析时间字符串为毫秒数
         * @param strTime 时间字符串（秒）
         * @return 转换后的毫秒数，转换失败返回0
         */
        fun parseTimeMillis(strTime: String?): Long {
            // Converts seconds to milliseconds, so "90" gives 90000. A fractional value such as
            // "1.5" makes toLong throw, and the result is 0.
            return try {
                (strTime?.toLong() ?: 0) * 1000
            } catch (e: Exception) {
                0
            }
        }
    }


}
