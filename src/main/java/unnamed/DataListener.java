package unnamed;

/**
 * 插件下载结果回调
 */
public interface DataListener {
    /**
     * 下载失败
     *
     * @param message 失败描述
     */
    void onData(String message);

    /**
     * 下载成功
     *
     * @param id      插件id
     * @param message 文件路径
     */
    void onDataPair(String id, String message);
}
