package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64-bit dynamic section entry: two 8-byte words, tag and value.
 */
public class ElfChunkInfo extends FileFormat.ChunkInfo {

    public ElfChunkInfo(ElfFileReader source, FileFormat.FileAccessor header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long entryOffset = offset + index * 16;
        startOffset = source.readLong(buffer, entryOffset);
        endOffset = source.readLong(buffer, entryOffset + 8);
    }
}
