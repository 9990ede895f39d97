/*
 * AdLoader that never shows an ad of its own. Once initialized, it records a load failure and
 * hands off by calling loadNext().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class SimpleAdLoader extends AdLoader {
    public SimpleAdLoader(Context context, AdSource info, PositionConfigBean.PositionConfigItem module, IAdListener adLoadListener, AdWorkerParams
            params, String positionId) {
        super(context, info, module, adLoadListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        // The failure statistic is recorded with a StringHelper text before loadNext() runs.
        loadFailStat(StringHelper.getText(""));
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {

    }
}
