/*
 * Apache HttpClient SSLSocketFactory subclass that makes its sockets from its own TLS SSLContext.
 * That context is set up with trust managers built from the given KeyStore and no client key
 * managers. Sockets layered over an existing connection are checked with the host name verifier
 * before they are returned. useStrictHostnameVerifier switches that verifier to strict matching.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * This field initializer runs before the constructor body; getInstance can throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        // Trust the given store, or the system defaults when it is null
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(truststore);
        TrustManager[] tm = trustManagerFactory.getTrustManagers();
        // The null key manager array means no client certificate is offered during the handshake.
        sslContext.init(null, tm, new SecureRandom());
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        try {
            getHostnameVerifier().verify(host, sslSocket);
        } catch (IOException e) {
            // Closing before rethrowing means a socket that failed the host check is never
            // returned open.
            sslSocket.close();
            throw e;
        }
        return sslSocket;
    }

    public void useStrictHostnameVerifier() {
        setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket with no host name check done in this method.
        return sslContext.getSocketFactory().createSocket();
    }


}
