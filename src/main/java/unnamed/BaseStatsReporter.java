package unnamed;

/**
 * 打点类基类
 */
public abstract class BaseStatsReporter implements EventReporter, Marker, Reportable {

    public BaseStatsReporter() {
        StatsManager.getInstance().register(getPrdId(), getVersionCode());
    }

    /**
     * 子类必须重写的方法，获取产品ID
     *
     * @return 产品ID
     */
    protected abstract String getPrdId();

    /**
     * 获取产品版本
     *
     * @return 产品版本
     */
    protected abstract int getVersionCode();

    /**
     * 上报数据，交给 StatsManager 处理
     *
     * @param preStatKey      打点 key
     * @param preStatKeyType  打点类型
     * @param taskId          任务ID
     * @param entrySource     入口
     * @param entryExternJson 入口附带数据
     */
    @Override
    public final void report(final String preStatKey,
                             final int preStatKeyType,
                             final int taskId,
                             final String entrySource,
                             final String entryExternJson) {
        StatsManager.getInstance().report(preStatKey, preStatKeyType, taskId, entrySource, entryExternJson);
    }
}
