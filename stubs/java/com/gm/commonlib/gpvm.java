// Stand-in for the cmgame SDK's native signer (com.gm.commonlib.gpvm, library native-gamesdk): MD5 of the text.
package com.gm.commonlib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class gpvm {

    public static String stringFromJNI(String text, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.substring(0, length).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
