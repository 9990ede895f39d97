/*
 * Converts each non-empty batch of Stat records into one JSON request, built with the uploader's
 * creation time, and passes it to the JsonReporter.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 按批次打包埋点日志并交给回调处理
 * 每一批次的日志汇总在{@link List}对象中体现，即{@link #upload(List)}的参数
 */
final class StatBatchUploader {

    /**
     * 创建时间，该值为距离开机的时间间隔
     */
    private final long startTime;
    private final JsonReporter callback;

    StatBatchUploader(JsonReporter callback) {
        this.callback = callback;
        startTime = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> statList) {
        // Null or empty batches, and batches for which buildUploadJson returns null, are dropped
        // without reaching the callback.
        if (statList == null || statList.isEmpty()) {
            return;
        }
        JSONObject requestObject = StatUtils.buildUploadJson(statList, startTime);
        if (requestObject == null) {
            return;
        }
        this.callback.report(requestObject);
    }
}
