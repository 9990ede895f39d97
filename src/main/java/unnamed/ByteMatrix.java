package unnamed;

import java.util.Arrays;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.
 */
public final class ByteMatrix {

    private final byte[][] grid;
    private final int      width;
    private final int      height;

    public ByteMatrix(int width, int height) {
        grid = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytes = grid[y];
            for (int x = 0; x < width; ++x) {
                switch (bytes[x]) {
                    case 0:
                        result.append(" 0");
                        break;

                    case 1:
                        result.append(" 1");
                        break;

                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

    public byte[][] getGrid() {
        return grid;
    }

    public int getHeight() {
        return height;
    }

    public void fill(byte value) {
        for (byte[] aGrid : grid) {
            Arrays.fill(aGrid, value);
        }
    }

    public void set(int x, int y, byte value) {
        grid[y][x] = value;
    }

    public void setInt(int x, int y, int value) {
        grid[y][x] = (byte) value;
    }

    public byte get(int x, int y) {
        return grid[y][x];
    }

    public int getWidth() {
        return width;
    }

    public void setBoolean(int x, int y, boolean value) {
        grid[y][x] = (byte) (value ? 1 : 0);
    }
}
