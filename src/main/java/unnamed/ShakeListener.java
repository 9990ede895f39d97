package unnamed;

/**
 * 摇一摇检测的监听（由 ShakeDetector.setCallback 设置）
 */
public interface ShakeListener {
}
