package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64-bit section header: length is the section's sh_info.
 */
public class OffsetReader extends FileFormat.SizeInfo {

    public OffsetReader(ElfFileReader source, FileFormat.FileAccessor header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        length = source.readWord(buffer, header.size + (index * header.mode) + 0x2C);
    }
}
