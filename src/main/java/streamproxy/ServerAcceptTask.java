/*
 * Runs the proxy's server loop. It opens the listening socket, then accepts clients one at a time.
 * For each client it starts a request-reader thread and copies bytes from the client's channel
 * into the request stream that reader consumes. State is shared with StreamingProxyServer through
 * its clientSocket, requestStream, requestThread and state fields. Whatever ends the run, the
 * final cleanup closes the server socket, stops the reader, releases the streams and reports a
 * stop, with an error only for unexpected exceptions.
 */
package streamproxy;

import com.tritondigital.net.streaming.proxy.server.Server$State;
import com.tritondigital.net.streaming.proxy.server.Server$StateChangedListener;

import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;

import proxybuffer.ByteQueueInputStream;

public final class ServerAcceptTask implements Runnable {
    public final StreamingProxyServer owner;
    public final int port;

    public ServerAcceptTask(StreamingProxyServer owner) {
        this.owner = owner;
        // Port is fixed at -1 and passed as is to openServerSocket.
        this.port = -1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean failed = false;
        try {
            try {
                StreamingProxyServer.openServerSocket(this.owner, this.port);
                // Set before the notify below, so a waiter woken after a successful listen sees
                // listening as true.
                this.owner.listening = true;
            } catch (Exception e) {
                e.printStackTrace();
                this.owner.reportError(Server$StateChangedListener.ErrorDetail.LISTEN_FAILED);
                // This return still runs the outer finally, so a failed listen reports
                // LISTEN_FAILED and then onStopped.
                return;
            } finally {
                // Wakes whoever waits for the listen attempt to finish.
                synchronized (this.owner.listenLock) {
                    this.owner.listenLock.notify();
                }
            }
            while (!Thread.interrupted() && this.owner.serverSocket.isBound()) {
                Socket socket = this.owner.serverSocket.accept();
                // Non-blocking, so a read below returns 0 instead of waiting when no data is
                // ready; the sleep paces this polling.
                socket.getChannel().configureBlocking(false);
                // A new client replaces the current one.
                if (this.owner.clientSocket != null) {
                    StreamingProxyServer.closeClientSocket(this.owner);
                    this.owner.stopRequestThread();
                }
                this.owner.onClientConnected();
                this.owner.clientSocket = socket;
                // Each client gets a fresh 1024-byte queue, which the reader thread started next
                // reads through this field.
                this.owner.requestStream = new ByteQueueInputStream(1024);
                // The same requestReader Runnable is reused for each client's new thread.
                this.owner.requestThread = new Thread(this.owner.requestReader, "StreamingProxy Server requestThread");
                this.owner.requestThread.start();
                ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
                while (!Thread.interrupted() && this.owner.state == Server$State.CONNECTED
                        && this.owner.clientSocket.isConnected()) {
                    ((Buffer) buffer).clear();
                    int read = 0;
                    try {
                        read = this.owner.clientSocket.getChannel().read(buffer);
                    } catch (Exception e) {
                        // A failed read counts as the client closing its end.
                        read = -1;
                    }
                    // -1 means the client closed its end or the read failed; the client is then
                    // disconnected.
                    if (read < 0) {
                        break;
                    }
                    ((Buffer) buffer).flip();
                    // Copies exactly the bytes read; a read of 0 appends an empty array.
                    byte[] bytes = new byte[read];
                    buffer.get(bytes, 0, read);
                    this.owner.requestStream.append(read, bytes);
                    // Waits 500 ms between reads when slowPolling is set, otherwise 1 ms.
                    Thread.sleep(this.owner.slowPolling ? 500L : 1L);
                }
                // Reached when the client closes, a read fails, the state leaves CONNECTED or the
                // thread is interrupted. Thread.interrupted clears the flag, so the outer loop
                // goes back to accept.
                StreamingProxyServer.closeClientSocket(this.owner);
                StreamingProxyServer.onClientDisconnected(this.owner);
            }
        } catch (ClosedChannelException e) {
            // The channel was closed; shut down without touching the client.
        } catch (InterruptedException e) {
            // The sleep was interrupted; the client is dropped as on a normal disconnect.
            StreamingProxyServer.closeClientSocket(this.owner);
            StreamingProxyServer.onClientDisconnected(this.owner);
        } catch (Exception e) {
            e.printStackTrace();
            StreamingProxyServer.closeClientSocket(this.owner);
            StreamingProxyServer.onClientDisconnected(this.owner);
            // Only this path ends with onStoppedWithError instead of onStopped.
            failed = true;
        } finally {
            this.owner.closeServerSocket();
            this.owner.stopRequestThread();
            this.owner.releaseStreams();
            if (failed) {
                this.owner.onStoppedWithError(Server$StateChangedListener.ErrorDetail.UNKNOWN);
            } else {
                this.owner.onStopped();
            }
        }
    }
}
