/*
 * Builds MD5 signatures for requests. sign joins the sorted parameters as "k=v&" pairs and appends
 * "key=" plus a key made from the last 16 characters of the uppercased MD5 of appId and of
 * userSalt. It then hashes that string and uppercases the result. The no-argument constructor
 * keeps the fields' initial values.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/**
 * 签名类
 */
public class SignUtils {
    private String appId = "YOUR_APP_ID";
    private String userSalt = "YOUR_USER_SALT";

    public SignUtils(String appId, String userSalt) {
        this.appId = appId;
        this.userSalt = userSalt;
    }

    public SignUtils() {
    }

    /**
     * Uses the same last-16-characters joining as buildSignKey but without uppercasing. Either
     * half is skipped if its MD5 is empty or shorter than 16 characters.
     */
    public String buildKeyPrefix(){
        String appIdMd5 = md5(appId);
        String userSaltMd5 = md5(userSalt);
        StringBuffer str = new StringBuffer();
        if (!TextUtils.isEmpty(appIdMd5) && appIdMd5.length() >= 16) {
            str.append(appIdMd5.substring(appIdMd5.length() - 16));
        }
        if (!TextUtils.isEmpty(userSaltMd5) && userSaltMd5.length() >= 16) {
            str.append(userSaltMd5.substring(userSaltMd5.length() - 16));
        }
        return str.toString().trim();
    }


    /**
     * 签名算法
     */
    public String sign(SortedMap<Object,Object> parameters) {
        // The SortedMap sets the order of the pairs. For {a=1, b=2} the signed text is
        // "a=1&b=2&key=" followed by the 32-character key.
        String sign = buildQueryString(parameters).append("key=" + buildSignKey()).toString();
        return md5(sign).toUpperCase();
    }

    /**
     * 生成签名的key用于签名
     * appId大写MD5的后16位 + userSalt大写MD5的后16位
     */
    private String buildSignKey() {
        // Uppercasing happens before the substring. The code needs each MD5 to be at least 16
        // characters long, or substring throws.
        String appIdMd5 = md5(appId).toUpperCase();
        String userSaltMd5 = md5(userSalt).toUpperCase();
        String appKey = appIdMd5.substring(appIdMd5.length() - 16, appIdMd5.length());
        String userKey = userSaltMd5.substring(userSaltMd5.length() - 16, userSaltMd5.length());
        return appKey + userKey;
    }


    /**
     * 连接字符串
     */
    public static StringBuffer buildQueryString(SortedMap<Object,Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys must be Strings, or the cast throws. Entries with a null or "" value are
            // skipped, and so are the "sign" and "key" entries, so an existing signature never
            // becomes part of the text that is signed.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        return sb;
    }

    /**
     * md5实现
     */
    private static String md5(String text) {
        return Md5Util.md5Hex(text);
    }
}
