package com.obraren.business.service.newuser;

/**
 * 应用使用的新用户流程
 */
public class NewUserService extends INewUserService {
}
