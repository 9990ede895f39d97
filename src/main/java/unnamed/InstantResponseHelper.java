package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 读取快应用通过 ContentProvider 写回的结果
 */
public final class InstantResponseHelper {

    private InstantResponseHelper() {
    }

    /**
     * 结果的第一行：列名 → 值
     */
    public static Map<String, Object> readResponse(Context context, Uri uri) {
        Map<String, Object> response = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    response.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
