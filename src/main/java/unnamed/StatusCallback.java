package unnamed;

/**
 * app offer 状态回调：状态与应用（包名或下载任务标签），下载中时带进度
 */
public interface StatusCallback {

    void notifyStatus(String status, Object name);

    void notifyStatus(String status, Object name, String progress);
}
