package unnamed;

import android.content.pm.Signature;

import com.blankj.utilcode.util.AppUtils;

/**
 * Signing certificates of the app.
 */
final class AppSignatures {

    private AppSignatures() {
    }

    static final class Primary {

        /** The app's first signing certificate as hex text, "" when it has none. */
        static final String signature = read();

        private static String read() {
            Signature[] signatures = AppUtils.getAppSignatures();
            return signatures != null && signatures.length > 0 ? signatures[0].toCharsString() : "";
        }
    }
}
