/*
 * Eight shared string keys, each resolved once through StringHelper.getText when the interface is
 * first initialized.
 */
package unnamed;

import com.obraren.app.StringHelper;

public interface SettingKeys {
    String settingKey1 = StringHelper.getText("");

    String settingKey2 = StringHelper.getText("");

    String settingKey3 = StringHelper.getText("");

    String settingKey4 = StringHelper.getText("");

    String settingKey5 = StringHelper.getText("");

    String settingKey6 = StringHelper.getText("");
    String settingKey7 = StringHelper.getText("");
    String settingKey8 = StringHelper.getText("");
}
