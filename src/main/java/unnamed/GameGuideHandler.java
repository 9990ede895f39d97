/*
 * When given an activity, overlays a GameGuideLayout on its whole window. The layout is configured
 * with a SceneAdPath read from the launching intent's extras, or with a default SceneAdPath when
 * that extra is absent or of another type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 展示游戏引导
 */
public class GameGuideHandler implements ActivityHandler {

    static final String KEY_PATH = StringHelper.getText("");

    @Override
    public void onActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        SceneAdPath argument = null;

        Intent intent = activity.getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(StringHelper.getText(""));
            // instanceof also rejects null, so a missing extra falls through to the default path
            // below.
            if (parcelable instanceof SceneAdPath) {
                argument = ((SceneAdPath) parcelable);
            }
        }
        if (argument == null) {
            argument = new SceneAdPath();
        }

        // The decor view is the window's root view, so a child added last with -1, -1
        // (MATCH_PARENT for both width and height) is drawn over the activity's content.
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        GameGuideLayout layout = new GameGuideLayout(activity, argument);
        viewGroup.addView(layout, -1, -1);
    }
}
