package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodingStateTest {

    @Test
    public void latchAndBinaryShiftWriteTheBitsTheStateCounts() {
        EncodingState lower = EncodingState.INITIAL.switchMode(1, 5);
        BitArray expected = new BitArray();
        expected.appendBits(28, 5); // UPPER -> LOWER latch
        expected.appendBits(5, 5);
        assertEquals(expected, lower.toBitArray(new byte[0]));
        assertEquals(10, lower.getBits());

        byte[] text = {'A'};
        EncodingState shifted = EncodingState.INITIAL.appendCharacter(text[0]);
        BitArray bits = shifted.toBitArray(text);
        expected = new BitArray();
        expected.appendBits(31, 5); // binary shift
        expected.appendBits(1, 5);  // one byte
        expected.appendBits('A', 8);
        assertEquals(expected, bits);
        assertEquals(shifted.getBits(), bits.getSize());
    }
}
