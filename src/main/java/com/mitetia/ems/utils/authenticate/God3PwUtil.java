/*
 * Checks a password against a stored value made of a 16-character safe code followed by either a
 * hex MD5 digest or the password encrypted with that code, and encrypts values with a given safe
 * code through CryptTool. The safe code picks the branch: one fixed marker selects the digest
 * comparison, and any other code is used as the encryption key.
 */
package com.mitetia.ems.utils.authenticate;

import java.util.Arrays;

/**
 * 参数check工具类
 */
public class God3PwUtil extends  PwUtil {


    /**
     * Demo run that encrypts a sample value, checks it against its own ciphertext, then checks a
     * second value against a plain string, printing each result.
     */
    public static void main(String[] args) {
        God3PwUtil god3PwUtil = new God3PwUtil();
        String mingwen = "88888888";
        String password = "itjaekdflpmyljaw8fbujc2g49m7261se8p4r1d745b6g250";

        String cryptograph = null;
        try {
            cryptograph = CryptTool.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(password);
        System.out.println(cryptograph);

        try {
            if (god3PwUtil.authenticate(password, cryptograph)) {
                System.out.println("正确!");
            } else {
                System.out.println("不正确!");
            }
            boolean b = god3PwUtil.authenticate(mingwen, password);
            System.out.println(b);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("不正确!");
        }
    }
    /**
     * 验证算法，要根据安全码进行判断
     * @param password
     * @param cryptograph
     * @return
     * @throws Exception
     */
    @Override
    public boolean authenticate(final String password, String cryptograph) throws Exception{
        // A stored value equal to this marker, in any case, means the account is locked, so the
        // check throws instead of returning false.
        if ("userunvailable".equalsIgnoreCase(cryptograph)) {
            throw new Exception("用户已被锁定！");
        }

        // 解析安全码 cryptograph 格式是 安全码+加密后的passowrd或hash(password)
        if (cryptograph.length() <= 16) {
            throw new Exception("安全域存放的口令不正确！");
        }
        // For a 48-character stored value, characters 0 to 15 become the safe code and the
        // remaining 32 are compared. Exactly 16 characters is rejected above because nothing would
        // be left to compare.
        String sSafeCode = cryptograph.substring(0, 16);
        cryptograph = cryptograph.substring(16, cryptograph.length());
        String encryptedPassword = null;
        try {
            //如果是itisjssqpassword开头代表是new generation 用的String.equalsIgnoreCase()来进行比较
            if ("itisjssqpassword".equalsIgnoreCase(sSafeCode)) {
                // itisjssqpassword + hash(password)
                encryptedPassword = CryptTool.encodeHex(CryptTool.md5Digest(password.getBytes()));
                // Case-insensitive, so upper- or lower-case hex digests both match.
                return cryptograph.equalsIgnoreCase(encryptedPassword);
            }
            // 默认用安全码加密用户传递过来的密码，判断与安全域中加密后的密码是否相等。
            encryptedPassword = CryptTool.encryptWithSafeCode(password, sSafeCode);
            // Compares bytes exactly, so case matters here, unlike in the digest branch.
            return  Arrays.equals(encryptedPassword.getBytes(), cryptograph.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // Any CryptTool failure in either branch surfaces as this one generic exception.
            throw new Exception("对密码进行HASH运算出错!");
        }
    }

    @Override
    public String encrypt(String source, String key) {
        try {
            return CryptTool.encryptWithSafeCode(source, key);
        } catch (Exception e) {
            // On failure this prints the message and returns null, so callers must handle a null
            // result.
            System.err.print(e.getMessage());
            return null;
        }
    }


}
