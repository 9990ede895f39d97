package unnamed;

import java.io.InputStream;

/**
 * 以输入流提供内容的数据源
 */
public abstract class StreamBody {

    /**
     * 内容长度
     */
    protected abstract long getContentLength() throws Throwable;

    /**
     * 打开内容的输入流
     */
    protected abstract InputStream openStream() throws Throwable;
}
