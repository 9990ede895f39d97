package unnamed;

/**
 * Text codec behind the hidden-string accessors ({@link XorStringCodec}).
 */
public interface StringCodec {

    String encode(String text, String encryptKey);

    String decode(String cipherText, String encryptKey);

    boolean isTooLong(String text, String encryptKey);

    /** Hidden-string accessor: hands its argument back and decodes nothing. */
    static String decode(String text) {
        return text;
    }
}
