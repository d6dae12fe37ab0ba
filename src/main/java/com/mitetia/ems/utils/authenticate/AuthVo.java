/*
 * Mutable holder for a login name, a password string and a safe code, filled either by the
 * two-argument constructor or by setters, as PwUtil.getAuthVo does when it parses an auth string.
 */
package com.mitetia.ems.utils.authenticate;

/**
 * 自定义登录验证用User
 */
public class AuthVo {
    private String loginName;

    private String passwordStr;

    /**
     * Set only through its setter; PwUtil.getAuthVo stores the 16-character prefix of the auth
     * string here.
     */
    private String safeCode;


    public String getSafeCode() {
        return safeCode;
    }

    public void setSafeCode(String safeCode) {
        this.safeCode = safeCode;
    }

    public AuthVo(String loginName, String passwordStr) {
        this.loginName = loginName;
        this.passwordStr = passwordStr;
    }

    public AuthVo(){

    }

    /**
     * Leaves out the safe code.
     */
    @Override
    public String toString() {
        return "AuthVo{" +
                "loginName='" + loginName + '\'' +
                ", passwordStr='" + passwordStr + '\'' +
                '}';
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPasswordStr() {
        return passwordStr;
    }

    public void setPasswordStr(String passwordStr) {
        this.passwordStr = passwordStr;
    }

}
