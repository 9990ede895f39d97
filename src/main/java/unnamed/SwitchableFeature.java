/*
 * A wake-up listener whose setEnable forwards the flag to an external call and then reports a stat
 * tagged with getType.
 */
package unnamed;

import com.obraren.app.StringHelper;

public class SwitchableFeature extends BaseWakeupListener {

    @Override
    protected String getType() {
        return StringHelper.getText("");
    }


    @Override
    public void setEnable(boolean enable) {
        com.mob.u11a1.ⲁ(enable, null);
        reportStat(StringHelper.getText(""), getType());
    }
}
