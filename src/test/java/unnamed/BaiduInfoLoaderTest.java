package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoNativeListener;
import com.obraren.content.info.InfoParams;
import com.obraren.content.info.InfoType;
import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu content feed: the loader's page lists the items the Baidu stand-in answers with; without a
 * Baidu app id in the config the listener is told to configure one.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduInfoLoaderTest {

    @Before
    public void setUp() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @Test
    public void feedPageListsLoadedItems() {
        ContentConfig config = new ContentConfig();
        config.setAppId("baidu_app");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new BaiduInfoLoader(activity, new InfoParams(), config).loadFragment("1022");

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AdNetworksTest.idle();
        ListView list = (ListView) page.getView();
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);

        assertEquals(1, list.getAdapter().getCount());
        InfoData item = (InfoData) list.getAdapter().getItem(0);
        assertEquals(InfoType.Ad, item.getInfoType());
        assertEquals("Baidu", item.getAppBrandName());
        assertEquals("Ad", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void missingAppIdIsReportedToTheListener() {
        List<String> errors = new ArrayList<>();
        new BaiduInfoLoader(RuntimeEnvironment.getApplication(), new InfoParams(), new ContentConfig())
                .loadData("1022", new InfoNativeListener() {
                    @Override
                    public void onLoadedContent(String id, List<InfoData> datas) {
                    }

                    @Override
                    public void onLoadedContentError(String msg) {
                        errors.add(msg);
                    }
                });

        assertEquals(1, errors.size());
    }
}
