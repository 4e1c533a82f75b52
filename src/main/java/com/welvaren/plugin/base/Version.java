package com.welvaren.plugin.base;

/**
 * 用来做版本管理
 */
public class Version {
    /**
     * 当前的版本号
     */
    public static final String SDK_VERSION = "4.1.16.1";
}
