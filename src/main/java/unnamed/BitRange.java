/*
 * Stores start as the value and end as the bit count that appendTo writes into a ZXing BitArray,
 * and prints that value as a fixed-width binary string.
 */
package unnamed;

final class BitRange extends BitSegment {
    private final short end;
    private final short start;

    BitRange(BitSegment prevSibling, int start, int end) {
        super(prevSibling);
        this.start = (short) start;
        this.end = (short) end;
    }

    @Override
    final void appendTo(com.google.zxing.common.BitArray matrix, byte[] dataValues) {
        matrix.appendBits(this.start, this.end);
    }

    /**
     * The sentinel bit 1<<end keeps leading zeros in the binary string, and substring(1) drops it
     * again: start 5 with end 4 gives 10101, printed as <0101>.
     */
    public String toString() {
        return "<" + Integer.toBinaryString((((1 << this.end) - 1) & this.start) | (1 << this.end) | (1 << this.end)).substring(1) + ">";
    }
}
