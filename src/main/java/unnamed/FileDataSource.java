/*
 * Supplies a stream body backed by a local file; both the content length and the input stream come
 * from the file given through either setFile overload.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 用以描述文件源
 */
public class FileDataSource extends StreamBody {

    /**
     * Must be set before toString, getContentLength or openStream is called.
     */
    private File file;

    public FileDataSource() {
    }

    @Override
    public String toString() {
        return file.toString();
    }

    /**
     * 以文件长度作为内容长度
     */
    @Override
    protected long getContentLength() throws Throwable {
        // File.length() returns 0 when the file does not exist.
        return file.length();
    }

    /**
     * 从本地文件读取内容
     */
    @Override
    protected InputStream openStream() throws Throwable {
        // Each call opens a fresh stream positioned at the start of the file.
        return new FileInputStream(file);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFile(String file) {
        this.file = new File(file);
    }

}
