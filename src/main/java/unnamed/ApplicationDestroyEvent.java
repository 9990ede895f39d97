package unnamed;

/**
 * 应用退出的事件
 */
public class ApplicationDestroyEvent {
}
