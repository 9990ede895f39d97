/*
 * Reads header fields from fixed offsets of an ELF file through an ElfFileReader. It then creates
 * objects for the file's headers, chunks and stats, each bound to the same reader and to this
 * header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF头部
 */
public class ElfHeader extends FileFormat.FileAccessor {

    private final ElfFileReader source;

    public ElfHeader(boolean closed, ElfFileReader reader) throws IOException {
        this.closed = closed;
        this.source = reader;
        
        // One 8-byte scratch buffer is enough for the widest field, a long. Its byte order applies
        // to every read below: closed selects big-endian, otherwise little-endian.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        version    = reader.readShort(byteBuffer, 0x10);
        position   = reader.readLong(byteBuffer, 0x20);
        size       = reader.readLong(byteBuffer, 0x28);
        count      = reader.readShort(byteBuffer, 0x36);
        flags      = reader.readShort(byteBuffer, 0x38);
        mode       = reader.readShort(byteBuffer, 0x3a);
        status     = reader.readShort(byteBuffer, 0x3c);
        bufferSize = reader.readShort(byteBuffer, 0x3e);
    }

    @Override
    public FileFormat.SizeInfo readHeader(int count) throws IOException {
        // Each call builds a new object, and nothing is cached between calls.
        return new OffsetReader(source, this, count);
    }

    @Override
    public FileFormat.ChunkInfo readChunk(long position, int size) throws IOException {
        return new ElfChunkInfo(source, this,  position, size);
    }

    @Override
    public FileFormat.TransferStats readStats(long position) throws IOException {
        return new ElfTransferStats(source, this, position);
    }
}
