// Stand-in for the Triton Digital SDK's HttpResponseStatus.Status (SDK not served here), a top-level class named with
// the '$' because the app imports it as com.tritondigital.net.streaming.proxy.server.http.HttpResponseStatus$Status. It
// prints as it is written in a status line, code then reason.
package com.tritondigital.net.streaming.proxy.server.http;

public enum HttpResponseStatus$Status {
    OK(200, "OK"),
    BAD_REQUEST(400, "Bad Request"),
    NOT_FOUND(404, "Not Found"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error");

    private final int code;
    private final String reason;

    HttpResponseStatus$Status(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return code + " " + reason;
    }
}
