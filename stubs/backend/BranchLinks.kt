// Stand-in for Branch's link service, the API that the served Branch SDK opens its sessions with (v1/install,
// v1/open): it answers with the data of the link that the app was opened with, looked up by the link's path in the
// data file's "branchLinks" (its "$android_deeplink_path" is where the app goes), or with no link. Other calls get
// an empty answer. No key is checked. The SDK calls https only, so it listens on 127.0.0.1 over TLS, with the
// self-signed certificate of branch-links.p12, which trust() makes this JVM's https clients trust.
package backend

import backend.BackendStore.Companion.parseJson
import backend.BackendStore.Companion.toJson
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.KeyStore
import java.security.Security
import java.util.UUID
import java.util.concurrent.Executor
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@Suppress("UNCHECKED_CAST")
class BranchLinks private constructor(private val server: HttpsServer, private val store: BackendStore) {

    /** The API's base address, for Branch.setAPIUrl. */
    val url: String get() = "https://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun answer(path: String, body: String): Map<String, Any?> {
        if (path != "/v1/install" && path != "/v1/open") return emptyMap()
        val request = (if (body.isBlank()) null else parseJson(body)) as? Map<String, Any?> ?: emptyMap()
        val opened = listOf("android_app_link_url", "external_intent_uri", "link_identifier")
            .firstNotNullOfOrNull { (request[it] as? String)?.takeIf(String::isNotBlank) }
        val link = opened?.let { runCatching { URI(it).path }.getOrNull() }
            ?.let { (store.data["branchLinks"] as? Map<String, Any?>)?.get(it) as? Map<String, Any?> }
        val data = LinkedHashMap<String, Any?>()
        data["+clicked_branch_link"] = link != null
        data["+is_first_session"] = path == "/v1/install"
        if (link != null) {
            data["~referring_link"] = opened
            data.putAll(link)
        } else if (opened != null) {
            data["+non_branch_link"] = opened
        }
        val device = request["randomized_device_token"] as? String ?: UUID.randomUUID().toString()
        return mapOf("session_id" to UUID.randomUUID().toString(), "randomized_bundle_token" to device,
            "randomized_device_token" to device, "link" to (if (link != null) opened else ""), "data" to toJson(data))
    }

    companion object {
        /** The placeholder key that a start gives the SDK for this service (the SDK opens no session without one). */
        const val KEY = "key_live_replacement"

        private fun keyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
            File("stubs/backend/branch-links.p12").inputStream().use { load(it, "replacement".toCharArray()) }
        }

        /** Makes this JVM's https clients trust the service's certificate (and only it). */
        fun trust() {
            val trusted = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("branch-links", keyStore().getCertificate("branch-links"))
            }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply {
                init(null, trust.trustManagers, null)
            }.socketFactory)
        }

        /**
         * Sets up the JDK's TLS classes once, without the Conscrypt provider that Robolectric puts first: their first
         * setup fails under it (it takes no binary-field curve).
         */
        private fun setUpTls() {
            val conscrypt = Security.getProvider("Conscrypt") ?: return SSLContext.getDefault().socketFactory.createSocket().close()
            Security.removeProvider("Conscrypt")
            try {
                SSLContext.getDefault().socketFactory.createSocket().close()
            } finally {
                Security.insertProviderAt(conscrypt, 1)
            }
        }

        fun start(store: BackendStore, executor: Executor): BranchLinks {
            setUpTls()
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
                init(keyStore(), "replacement".toCharArray())
            }
            val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
            server.executor = executor
            val links = BranchLinks(server, store)
            server.createContext("/") { exchange ->
                exchange.use {
                    val body = it.requestBody.readBytes().toString(Charsets.UTF_8)
                    val reply = toJson(synchronized(store) { links.answer(it.requestURI.path, body) }).toByteArray()
                    it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    it.sendResponseHeaders(200, reply.size.toLong())
                    it.responseBody.write(reply)
                }
            }
            server.start()
            return links
        }
    }
}
