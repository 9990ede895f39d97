package com.obraren.business.service.newuser;

/**
 * 新用户流程的入口
 */
public class NewUserProcess {

    private static INewUserService sNewUserService;

    private NewUserProcess() {
    }

    public static synchronized INewUserService getNewUserService() {
        if (sNewUserService == null) {
            sNewUserService = new NewUserService();
        }
        return sNewUserService;
    }
}
