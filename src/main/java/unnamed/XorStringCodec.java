/*
 * Encodes strings by XOR-ing their UTF-8 bytes with a repeating key and Base64-encoding the
 * result. Decode runs the same steps backwards, so decode(encode(t, k), k) returns t.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 类描述：加密工具类
 */
public final class XorStringCodec implements StringCodec {

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Works in place on bytes and returns the same array. Key characters repeat cyclically: with a
     * 3-character key, bytes 0 to 4 use key positions 0, 1, 2, 0, 1. The compound assignment keeps
     * only the low 8 bits of each result. An empty key makes charAt(0) throw.
     */
    private static byte[] xor(byte[] bytes, String input) {

        int strLength = bytes.length;
        int keyLength = input.length();
        for (int i = 0, j = 0; i < strLength; i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            bytes[i] ^= input.charAt(j);
        }

        return bytes;
    }

    @Override
    public String encode(String text, String encryptKey) {
        String result;
        try {
            byte[] bytes = xor(text.getBytes(CHARSET_NAME), encryptKey);
            byte[] base64Data = Base64Coder.encode(bytes, 2);
            result = new String(base64Data);
        } catch (UnsupportedEncodingException e) {
            // The fallback uses the platform default charset instead of UTF-8.
            result = new String(Base64Coder.encode(xor(text.getBytes(), encryptKey), 2));
        }

        return result;
    }

    @Override
    public String decode(String cipherText, String encryptKey) {
        String result;
        try {
            byte[] bytes = Base64Coder.decode(cipherText, 2);
            // XOR with the same key undoes the encoding step.
            bytes = xor(bytes, encryptKey);
            result = new String(bytes, CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            result = new String(xor(Base64Coder.decode(cipherText, 2), encryptKey));
        }
        return result;
    }

    /**
     * 超过65535长度不能进行编码
     *
     * @param text       要编码的内容 (要解码的内容)
     * @param encryptKey 加密解密使用的key
     */
    @Override
    public boolean isTooLong(String text, String encryptKey) {
        //4 ：3  base64编码的转换系数
        return text != null && (text.length() * 4 / 3) >= 65535;
    }

    /** Hidden-string accessor: hands the text back and decodes nothing. */
    public String decodeText(String text, String encryptKey) {
        return text;
    }

    /** Hidden-string accessor: hands the label back and decodes nothing. */
    public String decodeLabel(String text, String encryptKey) {
        return text;
    }

    /** Whether the flag stands as given (nothing is decoded). */
    public boolean matches(String flag, String encryptKey) {
        // Because decodeText returns its input, this is true for any non-null flag, whatever the
        // key.
        return decodeText(flag, encryptKey) != null;
    }
}
