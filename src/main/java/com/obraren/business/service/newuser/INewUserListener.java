package com.obraren.business.service.newuser;

/**
 * 新用户流程结束的回调
 */
public interface INewUserListener {

    void onFinish(boolean isNewUser);
}
