package unnamed;

/**
 * Boolean 值回调接口
 *
 */
public interface BooleanCallback {

    /**
     * 处理回调
     *
     * @param aBoolean 回调结果
     */
    void onResult(boolean aBoolean);
}
