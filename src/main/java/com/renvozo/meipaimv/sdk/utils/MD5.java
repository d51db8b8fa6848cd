/*
 * Gives the lowercase hex text of the MD5 digest of a byte array.
 */
package com.renvozo.meipaimv.sdk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5 {

    /**
     * 计算数据的MD5值
     *
     * @param data
     * @return 32位小写十六进制字符串
     */
    public static String md5sum(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the signed byte 0 to 255, so %02x gives exactly two
                // digits: byte -1 becomes ff, not ffffffff, and 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked and callers need
            // no try.
            throw new IllegalStateException(e);
        }
    }
}
