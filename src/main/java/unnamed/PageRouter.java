package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面跳转（按链接走路由）与提示（Toast）工具
 */
public class PageRouter {

    private PageRouter() {
    }

    public static Toast makeToast(Context context, String msg, int duration) {
        return Toast.makeText(context, msg, duration);
    }

    public static void showToast(Context context, String msg) {
        makeToast(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * 按链接打开页面
     */
    public static void open(Context context, String url) {
        ARouter.getInstance().build(Uri.parse(url)).navigation(context);
    }

    public static void openPage(Context context, String url) {
        open(context, url);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void navigate(Context context, String url) {
        open(context, url);
    }

    public static void navigateTo(Context context, String url) {
        open(context, url);
    }
}
