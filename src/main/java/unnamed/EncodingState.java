package unnamed;

import java.util.Deque;
import java.util.LinkedList;

/**
 * An immutable encoder state. The encoded output is kept as a chain of {@link BitSegment}s,
 * each linked to the one before it, so that many states can share a common prefix.
 */
final class EncodingState {
    /**
     * An artificial initial state.
     */
    static final EncodingState INITIAL = new EncodingState(BitSegment.EMPTY, 0, 0, 0);
    private final int mode;
    private final int bits;
    private final int bytes;
    private final BitSegment head;

    private EncodingState(BitSegment head, int mode, int bytes, int bits) {
        this.head = head;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Get the number of bits which represent the current length of this state.
     */
    private static int getLengthBits(EncodingState s) {
        int bytes = s.bytes;
        if (bytes > 62) {
            return 5 + 16;
        } else if (bytes > 31) {
            return 4 + 16;
        } else if (bytes > 0) {
            return 5 + 5;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
                EncodingTables.MODE_NAMES[mode], bits, bytes);
    }

    /**
     * Close the pending binary-shift run that ends at the given position.
     */
    EncodingState consumeBytes(int length) {

        if (bytes == 0) {
            return this;
        }

        BitSegment head = this.head.appendBinaryShift(length - bytes, bytes);

        return new EncodingState(head, mode, 0, bits);
    }

    int getBytes() {
        return bytes;
    }

    /**
     * Append a shift code followed by a 5-bit value, keeping the current mode.
     */
    EncodingState appendBits(int bitsData, int bitsCount) {
        int modeBitCount = mode == 2 ? 4 : 5;
        BitSegment bitsOp = head.add(EncodingTables.SHIFT_TABLE[mode][bitsData], modeBitCount);
        BitSegment countOp = bitsOp.add(bitsCount, 5);
        return new EncodingState(countOp, mode, 0, bits + modeBitCount + 5);
    }

    /**
     * Add the next byte in the sequence to the binary-shift run.
     */
    EncodingState appendCharacter(int byteVal) {
        int mode = this.mode;
        int bits = this.bits;
        BitSegment head = this.head;

        // from modes 2 and 4, latch to mode 0 first
        if (mode == 2 || mode == 4) {
            head = head.add(EncodingTables.LATCH_TABLE[mode][0] & 0xFFFF,
                    EncodingTables.LATCH_TABLE[mode][0] >> 16);
            bits += EncodingTables.LATCH_TABLE[mode][0] >> 16;
            mode = 0;
        }

        int deltaBitCount = 8;
            switch (bytes) {
                case 0:
                case 31:
                    deltaBitCount = 18;
                    break;

                case 62:
                    deltaBitCount = 9;
                    break;
            }

        EncodingState state = new EncodingState(head, mode, bytes + 1, bits + deltaBitCount);
        if (state.bytes == 2078) {
            state = state.consumeBytes(byteVal + 1);
        }
        return state;
    }

    /**
     * Latch to the given mode if needed and append a value in that mode.
     */
    EncodingState switchMode(int toMode, int bitsData) {
        int bits = this.bits;
        BitSegment head = this.head;
        int mode = this.mode;

        if (toMode != mode) {
            head = head.add(EncodingTables.LATCH_TABLE[mode][toMode] & 0xFFFF,
                    EncodingTables.LATCH_TABLE[mode][toMode] >> 16);
            bits += EncodingTables.LATCH_TABLE[mode][toMode] >> 16;
        }

        int modeBitCount = toMode == 2 ? 4 : 5;
        BitSegment bitsOp = head.add(bitsData, modeBitCount);
        return new EncodingState(bitsOp, toMode, 0, bits + modeBitCount);
    }

    int getMode() {
        return mode;
    }

    BitSegment getHead() {
        return head;
    }

    /**
     * Convert the current bit-level state into a bit array.
     */
    com.google.zxing.common.BitArray toBitArray(byte[] input) {

        BitSegment current = consumeBytes(input.length).head;

        Deque<BitSegment> stack = new LinkedList<>();
        while (current != null) {
            stack.addFirst(current);
            current = current.getPrevious();
        }

        com.google.zxing.common.BitArray bits = new com.google.zxing.common.BitArray();
        for (BitSegment seg : stack) {
            seg.appendTo(bits, input);
        }

        return bits;
    }

    int getBits() {
        return bits;
    }

    /**
     * A total order defined over states.
     * Note: this relation is not transitive.
     */
    boolean isBetterThan(EncodingState other) {

        int bits = this.bits + (EncodingTables.LATCH_TABLE[mode][other.mode] >> 16);

        if (this.bytes < other.bytes) {
            bits += getLengthBits(other) - getLengthBits(this);
        } else if (this.bytes > other.bytes && other.bytes > 0) {
            bits += 5 + 5;
        }

        return bits <= other.bits;
    }
}
