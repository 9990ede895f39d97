package unnamed;

import android.content.Context;

/**
 * 启动链接处理链上的一环
 */
public interface LaunchHandle {

    /**
     * @return true 表示本环或后面的某一环处理了该链接
     */
    boolean doLaunch(Context context, String launchUrl);

    LaunchHandle getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandle launchHandle);
}
