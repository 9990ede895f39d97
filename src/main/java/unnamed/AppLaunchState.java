package unnamed;

/**
 * 应用启动状态：是否已有界面启动过
 */
public class AppLaunchState {

    private static boolean sStarted;

    private AppLaunchState() {
    }

    public static void setStarted(boolean started) {
        sStarted = started;
    }
}
