/*
 * Groups string keys, each resolved through StringHelper.getText when its interface is first
 * initialized. As interface fields they are implicitly public static final. Because their values
 * come from a method call, they are not compile-time constants: callers don't inline them, and
 * they cannot be used as switch case labels. The nested SourceKeys and ExtraKeys interfaces
 * initialize separately, on first access to one of their own fields.
 */
package unnamed;

import com.obraren.app.StringHelper;

public interface StringKeys {
    String KEY_01 = StringHelper.getText("");
    String KEY_02 = StringHelper.getText("");
    String KEY_03 = StringHelper.getText("");
    String KEY_04 = StringHelper.getText("");
    String KEY_05 = StringHelper.getText("");
    String KEY_06 = StringHelper.getText("");
    String KEY_07 = StringHelper.getText("");
    String KEY_08 = StringHelper.getText("");
    String KEY_09 = StringHelper.getText("");
    String KEY_10 = StringHelper.getText("");
    String KEY_11 = StringHelper.getText("");
    String KEY_12 = StringHelper.getText("");
    String KEY_13 = StringHelper.getText("");
    String KEY_14 = StringHelper.getText("");
    String KEY_15 = StringHelper.getText("");
    String KEY_16 = StringHelper.getText("");
    String KEY_17 = StringHelper.getText("");
    String KEY_18 = StringHelper.getText("");
    String KEY_19 = StringHelper.getText("");
    String KEY_20 = StringHelper.getText("");
    String KEY_21 = StringHelper.getText("");
    String KEY_22 = StringHelper.getText("");
    String KEY_23 = StringHelper.getText("");
    String KEY_24 = StringHelper.getText("");
    String KEY_25 = StringHelper.getText("");
    String KEY_26 = StringHelper.getText("");
    String KEY_27 = StringHelper.getText("");
    String KEY_28 = StringHelper.getText("");
    String KEY_29 = StringHelper.getText("");
    String KEY_30 = StringHelper.getText("");
    String KEY_31 = StringHelper.getText("");
    String KEY_32 = StringHelper.getText("");

    interface SourceKeys {
        String KEY_SOURCE_A = StringHelper.getText("");
        String KEY_SOURCE_B = StringHelper.getText("");
        String KEY_SOURCE_C = StringHelper.getText("");
        String KEY_SOURCE_D = StringHelper.getText("");
    }

    interface ExtraKeys {
        String KEY_EXTRA = StringHelper.getText("");
    }
}
