package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Caches statistics records in a database until an upload of them is confirmed.
 * Records handed to the uploader are marked upload-enabled; the confirmation of a batch
 * ({@link #enqueueJson(JSONObject)}) deletes that batch. Maintenance drops old records and
 * gives unconfirmed batches back to the next flush.
 */
final class StatCacheWriter {

    private static final String TABLE = "stat";
    private static final long MAINTENANCE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final StatBatchUploader uploader;
    private final FlushScheduler scheduler;
    private final Handler handler;
    private final SQLiteOpenHelper database;
    private final ArrayDeque<List<Long>> batchesInFlight = new ArrayDeque<>();

    StatCacheWriter(JsonReporter reporter, FlushScheduler scheduler) {
        this.uploader = new StatBatchUploader(reporter);
        this.scheduler = scheduler;
        this.handler = StatUtils.createHandler("stat_cache");
        this.database = new SQLiteOpenHelper(Utils.getApp(), "stat_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT,"
                        + " event_name TEXT, content TEXT, cache_time INTEGER, upload_enable INTEGER, upload_success INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    void enqueueStat(String eventName, JSONObject attributes) {
        Stat stat = StatUtils.createStat(eventName, attributes);
        handler.post(() -> {
            ContentValues values = new ContentValues();
            values.put("session_id", stat.sessionId);
            values.put("event_name", stat.eventName);
            values.put("content", stat.content);
            values.put("cache_time", stat.statCacheTime);
            values.put("upload_enable", stat.uploadEnable ? 1 : 0);
            values.put("upload_success", stat.uploadSuccess ? 1 : 0);
            database.getWritableDatabase().insert(TABLE, null, values);
        });
    }

    /**
     * Flushes now when at least {@code count} records wait for upload.
     */
    void scheduleFlush(int count) {
        handler.post(() -> {
            if (waitingStats().size() >= count) {
                flushWaiting();
            }
        });
    }

    void flushAll() {
        handler.post(this::flushWaiting);
    }

    /**
     * Takes the confirmation of an uploaded batch: its records are cleared from the cache.
     */
    void enqueueJson(JSONObject uploaded) {
        handler.post(() -> {
            List<Long> batch = batchesInFlight.poll();
            if (batch == null) {
                return;
            }
            SQLiteDatabase db = database.getWritableDatabase();
            for (Long id : batch) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
            }
        });
    }

    void scheduleMaintenance() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = database.getWritableDatabase();
                long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
                db.delete(TABLE, "cache_time < ?", new String[]{String.valueOf(oldest)});
                batchesInFlight.clear();
                ContentValues values = new ContentValues();
                values.put("upload_enable", 0);
                int returned = db.update(TABLE, values, "upload_enable = ? AND upload_success = ?", new String[]{"1", "0"});
                if (returned > 0) {
                    scheduler.scheduleFlush(returned);
                }
                handler.postDelayed(this, MAINTENANCE_INTERVAL_MILLIS);
            }
        });
    }

    private void flushWaiting() {
        List<Stat> stats = waitingStats();
        if (stats.isEmpty()) {
            return;
        }
        SQLiteDatabase db = database.getWritableDatabase();
        List<Long> ids = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put("upload_enable", 1);
        for (Stat stat : stats) {
            stat.uploadEnable = true;
            ids.add(stat.id);
            db.update(TABLE, values, "id = ?", new String[]{String.valueOf(stat.id)});
        }
        batchesInFlight.add(ids);
        uploader.upload(stats);
    }

    private List<Stat> waitingStats() {
        List<Stat> stats = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, null,
                "upload_enable = ? AND upload_success = ?", new String[]{"0", "0"}, null, null, "id")) {
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                stat.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                stat.eventName = cursor.getString(cursor.getColumnIndexOrThrow("event_name"));
                stat.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                stat.statCacheTime = cursor.getLong(cursor.getColumnIndexOrThrow("cache_time"));
                stats.add(stat);
            }
        }
        return stats;
    }
}
