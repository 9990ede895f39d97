package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.maxicode.decoder.MaxiCodeParts;

/** Reads the codewords of a MaxiCode symbol (zxing's MaxiCode bit matrix parser). */
public final class BitMatrixReader {

    private final BitMatrix bitMatrix;

    public BitMatrixReader(BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
    }

    public byte[] readCodewords() {
        return MaxiCodeParts.readCodewords(bitMatrix);
    }
}
