package com.obraren.business.web.data;

/**
 * 网页界面打开时需要检查的权限
 */
public enum WebPermissionType {
    LOCATION
}
