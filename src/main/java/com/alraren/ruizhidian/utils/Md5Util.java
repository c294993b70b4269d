/*
 * Computes the MD5 digest of a string or a byte array and returns it as 32 lowercase hex
 * characters, or null when hashing fails.
 */
package com.alraren.ruizhidian.utils;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * 对字符串进行MD5加密
     */
    public static String md5Hex(String code) {
        final char HEX_DIGITS[] = {'0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f'};
        String md5 = null;
        try {
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            // Null or empty input returns null. getBytes() uses the platform default charset
            // (UTF-8 on Android), so the hash of non-ASCII text depends on it.
            if (code == null || "".equals(code))
                return null;
            md5Instance.update(code.getBytes());
            byte[] md = md5Instance.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            // An MD5 digest is always 16 bytes, so 16 iterations fill all 32 chars. Each byte
            // yields its high nibble and then its low one, and & 0xf masks off the sign bits from
            // the byte-to-int promotion; byte 0xA3 gives 'a' then '3'.
            for (int i = 0; i < 16; i++) {
                byte b = md[i];
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            md5 = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * 对byte数据 进行MD5加密
     */
    public static String md5HexBytes(byte[] bytes) {

        final char HEX_DIGITS[] = {'0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f'};
        String md5 = null;
        try {
            // Uses the same hex encoding as md5Hex. A null array makes update throw, and the catch
            // turns that into a null result.
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            md5Instance.update(bytes);
            byte[] md = md5Instance.digest();
            char str[] = new char[md.length * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte b = md[i];
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            md5 = new String(str);
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
