package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void messageDatabaseKeepsAMessageByWorkId() {
        SQLiteDatabase db = new MessageDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("workId", "w-1");
        values.put("expireTime", 1700000000000L);
        db.insertOrThrow("msg", null, values);

        try (Cursor cursor = db.query("msg", new String[]{"expireTime"}, "workId = ?", new String[]{"w-1"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1700000000000L, cursor.getLong(0));
        }
    }

    @Test
    public void mmkvStoreKeepsValuesAndMigratesOldPreferencesOnce() {
        MmkvStore store = MmkvStore.getInstance();
        store.initialize(RuntimeEnvironment.getApplication());
        store.putInt2("launches", 3);
        store.putString2("token", "t-1");
        assertEquals(3, store.getInt2("launches"));
        assertEquals("t-1", store.getStringWithDefault("token", null));

        RuntimeEnvironment.getApplication().getSharedPreferences("old_id", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("agreed", true).commit();
        store.setMigrateFromSp(true);
        assertTrue(store.getBooleanFromId("old_id", "agreed", false));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("old_id", android.content.Context.MODE_PRIVATE).getAll().isEmpty());
        store.setMigrateFromSp(false);
    }

    @Test
    public void spUtilsAnswersMinusOneUntilInitialisedThenRoundTrips() {
        assertEquals(-1, SpUtils.getLong("last_post"));

        SpUtils.init(RuntimeEnvironment.getApplication());
        SpUtils.putLong2("last_post", 42L);
        assertEquals(42L, SpUtils.getLong("last_post"));
    }
}
