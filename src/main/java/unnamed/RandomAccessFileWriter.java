/*
 * Extends the download library's output stream with random-access file operations: setting the
 * length, writing a byte range, flushing with sync, seeking and closing.
 */
package unnamed;

import java.io.IOException;

public interface RandomAccessFileWriter extends com.liulishuo.filedownloader.stream.FileDownloadOutputStream {

    void setLength(long length) throws IOException, IllegalAccessException;

    void write(byte[] data, int offset, int length) throws IOException;

    void flushAndSync() throws IOException;

    void seek(long offset) throws IOException, IllegalAccessException;

    void close() throws IOException;
}
