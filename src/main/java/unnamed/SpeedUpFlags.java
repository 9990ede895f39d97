package unnamed;

/**
 * 新用户加速页的状态
 */
public class SpeedUpFlags {

    private static final String KEY_SPEED_UP_FLAG = "speed_up_flag";
    private static final String KEY_SPEED_UP_PAGE_SHOWN = "speed_up_page_shown";

    private SpeedUpFlags() {
    }

    /**
     * 记录加速页已打开过
     */
    public static void markSpeedUpPageShown() {
        MmkvStore.getInstance().putBoolean2(KEY_SPEED_UP_PAGE_SHOWN, true);
    }

    /**
     * 记录设置壁纸后是否走加速流程
     */
    public static void setSpeedUpFlag(boolean speedUp) {
        MmkvStore.getInstance().putBoolean2(KEY_SPEED_UP_FLAG, speedUp);
    }
}
