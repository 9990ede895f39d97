package com.obraren.business.permission;

import java.util.List;

/**
 * 权限相关回调
 */
public interface PermissionCallback {
    /**
     * 权限请求结束之后的回调
     *
     * @param allGranted 是否全部允许
     * @param allow      所有允许的权限
     * @param deny       所有拒绝的权限
     * @param noTip      不在提示的权限
     */
    void onResult(boolean allGranted, List<String> allow, List<String> deny, List<String> noTip);

    /**
     * 权限已开启回调的权限
     *
     * @param allowed 允许权限
     */
    void onAlreadyGranted(List<String> allowed);

    /**
     * 请求权限列表
     *
     * @param requesting 请求权限
     */
    void onRequesting(List<String> requesting);


    /**
     * 权限延迟回调
     *
     * @param deny 延迟权限
     */
    void onDelayed(List<String> deny);
}
