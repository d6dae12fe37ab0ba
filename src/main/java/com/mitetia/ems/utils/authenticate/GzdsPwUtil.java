/*
 * Password checker that parses the stored string with the inherited getAuthVo and verifies it with
 * authenticatePar, and encrypts by AES under the given safe code via CryptTool.
 */
package com.mitetia.ems.utils.authenticate;

/**
 * 安全域字符串check工具类
 */
public class GzdsPwUtil extends PwUtil {

    /**
     * 验证算法，cryptograph 是安全域字符串: 安全码+base64(base64(用户名)+分隔符+base64(加密后密码))
     * @param password
     * @param cryptograph
     * @return
     * @throws Exception
     */
    @Override
    public boolean authenticate(final String password, String cryptograph) throws Exception {
        return authenticatePar(getAuthVo(cryptograph), password);
    }

    @Override
    public String encrypt(String source, String key) {
        try {
            return CryptTool.encryptWithSafeCode(source, key);
        } catch (Exception e) {
            // Failures print only the message and return null instead of throwing.
            System.err.print(e.getMessage());
            return null;
        }
    }
}
