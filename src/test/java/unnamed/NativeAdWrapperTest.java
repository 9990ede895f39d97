package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obraren.sceneadsdk.adcore.ad.view.style.DefaultFeedRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdWrapperTest {

    /** The Umeng layout that wraps a render's container takes the container's place and layout params in the page. */
    @Test
    public void wrappingLayoutTakesTheContainersPlace() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout page = new LinearLayout(app);
        page.setOrientation(LinearLayout.VERTICAL);
        DefaultFeedRender render = new DefaultFeedRender(app, page);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        page.addView(new View(app));
        page.addView(render.getAdContainer(), params);
        page.addView(new View(app));

        NativeAdWrapper wrapper = new NativeAdWrapper(render);

        assertEquals(3, page.getChildCount());
        assertSame(wrapper.getAdContainer(), page.getChildAt(1));
        assertSame(params, page.getChildAt(1).getLayoutParams());
        assertSame(wrapper.getAdContainer(), render.getAdContainer().getParent());
    }
}
