// Stand-in for the Triton Digital SDK's Server.State (SDK not served here), a top-level class named with the '$'
// because the app imports it as com.tritondigital.net.streaming.proxy.server.Server$State: the states of
// the local streaming proxy server.
package com.tritondigital.net.streaming.proxy.server;

public enum Server$State {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
