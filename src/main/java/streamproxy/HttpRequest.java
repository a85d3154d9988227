/*
 * Holds a request line and headers, and renders them back as HTTP request text.
 */
package streamproxy;

import com.tritondigital.net.streaming.proxy.server.http.HttpMethod$Method;
import com.tritondigital.net.streaming.proxy.server.http.HttpVersion$Version;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpRequest {
    public HttpMethod$Method method;
    public String path;
    public HttpVersion$Version version;
    /**
     * A LinkedHashMap keeps insertion order, so toString emits the headers in the order they were
     * added.
     */
    public final LinkedHashMap headers = new LinkedHashMap();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Unset fields print as "null"; every line ends in CRLF.
        sb.append(this.method + " " + this.path + " " + this.version + "\r\n");
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            sb.append(entry.getKey());
            sb.append(": ");
            // A header value that is not a String throws ClassCastException.
            sb.append((String) entry.getValue());
            sb.append("\r\n");
        }
        // The empty line ends the header block.
        sb.append("\r\n");
        return sb.toString();
    }
}
