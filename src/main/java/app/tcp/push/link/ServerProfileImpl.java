/*
 * Supplies the long-link server list and port from a PushConfig host string of the form
 * host1,host2:port, parsed once in the constructor. Malformed input throws RuntimeException at
 * construction, and singleHost keeps only the first host.
 */
package app.tcp.push.link;

import com.tencent.mars.link.ServerProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tcp.push.PushConfig;
import app.util2.StringUtil;

public class ServerProfileImpl implements ServerProfile {

    public String[] hosts;
    public boolean singleHost;
    public int portNumber;

    public ServerProfileImpl(PushConfig config) {
        this.singleHost = config.isSingleHost();
        parseConfigHost(config.getHost());
    }

    private void parseConfigHost(String configHost) {
        if (StringUtil.isEmpty(configHost)) {
            throw new RuntimeException("config host is null");
        }
        String[] parts = configHost.split(":");
        if (parts.length != 2) {
            throw new RuntimeException("config host is invalid! example:127.0.0.1,192.1658.1.1:8080");
        }

        String h1 = parts[0];
        if (StringUtil.isEmpty(h1)) {
            throw new RuntimeException("host is null! example:127.0.0.1,192.1658.1.1:8080");
        }

        if (h1.contains(",")) {
            // A host part of only "," splits to an empty array and throws below.
            hosts = h1.split(",");

            if (configHost == null || hosts.length <= 0) {
                throw new RuntimeException("longLinkReleaseHosts is null!");
            }

            if (singleHost) {
                hosts = new String[]{hosts[0]};
            }
        } else {
            hosts = new String[]{h1};
        }

        // A non-numeric port throws NumberFormatException.
        portNumber = Integer.parseInt(parts[1]);
    }

    @Override
    public String longLinkDebugHost() {
        String longLinkDebugHost = null;
        // Set only in single-host mode; otherwise the result is null.
        if (singleHost && hosts.length > 0) {
            longLinkDebugHost = hosts[0];
        }
        return longLinkDebugHost;
    }

    @Override
    public String[] longLinkHosts() {
        if (hosts == null) return null;
        List<String> temp = new ArrayList<>(hosts.length);
        for (String s : hosts) temp.add(s);
        // The shuffled order is written back into hosts itself, so each call reorders the shared
        // array and returns that same array.
        Collections.shuffle(temp);
        temp.toArray(hosts);
        return hosts;
    }

    @Override
    public int port() {
        return portNumber;
    }
}
