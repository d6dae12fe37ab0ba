/*
 * Base for password checkers, where subclasses supply authenticate and encrypt. Static helpers
 * build and parse an auth string: a 16-character random safe code followed by base64(base64(login
 * name) + "itisspliter" + base64(password encrypted with that code)). authenticatePar encrypts a
 * caller's value with the parsed safe code and compares it to the parsed password, so it expects
 * an AuthVo from getAuthVo.
 */
package com.mitetia.ems.utils.authenticate;

/**
 * 密码校验处理 父类
 */
public abstract class PwUtil {

    public abstract boolean authenticate(String password, String cryptograph) throws Exception;

    public abstract String encrypt(String source, String key);

    /**
     * Demo that builds an auth string, parses it back and checks the original value through the
     * checker the factory returns for GZDS_PW_UTIL.
     */
    public static void main(String[] args) {
        AuthVo authVo = new AuthVo("username", "password");
        authVo.setLoginName("user");
        authVo.setPasswordStr("8E:F7:F0:68:65:59:EF:0B:3E:E8:92:A1:B7:00:DC:65");

        // 创建一个用于安全域的字符串 -实际使用不需要调用此方法。
        String authStr = PwUtil.createAuthStr(authVo);
        System.out.println(authStr);
        // 提取用户
        AuthVo authVo1 = PwUtil.getAuthVo(authStr);
        System.out.println(authVo1);


        PwUtil gzdsPwUtil = PwUtilsFactory.getPwUtil(PwUtilType.GZDS_PW_UTIL);
        try {
            System.out.println(gzdsPwUtil.authenticatePar(authVo1, "8E:F7:F0:68:65:59:EF:0B:3E:E8:92:A1:B7:00:DC:65"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 创建一个AuthString
     * 安全域字符串: 安全码+base64(base64(用户名)+分隔符+base64(加密后密码))
     *
     * @param authVo
     * @return String
     */
    public static String createAuthStr(AuthVo authVo) {
        if (authVo == null) return null;
        // 创建安全码
        String safeCode = CryptTool.getRandomString(16);
        String baseLoginName = CryptTool.base64Encode(authVo.getLoginName());
        String encryPass = null;
        try {
            encryPass = CryptTool.encryptWithSafeCode(authVo.getPasswordStr(), safeCode);
        } catch (Exception e) {
            System.err.print(e.getMessage());
            return null;
        }
        // 加密后的密码
        String basePass = CryptTool.base64Encode(encryPass);
        // The safe code stays unencoded as a fixed 16-character prefix, which getAuthVo relies on.
        return safeCode + CryptTool.base64Encode(baseLoginName + "itisspliter" + basePass);
    }

    /**
     * 拿到AuthStr获得对象
     *
     * @param authStr
     * @return AuthVo
     */
    public static AuthVo getAuthVo(String authStr) {

        if (authStr == null || authStr.isEmpty()) return null;

        // 安全码
        String safeCode = authStr.substring(0, 16);
        // 用户名+加密后密码
        String aus = authStr.substring(16, authStr.length());

        // base64解码
        String s = CryptTool.base64Decode(aus);

        // 分割字符串
        String[] sps = s.split("itisspliter");
        if (sps != null) {
            AuthVo authVo = new AuthVo();
            authVo.setSafeCode(safeCode);
            // 用户名
            authVo.setLoginName(CryptTool.base64Decode(sps[0]));
            // 加密后密码
            if (sps.length == 2)
                authVo.setPasswordStr(CryptTool.base64Decode(sps[1]));
            return authVo;
        } else {
            return null;
        }

    }

    /**
     * 通过 authVo 和 用户传来的参数加密的密码 进行用户校验
     *
     * @param authVo
     * @param cryptograph
     * @return
     */
    public boolean authenticatePar(AuthVo authVo, String cryptograph) throws Exception {
        if (authVo != null && cryptograph != null) {
            // 用safeCode加密cryptograph后与authVo中的密码比较
            return authVo.getPasswordStr().equals(CryptTool.encryptWithSafeCode(cryptograph, authVo.getSafeCode()));
        } else {
            // A null AuthVo or null value gives false rather than an exception.
            return false;
        }
    }


}
