/*
 * Output for file downloads that buffers writes into a file opened read-write, while seek and
 * setLength go straight to the RandomAccessFile. The buffered stream and the RandomAccessFile
 * share one file descriptor, and so one file position. The nested factory builds these writers for
 * the download helper and reports that they support seeking.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter implements RandomAccessFileWriter {

    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream buffer;

    RandomAccessWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();
        // The stream wraps the same descriptor, so buffered bytes land at the RandomAccessFile's
        // current position when flushed.
        this.buffer = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    public static class RandomWriterFactory implements com.liulishuo.filedownloader.util.FileDownloadHelper.OutputStreamCreator {

        @Override
        public RandomAccessFileWriter create(File file) throws IOException {
            return new RandomAccessWriter(file);
        }

        @Override
        public boolean supportSeek() {
            return true;
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the buffer flushes it before the file itself is closed.
        buffer.close();
        file.close();
    }

    @Override
    public void flushAndSync() throws IOException {
        // Flush comes first so buffered bytes reach the descriptor before sync forces them to the
        // device.
        buffer.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long position) throws IOException {
        // Moves the shared position without flushing, so bytes still in the buffer are written at
        // the new position; call flushAndSync before seeking to keep earlier writes in place.
        file.seek(position);
    }

    @Override
    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    @Override
    public void write(byte[] buf, int offset, int len) throws IOException {
        buffer.write(buf, offset, len);
    }

}
