/*
 * Returns a new checker on each call: God3PwUtil for JS_PW_UTIL and GzdsPwUtil for GZDS_PW_UTIL. A
 * null type throws NullPointerException at the switch.
 */
package com.mitetia.ems.utils.authenticate;

public class PwUtilsFactory {
    public static PwUtil getPwUtil(PwUtilType pwUtilType){
        switch (pwUtilType){
            case JS_PW_UTIL:
                return new God3PwUtil();
            case GZDS_PW_UTIL:
                return new GzdsPwUtil();
            default:
                return null;
        }
    }
}
