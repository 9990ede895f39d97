/*
 * Reads and writes service-provider files under META-INF/services, with one class name per line in
 * UTF-8. serviceFilePath gives the file path for a service name. readServiceLines parses such a
 * file into a set of names, and writeServiceLines writes names back out.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ServiceFiles {
    public static final String SERVICES_DIR = "META-INF/services";

    private ServiceFiles() {
    }

    /**
     * Writes the names in the collection's iteration order, each followed by the platform line
     * separator. The stream is flushed but left open, so the caller must close out.
     */
    static void writeServiceLines(Collection<String> lines, OutputStream out) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8));
        Iterator iterator = lines.iterator();

        while(iterator.hasNext()) {
            String line = (String)iterator.next();
            writer.write(line);
            writer.newLine();
        }

        writer.flush();
    }

    static String serviceFilePath(String serviceClass) {
        return "META-INF/services/" + serviceClass;
    }

    /**
     * Returns a set, so duplicate names collapse into one and the file's order is lost. The
     * reader, and with it in, is closed on every path. For example, the line "  a.b.Impl  # note"
     * gives "a.b.Impl", while blank or comment-only lines give nothing.
     */
    static Set<String> readServiceLines(InputStream in) throws IOException {
        Set<String> lines = new HashSet();
        Closer closer = Closer.create();

        try {
            BufferedReader reader = closer.register(new BufferedReader(new InputStreamReader(in, Charsets.UTF_8)));

            String line;
            while((line = reader.readLine()) != null) {
                // strip everything after '#'
                int varIndex = line.indexOf(35);
                if (varIndex >= 0) {
                    line = line.substring(0, varIndex);
                }

                line = line.trim();
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (Throwable e) {
            // Closer.rethrow records the first throwable, so an exception from close() in the
            // finally block is suppressed instead of replacing it.
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }

        return lines;
    }
}
