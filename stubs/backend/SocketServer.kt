// Stand-in for the app's realtime socket server: a socket.io server (the served io.socket:socket.io-server over
// engine.io-server) that the backend's HTTP server carries at /socket.io/ by long polling (the JDK's HttpServer has no
// WebSocket, so a client's upgrade probe is refused and it stays on polling). It hands out socket tokens, lets a socket
// that shows one join the channels it names ("subscribe"), and passes every other event sent with {channels: [...]}
// on to the other sockets of those channels, acknowledging it to the sender.
package backend

import com.sun.net.httpserver.HttpExchange
import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoServerOptions
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import jakarta.servlet.AsyncContext
import jakarta.servlet.AsyncListener
import jakarta.servlet.ReadListener
import jakarta.servlet.ServletInputStream
import jakarta.servlet.ServletOutputStream
import jakarta.servlet.WriteListener
import jakarta.servlet.http.HttpServletRequest
import jakarta.servlet.http.HttpServletResponse
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.PrintWriter
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SocketServer {
    private val engine = EngineIoServer(EngineIoServerOptions.newFromDefault())
    private val tokens = Collections.synchronizedSet(HashSet<String>())

    /** The events received, oldest first: each its name, channels and payload (a subscription's token left out). */
    val events = CopyOnWriteArrayList<Map<String, Any?>>()

    init {
        SocketIoServer(engine).namespace("/").on("connection") { args ->
            val socket = args[0] as SocketIoSocket
            socket.registerAllEventListener { event, eventArgs -> onEvent(socket, event, eventArgs) }
        }
    }

    fun issueToken(): String = UUID.randomUUID().toString().also { tokens.add(it) }

    fun stop() = engine.shutdown()

    private fun onEvent(socket: SocketIoSocket, event: String, args: Array<out Any?>) {
        val ack = args.lastOrNull() as? SocketIoSocket.ReceivedByLocalAcknowledgementCallback
        val data = args.filter { it !is SocketIoSocket.ReceivedByLocalAcknowledgementCallback }
        val head = data.firstOrNull() as? JSONObject
        val channels = head?.optJSONArray("channels")?.let { array -> Array(array.length()) { array.getString(it) } } ?: emptyArray()
        events.add(linkedMapOf("event" to event, "channels" to channels.toList(), "payload" to data.drop(1).map { it.toString() }))
        if (event == "subscribe") {
            if (head?.optString("socketToken") !in tokens) return ack?.sendAcknowledgement("UNKNOWN_SOCKET_TOKEN") ?: Unit
            socket.joinRoom(*channels)
        } else {
            socket.broadcast(channels, event, data.drop(1).toTypedArray())
        }
        ack?.sendAcknowledgement()
    }

    /** Answers one request of /socket.io/; a poll is held until the server has something to send, or for 30 s. */
    fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val out = ByteArrayOutputStream()
            val writer = PrintWriter(out)
            val attributes = HashMap<String, Any?>()
            val listeners = ArrayList<AsyncListener>()
            val done = CountDownLatch(1)
            var async = false
            var status = 200
            var contentType = "text/plain"
            val asyncContext = proxy<AsyncContext> { name, a ->
                when (name) {
                    "addListener" -> listeners.add(a[0] as AsyncListener)
                    "complete" -> done.countDown()
                }
                null
            }
            val request = proxy<HttpServletRequest> { name, a ->
                when (name) {
                    "getQueryString" -> exchange.requestURI.rawQuery
                    "getMethod" -> exchange.requestMethod
                    "getHeader" -> exchange.requestHeaders.getFirst(a[0] as String)
                    "getHeaderNames" -> Collections.enumeration(exchange.requestHeaders.keys)
                    "getHeaders" -> Collections.enumeration(exchange.requestHeaders[a[0] as String].orEmpty())
                    "getContentLength" -> body.size
                    "getInputStream" -> ByteArrayInputStream(body).let { input ->
                        object : ServletInputStream() {
                            override fun read() = input.read()
                            override fun isFinished() = input.available() == 0
                            override fun isReady() = true
                            override fun setReadListener(listener: ReadListener?) = Unit
                        }
                    }
                    "setAttribute" -> attributes.put(a[0] as String, a[1]).let { null }
                    "getAttribute" -> attributes[a[0] as String]
                    "isAsyncSupported" -> true
                    "isAsyncStarted" -> async && done.count > 0
                    "startAsync" -> asyncContext.also { async = true }
                    "getAsyncContext" -> asyncContext
                    else -> null
                }
            }
            val response = proxy<HttpServletResponse> { name, a ->
                when (name) {
                    "setStatus" -> status = a[0] as Int
                    "setContentType" -> contentType = a[0] as String
                    "addHeader", "setHeader" -> exchange.responseHeaders.add(a[0] as String, a[1] as String)
                    "getWriter" -> return@proxy writer
                    "getOutputStream" -> return@proxy object : ServletOutputStream() {
                        override fun write(b: Int) = out.write(b)
                        override fun isReady() = true
                        override fun setWriteListener(listener: WriteListener?) = Unit
                    }
                }
                null
            }
            engine.handleRequest(request, response)
            if (async && !done.await(30, TimeUnit.SECONDS)) listeners.forEach { it.onTimeout(null) }
            writer.flush()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, if (out.size() == 0) -1 else out.size().toLong())
            if (out.size() > 0) exchange.responseBody.use { it.write(out.toByteArray()) }
        } catch (_: InterruptedException) {
            // the server is stopping
        } finally {
            exchange.close()
        }
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T
}
