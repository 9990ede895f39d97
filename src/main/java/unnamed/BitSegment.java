package unnamed;

import com.google.zxing.common.BitArray;

/**
 * One piece of Aztec encoder output, linked to the piece before it.
 */
abstract class BitSegment {

    static final BitSegment EMPTY = new BitRange(null, 0, 0);

    private final BitSegment previous;

    BitSegment(BitSegment previous) {
        this.previous = previous;
    }

    final BitSegment getPrevious() {
        return previous;
    }

    final BitSegment add(int value, int bitCount) {
        return new BitRange(this, value, bitCount);
    }

    final BitSegment appendBinaryShift(int start, int byteCount) {
        return new BinaryShift(this, start, byteCount);
    }

    abstract void appendTo(BitArray bitArray, byte[] text);

    /**
     * A run of bytes written after the binary-shift code and its length.
     */
    private static final class BinaryShift extends BitSegment {
        private final int start;
        private final int byteCount;

        BinaryShift(BitSegment previous, int start, int byteCount) {
            super(previous);
            this.start = start;
            this.byteCount = byteCount;
        }

        @Override
        void appendTo(BitArray bitArray, byte[] text) {
            for (int i = 0; i < byteCount; i++) {
                if (i == 0 || (i == 31 && byteCount <= 62)) {
                    bitArray.appendBits(31, 5);
                    if (byteCount > 62) {
                        bitArray.appendBits(byteCount - 31, 16);
                    } else if (i == 0) {
                        bitArray.appendBits(Math.min(byteCount, 31), 5);
                    } else {
                        bitArray.appendBits(byteCount - 31, 5);
                    }
                }
                bitArray.appendBits(text[start + i], 8);
            }
        }
    }
}
