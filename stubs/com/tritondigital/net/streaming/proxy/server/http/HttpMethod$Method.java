// Stand-in for the Triton Digital SDK's HttpMethod.Method (SDK not served here), a top-level class named with the
// '$' because the app imports it as com.tritondigital.net.streaming.proxy.server.http.HttpMethod$Method.
package com.tritondigital.net.streaming.proxy.server.http;

public enum HttpMethod$Method {
    GET,
    HEAD
}
