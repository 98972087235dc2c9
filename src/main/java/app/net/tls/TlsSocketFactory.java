/*
 * Builds TLS sockets from the platform factory of a TLS SSLContext and routes every created socket
 * through enableTls, which limits its enabled protocols to TLSv1.1 and TLSv1.2. Cipher suite
 * queries go straight to the same delegate, so only protocol selection differs from what the
 * delegate would give.
 */
package app.net.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Set once by the constructor; each createSocket overload and both cipher suite queries read
     * it.
     */
    public SSLSocketFactory delegate;

    public TlsSocketFactory()
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Default key and trust managers: server certificates are verified by the platform
        sslContext.init(null, null, new SecureRandom());
        delegate = sslContext.getSocketFactory();
    }

    /**
     * Only SSLSocket instances are changed; any other socket is returned as is. The JSSE
     * setEnabledProtocols call throws IllegalArgumentException if the provider does not support a
     * listed protocol name.
     */
    public final Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] {
                    "TLSv1.1", "TLSv1.2"
            });
        }
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The delegate returns an unconnected socket here, so the protocol limit is in place
        // before it connects.
        return enableTls(delegate.createSocket());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host,
                               int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the returned
        // socket also closes the one passed in.
        return enableTls(delegate.createSocket(
                socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port,
                               InetAddress localHost, int localPort)
            throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port,
                               InetAddress localHost, int localPort)
            throws IOException{
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }
}
