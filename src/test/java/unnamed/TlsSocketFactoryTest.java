package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

@RunWith(RobolectricTestRunner.class)
public class TlsSocketFactoryTest {

    private static final char[] PASSWORD = "secret1".toCharArray();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A TLS socket layered over a connected socket (a proxy tunnel) is checked against the host name it was made for. */
    @Test
    public void layeredSocketChecksTheHostName() throws Exception {
        File store = new File(tmp.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=other.example",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret1", "-keypass", "secret1")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("server", keys.getCertificate("server"));
        TlsSocketFactory factory = new TlsSocketFactory(trust);

        try (ServerSocket server = serverContext.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        s.getInputStream().read(); // handshakes, then waits for the client to close
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            int port = server.getLocalPort();

            try (Socket plain = new Socket("127.0.0.1", port)) {
                assertThrows(SSLException.class, () -> factory.createSocket(plain, "localhost", port, true));
            }
            try (Socket plain = new Socket("127.0.0.1", port);
                 Socket tls = factory.createSocket(plain, "other.example", port, true)) {
                assertTrue(((SSLSocket) tls).getSession().isValid());
            }
        }
    }
}
