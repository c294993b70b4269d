/*
 * Converts Base64 key strings into RSA key objects through KeyFactory and uses them with
 * RSA/ECB/PKCS1Padding. Decryption splits the ciphertext into 128-byte blocks, decrypts each one,
 * joins the results and decodes them as UTF-8. Encryption handles one block and returns Base64.
 * Decryption throws its exceptions to the caller, while encryption turns any failure into null.
 */
package com.alraren.ruizhidian.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加解密工具类
 */
public class RsaUtil {
    /**
     * 获取私钥
     *
     * @param privateKey Base64编码的PKCS8私钥
     * @return PrivateKey
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String privateKey) throws Exception {
        byte[] keyBytes;
        keyBytes = Base64Util.decode(privateKey);
        // PKCS#8 is the encoded form the private key string must be in, per this method's doc.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(keySpec);
    }

    /**
     * 获取公钥
     *
     * @param publicKey Base64编码的X509公钥
     * @return PublicKey
     * @throws Exception
     */
    private static PublicKey getPublicKey(String publicKey) throws Exception {
        byte[] keyBytes;
        keyBytes = Base64Util.decode(publicKey);
        // The public key must be an X.509 SubjectPublicKeyInfo encoding.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(keySpec);
    }

    /**
     * 私钥解密
     *
     * @param data Base64编码的密文
     * @param privateKey Base64编码的私钥
     * @return String
     * @throws Exception
     */
    public static String decryptByPrivateKey(String data, String privateKey) throws Exception {
        PrivateKey key = getPrivateKey(privateKey);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);

        InputStream in = new ByteArrayInputStream(Base64Util.decode(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        //密文按128字节分组解密
        byte[] buffer = new byte[128];
        // A block of 128 bytes matches the ciphertext size of a 1024-bit RSA key, so the decoded
        // ciphertext must be a whole number of such blocks. For example, 256 bytes decrypts as two
        // blocks.
        int read;
        while ((read = in.read(buffer)) != -1) {
            byte[] block;
            // A full read can use the buffer directly. A short final read is copied into an
            // exact-length array, because passing the whole buffer would also decrypt stale bytes
            // left over from the previous block.
            if (read == 128) {
                block = buffer;
            } else {
                block = new byte[read];
                System.arraycopy(buffer, 0, block, 0, read);
            }
            out.write(cipher.doFinal(block));
        }
        // The chunks are joined before decoding, so a multibyte UTF-8 character split across two
        // blocks still decodes correctly.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 公钥加密
     *
     * @param data
     * @param publicKey
     * @return Base64编码的密文，失败时为null
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        try {
            PublicKey key = getPublicKey(publicKey);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // This is a single doFinal call. PKCS#1 v1.5 padding limits the input to the modulus
            // size minus 11 bytes, for example 117 bytes with a 1024-bit key. Longer input throws,
            // which the catch turns into null.
            byte[] byt = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64Util.encode(byt);
        } catch (Exception e) {
            return null;
        }
    }

}
