package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Utility methods for converting between Java primitives and their unsigned equivalents.
 */
public final class UnsignedConversions {
  /** Prevents this class from being instantiated. */
  private UnsignedConversions() {
    throw new Error("Do not instantiate");
  }

  //-----------intToUnsigned-----------//

  /**
   * Converts an unsigned int to a long.
   * The int is converted without changing its hex representation.
   *
   * @param  x 32-bit int
   * @return  64-bit long
   */
  public static long unsignedIntToLong(int x) {
    return x & 0xffffffffL;
  }

  /**
   * Converts an unsigned int to a float.
   * The int is converted without changing its hex representation.
   *
   * @param  x 32-bit int
   * @return  single precision float
   */
  public static float unsignedIntToFloat(int x) {
    return toUnsignedBigInteger(unsignedIntToLong(x)).floatValue();
  }

  /**
   * Converts an unsigned int to a double.
   * The int is converted without changing its hex representation.
   *
   * @param  x 32-bit int
   * @return  double precision float
   */
  public static double unsignedIntToDouble(int x) {
    return toUnsignedBigInteger(unsignedIntToLong(x)).doubleValue();
  }

  /**
   * Converts an unsigned int to a String.
   *
   * @param  x 32-bit int
   * @return  String representation
   */
  public static String unsignedIntToString(int x) {
    return Long.toString(UnsignedConversions.unsignedIntToLong(x));
  }

  /**
   * Converts an unsigned int to a String in specified base.
   * In addition to the standard bases (2, 8, 10, and 16),
   * {@link Character.MIN_RADIX} <= base <= {@link Character.MAX_RADIX}.
   *
   * @param  x 32-bit int
   * @param  radix number base
   * @return  String representation
   */
  public static String unsignedIntToStringRadix(int x, int radix) {
    return Long.toString(UnsignedConversions.unsignedIntToLong(x), radix);
  }

  //-----------shortToUnsigned-----------//

  /**
   * Converts an unsigned short to an int.
   * The short is converted without changing its hex representation.
   *
   * @param  x 16-bit short
   * @return  32-bit int
   */
  public static int unsignedShortToInt(short x) {
    return x & 0xffff;
  }

  /**
   * Converts an unsigned short to a long.
   * The short is converted without changing its hex representation.
   *
   * @param  x 16-bit short
   * @return  64-bit long
   */
  public static long unsignedShortToLong(short x) {
    return x & 0xffffL;
  }

  /**
   * Converts an unsigned short to a float.
   * The short is converted without changing its hex representation.
   *
   * @param  x 16-bit short
   * @return  single precision float
   */
  public static float unsignedShortToFloat(short x) {
    return toUnsignedBigInteger(unsignedShortToLong(x)).floatValue();
  }

  /**
   * Converts an unsigned short to a double.
   * The short is converted without changing its hex representation.
   *
   * @param  x 16-bit short
   * @return  double precision float
   */
  public static double unsignedShortToDouble(short x) {
    return toUnsignedBigInteger(unsignedShortToLong(x)).doubleValue();
  }

  /**
   * Converts an unsigned short to a String.
   *
   * @param  x 16-bit short
   * @return  String representation
   */
  public static String unsignedShortToString(short x) {
    return Long.toString(unsignedShortToLong(x));
  }

  /**
   * Converts an unsigned short to a String in specified base.
   * In addition to the standard bases (2, 8, 10, and 16),
   * {@link Character.MIN_RADIX} <= base <= {@link Character.MAX_RADIX}.
   *
   * @param  x 16-bit short
   * @param  radix number base
   * @return  String representation
   */
  public static String unsignedShortToStringRadix(short x, int radix) {
    return Long.toString(unsignedShortToLong(x), radix);
  }

  //-----------byteToUnsigned-----------//

  /**
   * Converts an unsigned byte to an int.
   * The byte is converted without changing its hex representation.
   *
   * @param  x 8-bit byte
   * @return  32-bit int
   */
  public static int unsignedByteToInt(byte x) {
    return ((int) x) & 0xff;
  }

  /**
   * Converts an unsigned byte to a long.
   * The byte is converted without changing its hex representation.
   *
   * @param  x 8-bit byte
   * @return  64-bit long
   */
  public static long unsignedByteToLong(byte x) {
    return ((long) x) & 0xffL;
  }

  /**
   * Converts an unsigned byte to a short.
   * The byte is converted without changing its hex representation.
   *
   * @param  x 8-bit byte
   * @return  16-bit short
   */
  public static short unsignedByteToShort(byte x) {
    return (short) (x & 0xff);
  }

  /**
   * Converts an unsigned byte to a float.
   * The byte is converted without changing its hex representation.
   *
   * @param  x 8-bit byte
   * @return  single precision float
   */
  public static float unsignedByteToFloat(byte x) {
    return toUnsignedBigInteger(unsignedByteToLong(x)).floatValue();
  }

  /**
   * Converts an unsigned byte to a double.
   * The byte is converted without changing its hex representation.
   *
   * @param  x 8-bit byte
   * @return  double precision float
   */
  public static double unsignedByteToDouble(byte x) {
    return toUnsignedBigInteger(unsignedByteToLong(x)).doubleValue();
  }

  /**
   * Converts an unsigned byte to a String.
   *
   * @param x 8-bit byte
   * @return String representation
   */
  public static String unsignedByteToString(byte x) {
    return Long.toString(unsignedByteToLong(x));
  }

  /**
   * Converts an unsigned byte to a String in specified base.
   * In addition to the standard bases (2, 8, 10, and 16),
   * {@link Character.MIN_RADIX} <= base <= {@link Character.MAX_RADIX}.
   *
   * @param  x 8-bit byte
   * @param  radix number base
   * @return String representation
   */
  public static String unsignedByteToStringRadix(byte x, int radix) {
    return Long.toString(unsignedByteToLong(x), radix);
  }

  //-----------longToUnsigned-----------//

  /**
   * Converts an unsigned long to a float.
   * The long is converted without changing its hex representation.
   *
   * @param  x 64-bit long
   * @return  single precision float
   */
  public static float unsignedLongToFloat(long x) {
    return toUnsignedBigInteger(x).floatValue();
  }

  /**
   * Converts an unsigned long to a double.
   * The long is converted without changing its hex representation.
   *
   * @param  x 64-bit long
   * @return  double precision float
   */
  public static double unsignedLongToDouble(long x) {
    return toUnsignedBigInteger(x).doubleValue();
  }

  /**
   * Converts an unsigned long to a String.
   *
   * @param  x 64-bit long
   * @return  String representation
   */
  public static String unsignedLongToString(long x) {
    return toUnsignedBigInteger(x).toString();
  }

  /**
   * Converts an unsigned long to a String in specified base.
   * In addition to the standard bases (2, 8, 10, and 16),
   * {@link Character.MIN_RADIX} <= base <= {@link Character.MAX_RADIX}.
   *
   * @param  x 64-bit long
   * @param  radix number base
   * @return  String representation
   */
  public static String unsignedLongToStringRadix(long x, int radix) {
    return toUnsignedBigInteger(x).toString(radix);
  }

  //-----------floatToUnsigned-----------//

  // Narrowing casts from float; shorter types are cut from the int value.
  public static short floatToShort(float x) {
    return (short) x;
  }

  public static int floatToInt(float x) {
    return (int) x;
  }

  public static long floatToLong(float x) {
    return (long) x;
  }

  public static byte floatToByte(float x) {
    return (byte) x;
  }

  //-----------doubleToUnsigned-----------//

  // Narrowing casts from double; shorter types are cut from the int value.
  public static short doubleToShort(double x) {
    return (short) x;
  }

  public static int doubleToInt(double x) {
    return (int) x;
  }

  public static long doubleToLong(double x) {
    return (long) x;
  }

  public static byte doubleToByte(double x) {
    return (byte) x;
  }

  //-----------charToUnsigned-----------//

  /**
   * Returns the low 8 bits of a char as an unsigned value.
   *
   * @param  x 16-bit char
   * @return low 8 bits as an int
   */
  public static int charToUnsignedByte(char x) {
    return x & 0xff;
  }

  /**
   * Returns the low 8 bits of a char as a short.
   *
   * @param  x 16-bit char
   * @return 16-bit short
   */
  public static short charToShort(char x) {
    return (short) (x & 0xff);
  }

  /**
   * Returns the low 8 bits of a char as an unsigned long.
   *
   * @param  x 16-bit char
   * @return 64-bit long
   */
  public static long charToUnsignedLong(char x) {
    return x & 0xffL;
  }

  //-----------toUnsignedBigInteger-----------//

  /**
   * Converts an unsigned long to a BigInteger.
   *
   * @param  x 64-bit long
   * @return the unsigned value as a BigInteger
   */
  private static BigInteger toUnsignedBigInteger(long x) {
    if (x >= 0)
      return BigInteger.valueOf(x);
    return BigInteger.valueOf(unsignedIntToLong((int) (x >>> 32))).shiftLeft(32).add
        (BigInteger.valueOf(unsignedIntToLong((int) x)));
  }

    //-----------compareUnsigned-----------//

    /**
     * Compares the first unsigned int to the second interpreting both as
     * unsigned integers.
     *
     * @param  x unsigned int
     * @param  y unsigned int
     * @return negative value if x < y, 0 if x equals y, and positive value if x > y.
     */
    public static int compareUnsignedInts(int x, int y) {
        return Integer.compare(x + Integer.MIN_VALUE, y + Integer.MIN_VALUE);
    }

    /**
     * Compares the first unsigned long to the second interpreting both as
     * unsigned longs.
     *
     * @param  x unsigned long
     * @param  y unsigned long
     * @return negative value if x < y, 0 if x equals y, and positive value if x > y.
     */
    public static int compareUnsignedLongs(long x, long y) {
        return Long.compare(x + Long.MIN_VALUE, y + Long.MIN_VALUE);
    }

    /**
     * Compares the first unsigned short to the second interpreting both as
     * unsigned shorts.
     *
     * @param  x unsigned short.
     * @param  y unsigned short.
     * @return negative value if x < y, 0 if x equals y, and positive value if x > y.
     */
    public static int compareUnsignedShorts(short x, short y) {
        return compareUnsignedInts(unsignedShortToInt(x), unsignedShortToInt(y));
    }

    /**
     * Compares the first unsigned byte to the second interpreting both as
     * unsigned bytes.
     *
     * @param  x unsigned byte
     * @param  y unsigned byte
     * @return negative value if x < y, 0 if x equals y, and positive value if x > y.
     */
    public static int compareUnsignedBytes(byte x, byte y) {
        return compareUnsignedInts(unsignedByteToInt(x), unsignedByteToInt(y));
    }

    //-----------Read from a RandomAccessFile-----------//

    public static long readLongFrom(RandomAccessFile src) throws IOException {
        return src.readLong();
    }

    public static int readInt(RandomAccessFile src) throws IOException {
        return src.readInt();
    }

    public static short readShort(RandomAccessFile src) throws IOException {
        return src.readShort();
    }

    public static int readBytesRange(RandomAccessFile src, byte[] b, int offs, int len) throws IOException {
        return src.read(b, offs, len);
    }

    public static void readFullyInto(RandomAccessFile src, byte[] b) throws IOException {
        src.readFully(b);
    }

    public static byte readByte(RandomAccessFile src) throws IOException {
        return src.readByte();
    }

    public static char readChar(RandomAccessFile src) throws IOException {
        return src.readChar();
    }

    //-----------Write to a RandomAccessFile-----------//

    public static void writeLongTo(RandomAccessFile dst, long v) throws IOException {
        dst.writeLong(v);
    }

    public static void writeInt(RandomAccessFile dst, int v) throws IOException {
        dst.writeInt(v);
    }

    public static void writeUnsignedShort(RandomAccessFile dst, short v) throws IOException {
        dst.writeShort(unsignedShortToInt(v));
    }

    public static void writeBytesRange(RandomAccessFile dst, byte[] b, int offs, int len) throws IOException {
        dst.write(b, offs, len);
    }

    public static void writeUnsignedByte(RandomAccessFile dst, byte v) throws IOException {
        dst.writeByte(unsignedByteToInt(v));
    }

    public static void writeChar(RandomAccessFile dst, char v) throws IOException {
        dst.writeChar(charToUnsignedByte(v));
    }

    //-----------Read from and write to a ByteBuffer-----------//

    public static ByteBuffer wrapBytes(byte[] array) {
        return ByteBuffer.wrap(array);
    }

    public static ByteBuffer wrapBytesRange(byte[] array, int offs, int len) {
        return ByteBuffer.wrap(array, offs, len);
    }

    public static ByteBuffer getBytes(ByteBuffer src, byte[] dst, int offs, int len) {
        return src.get(dst, offs, len);
    }

    public static void getBytesInto(ByteBuffer src, byte[] dst) {
        src.get(dst);
    }

    public static IntBuffer putInts(IntBuffer dst, int[] src) {
        return dst.put(src);
    }

    public static ByteBuffer putShortAt(ByteBuffer dst, int index, short v) {
        return dst.putShort(index, v);
    }

    public static ByteBuffer putIntAt(ByteBuffer dst, int index, int v) {
        return dst.putInt(index, v);
    }

    public static ByteBuffer putByteAt(ByteBuffer dst, int index, byte v) {
        return dst.put(index, v);
    }

    public static ByteBuffer putNextByte(ByteBuffer dst, byte v) {
        return dst.put(v);
    }

    public static byte getNextByte(ByteBuffer src) {
        return src.get();
    }

    public static IntBuffer putIntsRange(IntBuffer dst, int[] src, int offs, int len) {
        return dst.put(src, offs, len);
    }

    public static ByteBuffer putNextInt(ByteBuffer dst, int v) {
        return dst.putInt(v);
    }

    public static IntBuffer putNextIntBuffer(IntBuffer dst, int v) {
        return dst.put(v);
    }

    public static int getNextInt(ByteBuffer src) {
        return src.getInt();
    }

    public static byte getByteAt(ByteBuffer src, int index) {
        return src.get(index);
    }

    public static int getIntAt(IntBuffer src, int index) {
        return src.get(index);
    }

    public static ByteBuffer putNextShort(ByteBuffer dst, short v) {
        return dst.putShort(v);
    }

    public static short getNextShort(ByteBuffer src) {
        return src.getShort();
    }

    public static IntBuffer putIntBufferAt(IntBuffer dst, int index, int v) {
        return dst.put(index, v);
    }

    public static ByteBuffer putLongAt(ByteBuffer dst, int i, long v) {
        return dst.putLong(i, v);
    }

}
