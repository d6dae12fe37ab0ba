/*
 * Names the two password checker kinds, each with a string key that initType maps back to its
 * constant, returning null for an unknown or null key.
 */
package com.mitetia.ems.utils.authenticate;

public enum PwUtilType {
    //enum中支持空构造函数，支持多个构造函数
    JS_PW_UTIL("js_pw_util"),
    GZDS_PW_UTIL("gzds_pw_util");

    private String name;

    PwUtilType(String name){
        this.name = name;
    }

    public static PwUtilType initType(String str){
        if(GZDS_PW_UTIL.getName().equals(str))
            return GZDS_PW_UTIL;
        if(JS_PW_UTIL.getName().equals(str))
            return JS_PW_UTIL;
        return null;
    }

    private String getName(){
        return name;
    }
}
