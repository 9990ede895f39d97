/*
 * Packs the 12-bit values carried by a list of rows into one BitArray, most significant bit first.
 * The first row supplies only its right value. Every later row supplies its left value, then its
 * right value if it has one.
 */
package unnamed;

import com.google.zxing.common.BitArray;

import java.util.List;

/**
 * Builds a payload bit array from a set of rows.
 *
 */
final class BitMatrixBuilder {

  private BitMatrixBuilder() {
  }

  static BitArray buildBitMatrix(List<CardItem> rows) {
    // Each row gives two 12-bit slots, but the first row's left slot is unused, hence minus one. A
    // last row with no right value drops one more. Example: 3 rows with a right value on the last
    // gives 5 slots, or 60 bits.
    int lastRow = rows.size() * 2 - 1;
    if (rows.get(rows.size() - 1).getRightChar() == null) {
      lastRow--;
    }
    BitArray resp = new BitArray(lastRow * 12);

    int destRow = 0;

    // The list must be non-empty and its first row must have a right value; otherwise this line
    // throws.
    int rowPrefix = rows.get(0).getRightChar().getValue();

    // Punch in the first line minus the row suffix
    for (int col = 11; col >= 0; col--) {
      if (((1 << col) & rowPrefix) != 0) {
        resp.set(destRow);
      }

      destRow++;
    }

    for (int rowIndex = 1; rowIndex < rows.size(); rowIndex++) {
      CardItem row = rows.get(rowIndex);
      int rowSuffix = row.getLeftChar().getValue();

      // Counting col down from 11 puts the highest bit of the value at the lowest destination
      // index.
      for (int col = 11; col >= 0; col--) {
        if (((1 << col) & rowSuffix) != 0) {
          resp.set(destRow);
        }
        destRow++;

      }

      if (row.getRightChar() != null) {
        rowPrefix = row.getRightChar().getValue();

        for (int col = 11; col >= 0; col--) {
          if (((1 << col) & rowPrefix) != 0) {
            resp.set(destRow);
          }

          destRow++;
        }
      }
    }

    return resp;
  }
}
