/*
 * Tab-related string constants, each read once through StringHelper when the interface is first
 * used; tab names sit in the nested TabName.
 */
package com.obraren.business.service.tab;

import com.obraren.app.StringHelper;

public interface ITabConstants {
    String LOADING_RED_PACK_29030 = StringHelper.getText("");

    String IS_AUTHORIZATION_LEAVE_29030 = StringHelper.getText("");

    interface TabName {

        String First_29030 = StringHelper.getText("");

        String First_29021 = StringHelper.getText("");

        String Lottery_29030 = StringHelper.getText("");
    }
}
