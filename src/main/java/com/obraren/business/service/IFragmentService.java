package com.obraren.business.service;

/**
 * 提供各模块 Fragment 的路由
 */
public interface IFragmentService extends IAppModuleService {

    String getMineFragmentPath();
}
