package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.MaxiCodeParts;

/** Turns corrected MaxiCode codewords into text (zxing's MaxiCode bit stream parser). */
public final class ResultDecoder {

    private ResultDecoder() {
    }

    public static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
        return MaxiCodeParts.decode(bytes, mode);
    }
}
