package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The current process name, and the instant app's answer read back from its content provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessAndInstantTest {

    /** The instant app's side: one answer row. */
    public static class AnswerProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"code", "msg"});
            cursor.addRow(new Object[]{"0", "ok"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void currentProcessNameIsTheAppProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getApplicationInfo().processName, ProcessNameUtils.getCurrentProcessName(app));
    }

    @Test
    public void instantAnswerOnItsUriReachesTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AnswerProvider.class, "instant.answer");
        Uri uri = Uri.parse("content://instant.answer/result");
        Map<String, Object> request = Collections.singletonMap("id", "r1");
        AtomicReference<Map<String, Object>> answer = new AtomicReference<>();
        InstantCallbackObserver observer = new InstantCallbackObserver(app, request,
                (req, response) -> answer.set(response), uri);
        app.getContentResolver().registerContentObserver(uri, false, observer);

        observer.onChange(false, Uri.parse("content://instant.answer/other"));
        assertEquals(null, answer.get());
        observer.onChange(false, uri);
        assertEquals("ok", answer.get().get("msg"));
    }
}
