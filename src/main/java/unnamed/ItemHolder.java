package unnamed;

/**
 * 刷新头部 (the header part of the refresh layout)
 */
public interface ItemHolder {
}
