package unnamed;

import static org.junit.Assert.assertEquals;

import com.getkeepsafe.relinker.elf.Elf;
import com.getkeepsafe.relinker.elf.ElfParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ElfHeaderTest {

    @Test
    public void readsTheSameHeaderAndProgramHeadersAsReLinker() throws Exception {
        // a 64-bit little-endian shared library that every Linux JDK ships
        File lib = new File(System.getProperty("java.home"), "lib/libjava.so");
        try (ElfParser parser = new ElfParser(lib); ElfFileReader source = new ElfFileReader(lib)) {
            Elf.Header expected = parser.parseHeader();
            ElfHeader header = new ElfHeader(false, source);
            assertEquals(3, header.version); // ET_DYN
            assertEquals(expected.phoff, header.position);
            assertEquals(expected.shoff, header.size);
            assertEquals(expected.phnum, header.flags);
            assertEquals(expected.shnum, header.status);
            for (int i = 0; i < header.flags; i++) {
                Elf.ProgramHeader ph = expected.getProgramHeader(i);
                FileFormat.TransferStats stats = header.readStats(i);
                assertEquals(ph.type, stats.startTime);
                assertEquals(ph.offset, stats.endTime);
                assertEquals(ph.memsz, stats.bytesRead);
            }
            Elf.DynamicStructure dyn = expected.getDynamicStructure(expected.getProgramHeader(0).offset, 0);
            FileFormat.ChunkInfo chunk = header.readChunk(expected.getProgramHeader(0).offset, 0);
            assertEquals(dyn.tag, chunk.startOffset);
            assertEquals(dyn.val, chunk.endOffset);
            assertEquals(expected.getSectionHeader(1).info, header.readHeader(1).length);
        }
    }

    @Test
    public void dynamicEntryReadsInTheHeadersByteOrder() throws Exception {
        byte[] bytes = new byte[64];
        bytes[3] = 1;
        bytes[7] = 2;
        File file = File.createTempFile("elf", ".bin");
        Files.write(file.toPath(), bytes);
        try (ElfFileReader source = new ElfFileReader(file)) {
            ElfHeader bigEndian = new ElfHeader(true, source);
            OffsetPairEntry entry = new OffsetPairEntry(source, bigEndian, 0, 0);
            assertEquals(1, entry.startOffset);
            assertEquals(2, entry.endOffset);
        }
    }
}
