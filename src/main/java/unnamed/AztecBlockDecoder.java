/*
 * Reads codewords from a BitMatrix, corrects them with Reed-Solomon over ZXing's GF(64) MaxiCode
 * field, and hands the data codewords to ResultDecoder. The first 20 codewords are corrected as
 * one block. The low four bits of the first corrected codeword then choose the layout of the rest,
 * and that part is corrected as two interleaved halves, even and odd positions, before the check
 * codewords are left out of the output.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class AztecBlockDecoder
{
/**
 * These values double as parity selectors: correctInterleaved keeps position i when i % 2 equals
 * mode - 1, so 1 picks even indexes and 2 picks odd ones.
 */
private static final int MODE_ALL_BYTES = 0;
private static final int MODE_EVEN_BYTES = 1;
private static final int MODE_ODD_BYTES = 2;
private final ReedSolomonDecoder rsDecoder =
        new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
public DecoderResult decode(BitMatrix bitMatrix)
        throws ChecksumException, FormatException
{
return decodeWithHints(bitMatrix, null);
}
public DecoderResult decodeWithHints(BitMatrix bitMatrix,
                                               Map<DecodeHintType,?> hints)
        throws FormatException, ChecksumException
{
BitMatrixReader reader = new BitMatrixReader(bitMatrix);
byte[] codewords = reader.readCodewords();
correctInterleaved(codewords, 0, 10, 10, MODE_ALL_BYTES);
// Read only after the first block is corrected, so a damaged selector can be repaired before it
// chooses the layout; any value other than 2 to 5 is rejected.
int layerData = codewords[0] & 0x0F;
byte[] output;
switch (layerData)
{
case 2:
case 3:
case 4:
correctInterleaved(codewords, 20, 84, 40, MODE_EVEN_BYTES);
correctInterleaved(codewords, 20, 84, 40, MODE_ODD_BYTES);
// Holds the 10 primary data codewords plus 84 secondary data codewords; the primary check
// codewords at 10..19 and the secondary check codewords are not copied.
output = new byte[94];
break;
case 5:
correctInterleaved(codewords, 20, 68, 56, MODE_EVEN_BYTES);
correctInterleaved(codewords, 20, 68, 56, MODE_ODD_BYTES);
output = new byte[78];
break;
default:
throw FormatException.getFormatInstance();
}
System.arraycopy(codewords, 0, output, 0, 10);
System.arraycopy(codewords, 20, output, 10, output.length - 10);
return ResultDecoder.decode(output, layerData);
}
// Runs Reed-Solomon correction on all bytes, or only the even/odd interleaved half, starting at offset.
private void correctInterleaved(byte[] bytes, int offset, int dataCodewords,
                                int totalCodewords, int mode)
        throws ChecksumException
{
// The last two counts are data and check words, so 84 and 40 cover 124 positions; split by parity,
// each half holds 62 words of which 20 are check words.
int wordEnd = dataCodewords + totalCodewords;
int divisor = mode == MODE_ALL_BYTES ? 1 : 2;
int[] words = new int[wordEnd / divisor];
for (int i = 0; i < wordEnd; i++)
{
if (mode == MODE_ALL_BYTES || i % 2 == mode - 1)
words[i / divisor] = bytes[i + offset] & 0xFF;
}
try
{
rsDecoder.decode(words, totalCodewords / divisor);
}
catch (ReedSolomonException e)
{
throw ChecksumException.getChecksumInstance();
}
// Only data positions are written back; corrected check words stay in the local array.
for (int i = 0; i < dataCodewords; i++)
{
if (mode == MODE_ALL_BYTES || i % 2 == mode - 1)
bytes[i + offset] = (byte) words[i / divisor];
}
}
}
