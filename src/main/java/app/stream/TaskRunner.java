/*
 * A Runnable that selects one job by kind and casts target to the type that job expects; a
 * mismatch throws ClassCastException. Kind 0 reads FLV tags for an AacConfigHandler. Kinds 1 and 2
 * drain a packet queue to a file channel, a framed TCP channel or UDP datagrams. Kinds 3 to 7 make
 * single calls on other objects. Any other kind runs target as a Runnable and then counts down
 * MainThreadPoster's active tasks. The loops in kinds 0 to 2 each run until the thread is
 * interrupted or the target's running flag is cleared.
 */
package app.stream;

import android.support.v4.media.session.g0_2;

import com.facebook.appevents.m_2;
import com.google.firebase.messaging.z_2;
import com.squareup.picasso.i0_2;
import com.tritondigital.net.streaming.proxy.server.Server$StateChangedListener;

import io.socket.engineio.client.g_2;
import io.socket.engineio.client.r_2;

import java.io.EOFException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.flv.FlvTagReader;
import app.flv.ScriptTag;
import app.flv.FlvTag;
import app.flv.AudioTag;

import amf.AmfEcmaArray;

import handler.StreamHandlerListener;

import org.json.JSONObject;

import packets.MediaPacket;

import relay.RelayVideoServer;

import server.TcpVideoServer;

import tasks.MainThreadPoster;

import transport.SocketTransport;
import transport.TransportCallback;

import app.player6.PlayerHost;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch in run(). Every value outside 0 to 7 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AacConfigHandler aacConfigHandler = (AacConfigHandler) this.target;
                // getClass() acts as a null check, so a null target fails here before the reader
                // is built.
                aacConfigHandler.getClass();
                FlvTagReader flvTagReader = new FlvTagReader(aacConfigHandler.input);
                // Resetting the config means the first audio tags of this stream are checked again
                // for a sequence header.
                aacConfigHandler.audioConfig = null;
                try {
                    try {
                        flvTagReader.prepare(new g0_2());
                        // Thread.interrupted() also clears the interrupt flag when it reports it.
                        while (!Thread.interrupted() && aacConfigHandler.running) {
                            FlvTag readTag = flvTagReader.readTag();
                            // A null tag is treated as the end of the stream and leaves the loop
                            // normally.
                            if (readTag == null) {
                                break;
                            }
                            // Type 8 tags are audio. While audioConfig is null they are only
                            // offered to readSequenceHeader and never delivered as data. The first
                            // tag that yields a config is reported once through onAudioConfig.
                            if (readTag.getType() == 8) {
                                if (aacConfigHandler.audioConfig == null) {
                                    if (aacConfigHandler.readSequenceHeader((AudioTag) readTag)) {
                                        z_2 config = aacConfigHandler.audioConfig;
                                        StreamHandlerListener streamHandlerListener = aacConfigHandler.listener;
                                        // A missing listener drops the config or data silently;
                                        // the loop continues either way.
                                        if (streamHandlerListener != null) {
                                            streamHandlerListener.onAudioConfig(config);
                                        }
                                    }
                                } else {
                                    if (readTag.bodyBytes == null) {
                                        byte[] body = readTag.getBody();
                                        readTag.bodyBytes = body;
                                        readTag.bodySize = body.length;
                                    }
                                    byte[] bodyBytes = readTag.bodyBytes;
                                    if (bodyBytes == null) {
                                        byte[] body2 = readTag.getBody();
                                        readTag.bodyBytes = body2;
                                        readTag.bodySize = body2.length;
                                    }
                                    // For example, a 200-byte body at timestamp 40 reaches the
                                    // listener as onAudioData(200, bytes, 40).
                                    int size = readTag.bodySize;
                                    int timeStamp = readTag.timeStamp;
                                    StreamHandlerListener streamHandlerListener2 = aacConfigHandler.listener;
                                    if (streamHandlerListener2 != null) {
                                        streamHandlerListener2.onAudioData(size, bodyBytes, timeStamp);
                                    }
                                }
                            } else if (readTag.getType() == 18 && ((ScriptTag) readTag).scriptObject instanceof AmfEcmaArray) {
                                ScriptTag scriptTag = (ScriptTag) readTag;
                                // Script objects other than an AmfEcmaArray are skipped. Its converted values
                                // are published under the script's name.
                                LinkedHashMap properties = ((AmfEcmaArray) scriptTag.scriptObject).properties;
                                HashMap values = new HashMap();
                                AacConfigHandler.convertMap(properties, values);
                                // A script whose name maps to two properties produces a one-entry
                                // map whose value is the converted two-entry map.
                                HashMap metadata = new HashMap();
                                metadata.put(scriptTag.scriptName, values);
                                aacConfigHandler.dispatchMetadata(metadata, readTag.timeStamp);
                            }
                        }
                    } catch (EOFException ignored) {
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    // Errors that escape the inner catches close and clear input before
                    // rethrowing. With the normal path below, the input is released on every exit.
                    if (aacConfigHandler.input != null) {
                        aacConfigHandler.input.close();
                        aacConfigHandler.input = null;
                    }
                    throw throwable;
                }
                if (aacConfigHandler.input != null) {
                    aacConfigHandler.input.close();
                    aacConfigHandler.input = null;
                }
                return;
            case 1:
                RelayVideoServer relayVideoServer = (RelayVideoServer) this.target;
                relayVideoServer.getClass();
                // A null poll just starts the next pass, so the loop keeps polling without
                // waiting.
                while (!Thread.interrupted() && relayVideoServer.running) {
                    try {
                        MediaPacket mediaPacket = relayVideoServer.queue.poll();
                        if (mediaPacket != null) {
                            int length = mediaPacket.getLength();
                            byte[] packetBytes = new byte[length];
                            // Only getLength() bytes are copied, because the packet's data array
                            // may be longer than the payload.
                            System.arraycopy(mediaPacket.getData(), 0, packetBytes, 0, length);
                            ByteBuffer buffer = ByteBuffer.wrap(packetBytes);
                            relayVideoServer.output.getChannel().write(buffer);
                            // If write throws, release is skipped, the exception is discarded and
                            // the loop moves on.
                            relayVideoServer.queue.release(mediaPacket);
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            case 2:
                TcpVideoServer tcpVideoServer = (TcpVideoServer) this.target;
                // With no client address, packets go out framed on the socket channel. Otherwise
                // they are sent as UDP datagrams to clientAddress.
                if (tcpVideoServer.clientAddress == null) {
                    while (!Thread.interrupted() && tcpVideoServer.running) {
                        try {
                            MediaPacket mediaPacket = tcpVideoServer.queue.poll();
                            if (mediaPacket != null) {
                                int length = mediaPacket.getLength();
                                // Interleaved frame: '$', channel id, 16-bit length, payload
                                byte[] frame = new byte[length + 4];
                                frame[0] = 36;
                                frame[1] = (byte) tcpVideoServer.channel;
                                frame[2] = (byte) (length >> 8);
                                frame[3] = (byte) length;
                                System.arraycopy(mediaPacket.getData(), 0, frame, 4, length);
                                ByteBuffer buffer = ByteBuffer.wrap(frame);
                                tcpVideoServer.socketChannel.write(buffer);
                                tcpVideoServer.queue.release(mediaPacket);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // If creating the socket or the packet fails, the error is reported once and
                    // datagramPacket stays null. When the socket itself failed, polled packets are
                    // then released without being sent.
                    DatagramSocket datagramSocket = null;
                    DatagramPacket datagramPacket;
                    try {
                        datagramSocket = new DatagramSocket();
                        // The one-byte buffer is a placeholder. setData below points the packet at
                        // each packet's own array without copying.
                        datagramPacket = new DatagramPacket(new byte[1], 1, tcpVideoServer.clientAddress.getAddress(), tcpVideoServer.clientAddress.getPort());
                    } catch (Exception ignored) {
                        tcpVideoServer.notifyError(Server$StateChangedListener.ErrorDetail.OPEN_STREAM_SOCKET);
                        datagramPacket = null;
                    }
                    while (!Thread.interrupted() && tcpVideoServer.running) {
                        try {
                            // While paused, each pass sleeps 500 ms and leaves the queue
                            // untouched.
                            if (tcpVideoServer.paused) {
                                Thread.sleep(500L);
                            } else {
                                MediaPacket mediaPacket = tcpVideoServer.queue.poll();
                                if (mediaPacket != null) {
                                    if (datagramPacket != null) {
                                        datagramPacket.setData(mediaPacket.getData(), 0, mediaPacket.getLength());
                                    }
                                    if (datagramSocket != null) {
                                        datagramSocket.send(datagramPacket);
                                    }
                                    tcpVideoServer.queue.release(mediaPacket);
                                }
                            }
                        } catch (InterruptedException e) {
                            // Restoring the interrupt flag lets the loop condition's
                            // Thread.interrupted() see it, so the loop ends.
                            Thread.currentThread().interrupt();
                        } catch (Exception e) {
                        }
                    }
                    // The socket is closed only after the loop ends, so it serves every datagram
                    // of this run.
                    if (datagramSocket != null) {
                        datagramSocket.close();
                    }
                }
                return;
            case 3:
                ((PlayerHost) this.target).refresh();
                return;
            case 4:
                m_2.b(m_2.a("", (JSONObject) this.target));
                return;
            case 5:
                ((Runnable) ((g_2) this.target).b).run();
                return;
            case 6:
                r_2 engineClient = ((TransportCallback) this.target).client;
                Logger logger = SocketTransport.logger;
                engineClient.l();
                return;
            case 7:
                SocketTransport socketTransport = (SocketTransport) ((i0_2) this.target).b;
                // writable is set before "drain" is emitted, so listeners that react to drain
                // already see the transport as writable.
                socketTransport.writable = true;
                socketTransport.emit("drain");
                return;
            default:
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Throwable throwable) {
                    // The failure is logged at SEVERE and then rethrown, so the caller still sees
                    // it.
                    Logger logger2 = MainThreadPoster.logger;
                    logger2.log(Level.SEVERE, "Task threw exception", throwable);
                    throw throwable;
                } finally {
                    // The last finished task shuts the shared executor down
                    synchronized (MainThreadPoster.class) {
                        // The decrement happens under the class lock, so concurrent finishes
                        // cannot lose a count. For example, with two tasks active, the first
                        // finish leaves 1, and only the second shuts down the executor and clears
                        // executor and delegate, whether or not its task threw.
                        if (--MainThreadPoster.activeTasks == 0) {
                            MainThreadPoster.executor.shutdown();
                            MainThreadPoster.executor = null;
                            MainThreadPoster.delegate = null;
                        }
                    }
                }
        }
    }
}
