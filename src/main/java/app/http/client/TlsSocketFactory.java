/*
 * Wraps another SSLSocketFactory so that TLSv1.2 is the only protocol enabled on each SSLSocket it
 * returns. Every createSocket overload forwards to the delegate and passes the result through
 * enableTls, while cipher suite queries go straight to the delegate.
 */
package app.http.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * <code>TlsSocketFactory</code> 为创建的socket只启用TLSv1.2
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Handed directly to setEnabledProtocols, so a wrapped socket offers no protocol version other
     * than TLSv1.2.
     */
    public static final String[] enabledProtocols = new String[]{"TLSv1.2"};

    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket enableTls(Socket socket) {
        // Sockets that are not SSLSockets have no enabled protocols to set and are returned
        // unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    /**
     * Cipher suites are not filtered; only the protocol version is restricted.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket, which is the form OkHttp uses when it opens a
     * TLS connection.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
