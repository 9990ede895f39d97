package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64-bit program header: type, offset, virtual address and memory size.
 */
public class ElfTransferStats extends FileFormat.TransferStats {

    public ElfTransferStats(ElfFileReader source, FileFormat.FileAccessor header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long baseOffset = header.position + (index * header.count);
        startTime = source.readWord(buffer, baseOffset);
        endTime = source.readLong(buffer, baseOffset + 0x8);
        bytesWritten = source.readLong(buffer, baseOffset + 0x10);
        bytesRead = source.readLong(buffer, baseOffset + 0x28);
    }
}
