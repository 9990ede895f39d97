/*
 * Groups four abstract data holders inside one interface. FileAccessor carries mode, position,
 * size, status and counters, plus three abstract reads that return the other three holders.
 * ChunkInfo, SizeInfo and TransferStats only hold public fields and int constants. Classes nested
 * in an interface are implicitly public and static, so they are subclassed as FileFormat.ChunkInfo
 * and so on, with no outer instance.
 */
package unnamed;

import java.io.IOException;

public interface FileFormat {

    abstract class FileAccessor {
        public static final int MODE_READ = 2;
        public static final int MODE_WRITE = 1;

        public int count;
        public int version;
        public int flags;
        public int status;
        public int bufferSize;
        /**
         * Each read builds one of the nested holder types and reports I/O failure by throwing
         * IOException, not by returning a special value.
         */
        public abstract ChunkInfo readChunk(long partIndex, int partSize) throws IOException;
        public abstract SizeInfo readHeader(int blobSize) throws IOException;
        public abstract TransferStats readStats(long transferTime) throws IOException;

        public long position;
        public static final int MODE_APPEND = 2;
        public long size;
        public boolean closed;
        public int mode;
    }

    abstract class TransferStats {
        public static final int LEVEL_HIGH = 2;
        public static final int LEVEL_LOW = 1;
        public long startTime;
        public long endTime;
        public long bytesWritten;
        public long bytesRead;
    }

    abstract class SizeInfo {
        public long length;
    }

    abstract class ChunkInfo {
        public long endOffset;
        public static final int TYPE_MAX = 5;
        public static final int TYPE_NONE = 0;
        public static final int TYPE_FILE = 1;
        public long startOffset;
    }
}
