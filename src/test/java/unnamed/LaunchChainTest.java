package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @Test
    public void aLaunchJsonNoHandlerTakesRunsThroughTheChainAndIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // the game handler's type key is hidden, so no json matches it; a broken json is refused too
        assertFalse(LaunchHelper.launch(activity, "{\"bqgame\":{\"url\":\"data:text/html,game\"}}"));
        assertFalse(LaunchHelper.launch(activity, "not json"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theGameGuideCoversTheGamePageUntilTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();

        new GameGuideHandler().onActivity(activity);
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(guide instanceof GameGuideLayout);

        guide.performClick();
        assertEquals(before, decor.getChildCount());
    }
}
