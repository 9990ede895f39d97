package unnamed;

/**
 * 刷新内容 (the content part of the refresh layout)
 */
public interface ContentLayout {
}
