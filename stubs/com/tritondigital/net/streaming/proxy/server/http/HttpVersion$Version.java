// Stand-in for the Triton Digital SDK's HttpVersion.Version (SDK not served here), a top-level class named with the
// '$' because the app imports it as com.tritondigital.net.streaming.proxy.server.http.HttpVersion$Version.
// It prints as it is written in a request or status line.
package com.tritondigital.net.streaming.proxy.server.http;

public enum HttpVersion$Version {
    HTTP_1_0("HTTP/1.0"),
    HTTP_1_1("HTTP/1.1");

    private final String text;

    HttpVersion$Version(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
