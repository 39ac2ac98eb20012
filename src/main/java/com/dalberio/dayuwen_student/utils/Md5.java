package com.dalberio.dayuwen_student.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of passwords before they are sent.
 */
public class Md5 {
    /**
     * The MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String getMD5Str(String str) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // The mask turns the signed byte into 0 to 255, and %02x pads to two digits, so 10
            // prints as "0a" and -1 as "ff".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
