package com.google.zxing.maxicode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * Opens zxing's package-private MaxiCode parser parts to unnamed.BitMatrixReader and
 * unnamed.ResultDecoder (same package name as the library, so the calls reach its classes).
 */
public final class MaxiCodeParts {

    private MaxiCodeParts() {
    }

    public static byte[] readCodewords(BitMatrix bitMatrix) {
        return new BitMatrixParser(bitMatrix).readCodewords();
    }

    public static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
        return DecodedBitStreamParser.decode(bytes, mode);
    }
}
