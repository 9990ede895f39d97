/*
 * Seven shared label texts, each read through StringHelper.getText() once when the interface is
 * first initialized.
 */
package com.obraren.business.module.person;

import com.obraren.app.StringHelper;

public interface PersonLabels {

    String itemLabel1 = StringHelper.getText("");
    String itemLabel2 = StringHelper.getText("");

    String itemLabel3 = StringHelper.getText("");
    String itemLabel4 = StringHelper.getText("");

    String itemLabel5 = StringHelper.getText("");
    String itemLabel6 = StringHelper.getText("");
    String itemLabel7 = StringHelper.getText("");
}
