/*
 * Reads the account store's finished flag; an unset flag reads false, meaning a new user.
 */
package com.obraren.business.service.newuser;

import com.obraren.app.StringHelper;

import unnamed.MmkvStore;

public class NewUserChecker {

    public static  boolean isFinishNewUserProcess() {
        return MmkvStore.getInstance().getAccountMmkv().getBoolean(StringHelper.getText(""), false);
    }
}
