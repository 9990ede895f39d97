/*
 * Reads one entry from a table of start/end offset pairs through an ElfFileReader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairEntry
        extends FileFormat.ChunkInfo
{
public OffsetPairEntry(ElfFileReader channel, FileFormat.FileAccessor meta, long offset, int index) throws IOException
{
ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
// meta.closed true selects big-endian and false little-endian; offset 64 with index 3 reads the
// words at 88 and 92.
offsetBuffer.order(meta.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
// Each entry is two 4-byte words.
long entryOffset = offset + index * 8;
this.startOffset = channel.readWord(offsetBuffer, entryOffset);
this.endOffset = channel.readWord(offsetBuffer, entryOffset + 4);
}
}
