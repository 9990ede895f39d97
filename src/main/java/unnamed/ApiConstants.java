/*
 * Groups string constants into three nested interfaces and a flat run of numbered values, each
 * produced at runtime by StringHelper.getText. Because every initializer is a method call, none of
 * these fields is a compile-time constant, so callers always read them through the interface
 * instead of having them inlined.
 */
package unnamed;

import com.obraren.app.StringHelper;

public interface ApiConstants {
    /**
     * Each nested interface is initialized on its own, so reading Paths.VALUE runs only that
     * getText call and not the numbered ones in the outer interface.
     */
    interface Paths {
        String VALUE = StringHelper.getText("");

    }

    interface Keys {
        String VALUE = StringHelper.getText("");
    }

    interface Events {
        String VALUE = StringHelper.getText("");
    }

    /**
     * The numbered values are computed in declaration order the first time ApiConstants itself is
     * initialized.
     */
    String VALUE_01 = StringHelper.getText("");
    String VALUE_02 = StringHelper.getText("");
    String VALUE_03 = StringHelper.getText("");
    String VALUE_04 = StringHelper.getText("");
    String VALUE_05 = StringHelper.getText("");
    String VALUE_06 = StringHelper.getText("");
    String VALUE_07 = StringHelper.getText("");
    String VALUE_08 = StringHelper.getText("");
    String VALUE_09 = StringHelper.getText("");
    String VALUE_10 = StringHelper.getText("");
    String VALUE_11 = StringHelper.getText("");
    String VALUE_12 = StringHelper.getText("");
    String VALUE_13 = StringHelper.getText("");
    String VALUE_14 = StringHelper.getText("");
    String VALUE_15 = StringHelper.getText("");
    String VALUE_16 = StringHelper.getText("");
    String VALUE_17 = StringHelper.getText("");
    String VALUE_18 = StringHelper.getText("");
    String VALUE_19 = StringHelper.getText("");
    String VALUE_20 = StringHelper.getText("");
    String VALUE_21 = StringHelper.getText("");
    String VALUE_22 = StringHelper.getText("");
    String VALUE_23 = StringHelper.getText("");
    String VALUE_24 = StringHelper.getText("");
    String VALUE_25 = StringHelper.getText("");
    String VALUE_26 = StringHelper.getText("");
    String VALUE_27 = StringHelper.getText("");
    String VALUE_28 = StringHelper.getText("");
}
