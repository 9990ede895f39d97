/*
 * Renders text as a PDF417 barcode bitmap through ZXing's Writer interface. encode checks the
 * format and copies any hints onto a PDF417 encoder, falling back to a margin of 30 and
 * error-correction level 2. encodeToMatrix then builds the barcode, turns it to match the
 * requested orientation and picks a whole-number scale. buildMatrix pads the result with the
 * margin on all sides and flips it vertically, and rotateMatrix does the quarter turn.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  private static final int DEFAULT_ERROR_CORRECTION = 2;
  private static final int DEFAULT_MARGIN = 30;

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints)
      throws WriterException {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int margin = DEFAULT_MARGIN;
    int errorCorrection = DEFAULT_ERROR_CORRECTION;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Hint values are read through toString, so either a Boolean or a string works. Any text
        // other than "true", ignoring case, turns compact mode off.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        // The text must be an exact Compaction constant name, or valueOf throws
        // IllegalArgumentException.
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // A non-numeric value here, or for error correction below, throws NumberFormatException.
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }
    }

    return encodeToMatrix(encoder, contents, errorCorrection, width, height, margin);
  }

  /**
   * Takes encoder, accounts for width/height, and retrieves bit matrix
   */
  private static BitMatrix encodeToMatrix(
      PDF417 encoder, String contents,
      int errorCorrection,
      int width, int height, int margin) throws WriterException {

    encoder.generateBarcodeLogic(contents, errorCorrection);
    // An unscaled copy, one unit wide and four high per module, used only to decide rotation and
    // scale.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    // Rotates when the target and the barcode disagree in orientation. A 200 by 100 target with a
    // barcode 100 wide and 300 tall gives false ^ true, so the barcode is turned.
    boolean autoRotate = height > width ^ originalScale[0].length < originalScale.length;

    byte[][] rotatedScale = originalScale;

    if (autoRotate) {
      rotatedScale = rotateMatrix(originalScale);
    }

    // This is integer division, so a target smaller than the barcode gives 0. Any scale of 1 or
    // less keeps the unscaled matrix, so the result can be larger than width by height.
    int scaleX = width / rotatedScale[0].length;
    int scaleY = height / rotatedScale.length;

    int scale = Math.min(scaleX, scaleY);

    if (scale > 1) {
      // The matrix is regenerated from the encoder rather than by enlarging the rotated copy,
      // which keeps the 1:4 ratio; for example, scale 3 gives 3 by 12. It is then rotated again if
      // needed.
      byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
      if (autoRotate) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    }
    return buildMatrix(rotatedScale, margin);
  }

  /**
   * Builds a bit matrix from given byte matrix, placing on center of new matrix determined by margin
   */
  private static BitMatrix buildMatrix(byte[][] corrected, int margin) {
    int height = corrected.length;
    int width = corrected[0].length;

    BitMatrix matrix = new BitMatrix(width + (margin * 2), height + (margin * 2));

    matrix.clear();

    int startX = margin;
    // Rows are written from the bottom up. With height h and margin 30, the matrix is h + 60 high
    // and input row 0 lands at y = h + 29.
    int startY = matrix.getHeight() - margin - 1;

    for (int y = 0; y < height; y++, startY--) {
      byte[] correctedY = corrected[y];

      for (int x = 0; x < width; x++) {
        if (correctedY[x] == 1) {
          matrix.set(startX + x, startY);
        }
      }
    }

    return matrix;
  }

  /**
   * This takes an array holding the values of the PDF 417
   *
   * @param input a byte matrix in which 1 marks a dark module
   * @return the input matrix of dimensions rotated 90 degrees clockwise
   */
  private static byte[][] rotateMatrix(byte[][] input) {
    byte[][] rotated = new byte[input[0].length][input.length];
    final int inputHeight = input.length;
    final int inputWidth = input[0].length;

    for (int inputRowIndex = 0; inputRowIndex < inputHeight; inputRowIndex++) {
      final byte[] inputRow = input[inputRowIndex];
      // Input row r becomes column height - 1 - r, so the top row ends up as the rightmost column
      // and each cell (r, c) moves to (c, height - 1 - r).
      final int rotatedColumnIndex = inputHeight - inputRowIndex - 1;

      for (int inputColumnIndex = 0; inputColumnIndex < inputWidth; inputColumnIndex++) {
        rotated[inputColumnIndex][rotatedColumnIndex] = inputRow[inputColumnIndex];
      }
    }

    return rotated;
  }

}
