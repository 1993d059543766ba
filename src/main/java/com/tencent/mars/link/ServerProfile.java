/*
 * Connection settings for the long link: host list, one port and an optional debug host.
 */
package com.tencent.mars.link;

/**
 * Where the long link connects: its hosts, the port, and a debug host tried first (or null).
 */
public interface ServerProfile {

    String[] longLinkHosts();

    int port();

    String longLinkDebugHost();
}
