package unnamed;

import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * 透明状态栏下的视图适配
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 顶部让出状态栏高度
     */
    public static void adaptView(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
