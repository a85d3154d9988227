/*
 * Reads HTTP requests from the proxy's request stream, on the thread started for each client, and
 * hands each one to the proxy. It stops when the thread is interrupted, the proxy leaves
 * CONNECTED, or the client socket is no longer connected.
 */
package streamproxy;

import com.tritondigital.net.streaming.proxy.server.Server$State;
import com.tritondigital.net.streaming.proxy.server.Server$StateChangedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RequestReaderTask implements Runnable {
    public final StreamingProxyServer proxy;

    public RequestReaderTask(StreamingProxyServer proxy) {
        this.proxy = proxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With no stream set up for a client, there is nothing to read.
        if (this.proxy.requestStream == null) {
            return;
        }
        // Uses a 1024-character buffer over the byte queue the accept loop fills.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.proxy.requestStream), 1024);
        try {
            while (true) {
                if (Thread.interrupted() || this.proxy.state != Server$State.CONNECTED || !this.proxy.clientSocket.isConnected()) {
                    break;
                }
                HttpRequest httpRequest = new HttpRequest();
                // A false return from readRequest ends the loop only while the proxy is still
                // CONNECTED.
                if (!StreamingProxyServer.readRequest(bufferedReader, httpRequest) && this.proxy.state == Server$State.CONNECTED) {
                    break;
                }
                this.proxy.handleRequest(httpRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as RECEIVE_REQUEST; the finally block closes the reader on
            // every path.
            this.proxy.reportError(Server$StateChangedListener.ErrorDetail.RECEIVE_REQUEST);
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
