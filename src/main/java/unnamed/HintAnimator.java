package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 摇一摇入口的晃动提示动画：绑定一次，之后可停止、重新开始
 */
public class HintAnimator {

    private static HintAnimator instance;

    private View target;
    private Animation animation;

    public static HintAnimator getInstance() {
        if (instance == null) {
            instance = new HintAnimator();
        }
        return instance;
    }

    /**
     * 是否已绑定到入口视图
     */
    public static boolean isShown() {
        return instance != null && instance.target != null;
    }

    public void bindTo(View view) {
        target = view;
        start();
    }

    public void start() {
        if (target == null) {
            return;
        }
        animation = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        target.startAnimation(animation);
    }

    public void stop() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
