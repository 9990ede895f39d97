package unnamed;

/**
 * 持久化的开关标记（MMKV）
 */
public class FlagStorage {

    private FlagStorage() {
    }

    public static void setFlag(String key, boolean value) {
        MmkvStore.getInstance().putBoolean2(key, value);
    }
}
