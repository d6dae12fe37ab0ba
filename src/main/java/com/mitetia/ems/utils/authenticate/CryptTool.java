/*
 * Static helpers that build the stored password string: encrypt draws a 16-character
 * lowercase-alphanumeric safe code, uses its UTF-8 bytes as an AES key to encrypt the password,
 * and appends the hex ciphertext to the code. The other helpers do Base64, MD5 and lowercase hex,
 * and encodeHex also formats the cipher output.
 */
package com.mitetia.ems.utils.authenticate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * 加密工具类
 */
public class CryptTool {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成随机字符串(小写字母和数字)，用作安全码
     *
     * @param length
     * @return String
     */
    public static String getRandomString(int length) {
        // Zero gives an empty string, while a negative length throws from the StringBuilder
        // capacity.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 36 allowed characters.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * base64编码 (UTF-8)
     *
     * @param source
     * @return String
     */
    public static String base64Encode(String source) {
        return Base64.getEncoder().encodeToString(source.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * base64解码 (UTF-8)
     *
     * @param source
     * @return String
     */
    public static String base64Decode(String source) {
        return new String(Base64.getDecoder().decode(source), StandardCharsets.UTF_8);
    }

    /**
     * MD5摘要
     *
     * @param source
     * @return byte[]
     */
    public static byte[] md5Digest(byte[] source) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(source);
    }

    /**
     * 转为小写十六进制字符串
     *
     * @param data
     * @return String
     */
    public static String encodeHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xff keeps negative bytes to two digits, e.g. (byte)-1 prints ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 用安全码(16位, AES-128密钥)加密密码，返回十六进制密文
     *
     * @param password
     * @param safeCode
     * @return String
     */
    public static String encryptWithSafeCode(String password, String safeCode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the safe code's UTF-8 bytes, so the code must encode to 16, 24 or 32 bytes or
        // init fails.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(safeCode.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding fills whole 16-byte blocks, so "secret" gives one block, 32 hex
        // characters.
        return encodeHex(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 生成安全域存放的口令: 安全码+用安全码加密后的密码
     *
     * @param password
     * @return String
     */
    public static String encrypt(String password) throws Exception {
        String safeCode = getRandomString(16);
        // The result is the 16-character code followed by the hex ciphertext, 48 characters for a
        // password under 16 bytes.
        return safeCode + encryptWithSafeCode(password, safeCode);
    }
}
