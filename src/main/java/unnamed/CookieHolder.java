package unnamed;

/**
 * 网络库的 Cookie 存储
 */
final class CookieHolder {

    /** 存储名（未设置时不建立存储） */
    static volatile String storeName;

    static volatile CookieStore store;

    private CookieHolder() {
    }

    static String getStoreName() {
        return storeName;
    }

    /**
     * 按名字区分的 Cookie 存储
     */
    static final class CookieStore {

        final String name;

        CookieStore(String name) {
            this.name = name;
        }
    }
}
