// Stand-in for the Triton Digital SDK's Server.StateChangedListener (SDK not served here), a top-level class named with
// the '$' because the app imports it as com.tritondigital.net.streaming.proxy.server.Server$StateChangedListener.
package com.tritondigital.net.streaming.proxy.server;

public interface Server$StateChangedListener {
    void onStateChanged(Server$State state, ErrorDetail errorDetail);

    enum ErrorDetail {
        UNKNOWN,
        LISTEN_FAILED,
        RECEIVE_REQUEST,
        OPEN_STREAM_SOCKET
    }
}
