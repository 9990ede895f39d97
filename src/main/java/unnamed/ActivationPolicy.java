package unnamed;

/**
 * Whether the app counts as active only once activated (permission granted or woken by MobTech).
 */
final class ActivationPolicy {

    private ActivationPolicy() {
    }

    static boolean isRequired() {
        return true;
    }
}
