package unnamed;

/**
 * 打开转盘 tab 的事件
 */
public class WheelEvent {
}
