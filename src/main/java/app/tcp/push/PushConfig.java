/*
 * Mutable holder for the push link's host string, port number and single-host flag, turned into a
 * ServerProfileImpl by toServerProfile. ServerProfileImpl takes its port from the host string, not
 * from the port field.
 */
package app.tcp.push;

import com.tencent.mars.link.ServerProfile;

import app.tcp.push.link.ServerProfileImpl;

public class PushConfig {

    public int port;
    public String host;
    public boolean singleHost;

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    /**
     * The host string is parsed right here, so a malformed host throws RuntimeException from this
     * call.
     */
    public ServerProfile toServerProfile() {
        return new ServerProfileImpl(this);
    }

    public boolean isSingleHost() {
        return singleHost;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSingleHost(boolean singleHost) {
        this.singleHost = singleHost;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
