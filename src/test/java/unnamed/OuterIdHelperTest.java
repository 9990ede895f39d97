package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The outer id: made once (16 characters) through the content module's application context, then kept.
 */
@RunWith(RobolectricTestRunner.class)
public class OuterIdHelperTest {

    @Test
    public void outerIdIsMadeOnceAndKept() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        String id = OuterIdHelper.getOuterId();

        assertEquals(16, id.length());
        assertEquals(id, OuterIdHelper.getOuterId());
    }
}
