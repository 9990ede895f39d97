package unnamed;

/**
 * 刷新组件 (a header or footer of the refresh layout)
 */
public interface NoMoreDataSetter {
}
