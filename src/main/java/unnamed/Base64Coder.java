package unnamed;

import android.util.Base64;

/**
 * Base64 for {@link XorStringCodec}; the flags are those of {@link Base64}.
 */
final class Base64Coder {

    private Base64Coder() {
    }

    static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
