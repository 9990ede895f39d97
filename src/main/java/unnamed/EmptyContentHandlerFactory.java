/*
 * A ContentHandlerFactory that ignores the MIME type and hands back a new handler on every call;
 * that handler returns a fresh, empty Object without reading the connection.
 */
package unnamed;

import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;

public class EmptyContentHandlerFactory implements ContentHandlerFactory {

    @Override
    public ContentHandler createContentHandler(String mimeType) {
        return new EmptyContentHandler();
    }

    public class EmptyContentHandler extends ContentHandler {
        @Override
        public Object getContent(URLConnection urlc) {
            return new Object();
        }
    }
}
