package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Transforms a string into an alphanumeric string: the MD5 digest of its bytes,
 * written in base 36.
 */
public class Md5StringHasher implements StringTransformer {

    private static final String ALGORITHM = "MD5";
    private static final int RADIX = 36;//0-9 a-z

    /**
     * @param input byte array.
     * @return the MD5 digest of the input, or null if MD5 is unavailable.
     */
    private byte[] md5(final byte[] input) {
        final byte[] result;
        try {
            final MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            digest.update(input);
            result = digest.digest();
        } catch (final NoSuchAlgorithmException e) {
            ImageLoaderLog.error(e);
            return null;
        }
        return result;
    }

    @Override
    public String generate(final String keyStr) {
        final byte[] bytes = md5(keyStr.getBytes());
        return new BigInteger(bytes).abs().toString(RADIX);
    }
}
