// Stand-in for the app's REST backend: the content delivery service (home, pages, entities,
// recommendations, library), the search service, the favourites, progress and user preference
// services, the account profile, version, schedule, widget and identity services, the sign-in
// server (token endpoint, device registration, sign-in and sign-out pages), the remote config, the
// web pages that the app's web views open, the video analytics tracker, Segment's batches and the
// realtime socket (SocketServer, with its token endpoint). Listens on 127.0.0.1 only, on the JDK's
// HttpServer; its data comes from one JSON file (BackendStore).
package backend

import backend.BackendStore.Companion.key
import backend.BackendStore.Companion.list
import backend.BackendStore.Companion.parseJson
import backend.BackendStore.Companion.toJson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.imageio.ImageIO

@Suppress("UNCHECKED_CAST")
class BackendServer private constructor(private val server: HttpServer, private val executor: ExecutorService,
                                        val store: BackendStore, val sockets: SocketServer) {

    /** The server's address, without a trailing slash: http://127.0.0.1:port */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Branch's link service beside it (BranchLinks), on its own port. */
    val branch: BranchLinks = BranchLinks.start(store, executor)

    fun stop() {
        server.stop(0)
        branch.stop()
        executor.shutdownNow()
        sockets.stop()
    }

    private class Call(val exchange: HttpExchange, val method: String, val path: List<String>,
                       val query: Map<String, List<String>>, val body: String) {
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun int(name: String): Int? = q(name)?.toIntOrNull()
        /** A list parameter, repeated or comma-separated. */
        fun qs(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): Any? = if (body.isBlank()) null else parseJson(body)
        fun jsonMap(): Map<String, Any?> = json() as? Map<String, Any?> ?: emptyMap()
        /** A form body, or the fields of a JSON object body. */
        fun form(): Map<String, String> =
            if (body.trimStart().startsWith("{")) jsonMap().mapValues { key(it.value) } else decodePairs(body).mapValues { it.value.first() }
    }

    /** A reply; a streamed one writes its length of bytes through stream, with range as its Content-Range. */
    private class Reply(val status: Int, val body: ByteArray, val type: String, val location: String? = null,
                        val length: Long = body.size.toLong(), val range: String? = null, val stream: ((OutputStream) -> Unit)? = null)

    private fun json(value: Any?, status: Int = 200) =
        Reply(status, toJson(value).replace("{{base}}", url).toByteArray(), "application/json; charset=utf-8")

    private fun html(title: String, content: String, status: Int = 200) = Reply(status,
        ("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$content</body></html>").replace("{{base}}", url).toByteArray(),
        "text/html; charset=utf-8")

    private fun redirect(location: String) = Reply(302, ByteArray(0), "text/plain", location)

    private fun message(status: Int, text: String) = json(mapOf("status" to if (status < 400) "OK" else "ERROR", "returnMessage" to text), status)

    private fun notFound() = message(404, "NOT_FOUND")

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
                .readBytes().toString(Charsets.UTF_8)
            val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
                .let { if (it.firstOrNull() == "mobile-service") it.drop(1) else it }
            val call = Call(exchange, exchange.requestMethod.uppercase(), path, decodePairs(exchange.requestURI.rawQuery.orEmpty()), body)
            val reply = try {
                synchronized(store) { route(call) }
            } catch (e: Exception) {
                message(400, e.toString())
            }
            reply.location?.let { exchange.responseHeaders.add("Location", it) }
            exchange.responseHeaders.add("Content-Type", reply.type)
            reply.range?.let { exchange.responseHeaders.add("Content-Range", it) }
            exchange.sendResponseHeaders(reply.status, if (reply.length == 0L) -1 else reply.length)
            if (reply.stream != null) exchange.responseBody.use(reply.stream)
            else if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    /** The user of the bearer token, else the guest; favourites are kept per account profile when one is named. */
    private fun userOf(call: Call) = store.userOf(call.header("Authorization")) ?: BackendStore.GUEST

    private fun libraryOf(call: Call) = userOf(call) + (call.header("x-pfu-account-profile-id")?.let { "/$it" } ?: "")

    private fun view(call: Call, withProgress: Boolean = false) = store.View(
        userId = userOf(call), region = call.header("x-pfu-region")?.toIntOrNull(),
        bypassEmbargo = call.q("bypassEmbargo") == "true", withProgress = withProgress)

    private fun route(c: Call): Reply {
        val p = c.path
        fun at(method: String, pattern: String): Boolean {
            val parts = pattern.split('/')
            return c.method == method && parts.size == p.size && parts.indices.all { parts[it].startsWith("{") || parts[it] == p[it] }
        }
        return when {
            // remote config
            at("GET", "v1/configurations") -> json(LinkedHashMap(store.data["config"] as Map<String, Any?>).apply {
                put("appName", c.q("appName")); put("platform", c.q("platform"))
            })
            // content delivery
            at("GET", "v1/home") -> store.home(c.q("pageType") != null || c.q("deviceType") != null, c.q("pageType"))
                ?.let { json(store.full(it, view(c))) } ?: notFound()
            at("GET", "v1/entities") -> entity(c)
            at("GET", "v1/entities/qobuz-playlists/{id}") -> store.entity(null, null, p[3])?.let { json(store.full(it, view(c))) } ?: notFound()
            at("GET", "v1/recommendations") -> json(store.related(c.q("contentId").orEmpty(), c.int("limit"), view(c)))
            at("GET", "v1/recommendations/{type}") -> json(store.recommendations(p[2], c.int("limit"), c.q("owner"), view(c)))
            at("POST", "v1/entities/presentation") -> json(store.presentations(
                (c.json() as? List<Any?>).orEmpty().mapNotNull { (it as? Map<String, Any?>)?.get("id")?.let { id -> key(id) } }, view(c)))
            at("GET", "v1/searchSuggestions") -> store.searchSuggestions()?.let { json(store.full(it, view(c))) } ?: notFound()
            at("GET", "v1/library") -> json(store.favoriteContents(libraryOf(c), c.qs("mediaTypes"), c.int("count") ?: 20, c.int("offset") ?: 0, view(c, true)))
            // search
            at("GET", "v3/contents") -> json(store.search(c.q("query").orEmpty(), c.qs("typology"), c.qs("subTypology"), c.qs("owner"),
                c.int("limit"), c.int("offset") ?: 0, view(c)))
            at("POST", "v3/contents/batch") -> json((c.json() as? List<Any?>).orEmpty().map {
                val query = it as Map<String, Any?>
                fun strings(name: String) = query.list(name).map { v -> v.toString() }
                store.search(query["query"]?.toString().orEmpty(), strings("typology"), strings("subTypology"), strings("owner"),
                    query["limit"]?.let { l -> key(l).toInt() }, query["offset"]?.let { o -> key(o).toInt() } ?: 0, view(c))
            })
            // favourites
            at("POST", "v1/favorites/exists") -> json(store.favoritesExist(libraryOf(c), (c.json() as? List<Any?>).orEmpty().map { key(it) }))
            at("POST", "v1/favorites") -> if (store.addFavorite(libraryOf(c), c.jsonMap())) message(200, "FAVORITE_ADDED") else message(400, "MISSING_ID")
            at("DELETE", "v1/favorites/{id}") -> if (store.removeFavorite(libraryOf(c), p[2])) message(200, "FAVORITE_REMOVED") else notFound()
            // progress
            at("PUT", "v2/users/{userId}/progress") -> {
                store.saveProgress(p[2], (c.json() as? List<Any?>).orEmpty().map { it as Map<String, Any?> })
                message(200, "PROGRESS_SAVED")
            }
            at("GET", "v1/users/{userId}/contents") -> json(c.qs("contentIds").mapNotNull { store.progressOf(p[2], it) })
            at("GET", "v1/users/{userId}/contents/{contentId}") -> store.progressOf(p[2], p[4])?.let { json(it) } ?: notFound()
            at("GET", "v1/context/{id}/current-entity") -> store.currentEntity(userOf(c), p[2], view(c))?.let { json(it) } ?: notFound()
            // user preferences and profiles
            at("GET", "v1/users/{userId}/region") -> json(mapOf("regionCode" to store.region(p[2])))
            at("PUT", "v1/users/{userId}/region") -> {
                store.setRegion(p[2], key(c.jsonMap()["regionCode"]).toInt())
                json(mapOf("regionCode" to store.region(p[2])))
            }
            at("PUT", "v1/users/{userId}/mobile-network") -> if (store.userOf(c.header("Authorization")) == null) {
                json(mapOf("returnMessage" to "REFRESH_REQUIRED"))
            } else {
                store.setMobileNetwork(p[2], c.jsonMap())
                json(mapOf("returnMessage" to "OK"))
            }
            at("GET", "v1/users/account-profiles/avatars") -> json(store.avatars())
            at("GET", "v1/users/{userId}/account-profiles") -> json(store.profiles(p[2]))
            at("POST", "v1/users/{userId}/account-profiles") -> store.createProfile(p[2], c.jsonMap())?.let { json(it, 201) }
                ?: message(409, "MAX_PROFILES_REACHED")
            at("PATCH", "v1/users/{userId}/account-profiles/{profileId}") -> store.updateProfile(p[2], p[4], c.jsonMap())?.let { json(it) } ?: notFound()
            at("DELETE", "v1/users/{userId}/account-profiles/{profileId}") ->
                if (store.deleteProfile(p[2], p[4])) message(200, "PROFILE_DELETED") else notFound()
            at("GET", "v1/profiles/{profileId}") -> store.profile(p[2])?.let { json(it) } ?: notFound()
            // app version, schedule, widget
            at("GET", "v2/versions/{appVersion}/status") -> json(versionStatus(p[2], c))
            // From the day before: the times are Montreal's, and a device east of it may already be on the next day.
            at("GET", "v1/tvatvschedule") -> json(mapOf("items" to schedule(day(c.q("startDate")).minusDays(1), day(c.q("endDate")))))
            at("GET", "v1/widget") -> json(store.data["widget"])
            // sign-in
            at("POST", "api/token") -> store.token(c.form(), url)?.let { json(it) }
                ?: json(mapOf("error" to "invalid_grant", "error_description" to "forbidden_access"), 400)
            at("POST", "api/device") -> json(store.registerDevice(store.userOf(c.header("Authorization")), c.form()))
            at("POST", "api/logout") -> {
                val form = c.form()
                val token = form["refresh_token"] ?: form["token"] ?: c.header("Authorization")?.substringAfter(' ')
                if (store.logout(token, null)) message(200, "LOGGED_OUT") else notFound()
            }
            at("GET", "oauth/authorize") || at("GET", "oauth/register") -> signInPage(c)
            at("GET", "oauth/login") -> store.user(c.q("user").orEmpty())?.let {
                redirect(withParams(c.q("redirect_uri") ?: connect("callback"), "code" to store.issueCode(it["id"] as String), "state" to c.q("state")))
            } ?: notFound()
            // The app adds these endpoints as one path segment each (Uri.Builder.appendPath).
            at("GET", "logout") || at("GET", "delete-profile") -> signOutPage(c)
            at("GET", "logout/confirm") -> {
                store.logout(null, c.q("qub_id"))
                redirect(c.q("redirect_uri") ?: connect("disconnectCallback"))
            }
            // web views
            at("GET", "web/story/{slug}") || at("GET", "web/story") ->
                (store.entity(c.q("id"), p.getOrNull(2) ?: c.q("slug"), null)?.takeIf { it["typology"] == "STORY" })?.let { storyPage(it) }
                    ?: html("Introuvable", "<p>Cette nouvelle n'existe pas.</p>", 404)
            at("GET", "web/schedule") -> schedulePage(day(c.q("date")))
            at("GET", "web/results") -> resultsPage()
            at("GET", "web/page/{id}") -> customPage(p[2])
            at("GET", "images/{name}") -> image(p[1])
            // audio: an episode's file, a live station's stream
            at("GET", "media/{name}") || at("GET", "radio/{mount}") -> store.audio(p[1])?.let { audio(c, it) } ?: notFound()
            // the video platform's playback service (the player catalog)
            at("GET", "playback/v1/accounts/{account}/videos/{videoId}") ->
                store.playbackVideo(p[5].removePrefix("ref:"))?.let { json(it) } ?: message(404, "VIDEO_NOT_FOUND")
            // identity
            at("POST", "{app}/witness") -> {
                (store.identity(p[0]).getOrPut("witness") { ArrayList<Any?>() } as MutableList<Any?>).add(c.json())
                message(200, "WITNESSED")
            }
            at("POST", "{app}/profile") -> {
                val profile = store.identity(p[0]).getOrPut("profile") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
                profile.putAll(c.jsonMap())
                json(profile)
            }
            at("POST", "{app}/identify") -> {
                val ids = (c.json() as? List<Any?>).orEmpty().map { it.toString() }
                store.identity(p[0])["ids"] = ids
                json(mapOf("ids" to ids, "profile" to store.identity(p[0])["profile"]))
            }
            at("GET", "{app}/targeting") -> {
                val identity = store.identity(p[0])
                val profile = store.users().filter { it["id"] in identity.list("ids") }.fold(emptyMap<String, Any?>()) { all, user ->
                    all + (user["targeting"] as? Map<String, Any?>).orEmpty()
                } + (identity["profile"] as? Map<String, Any?>).orEmpty()
                store.recordAnalytics("targeting", mapOf("app" to p[0]), profile)
                json(mapOf("targeting" to profile.filterValues { it is String || it is Number || it is Boolean }.mapValues { key(it.value) }))
            }
            // Segment, at the analytics block's url and segmentConnectionPath: its project settings, and the event batches
            at("GET", "segment/v1") -> json(mapOf("integrations" to mapOf("Segment.io" to mapOf("apiKey" to "writeKey"))))
            at("POST", "segment/v1") -> {
                store.recordAnalytics("segment", emptyMap(), c.jsonMap())
                json(mapOf("success" to true))
            }
            // the realtime socket's token (the socket.io server itself is at /socket.io/)
            at("POST", "socket/token") -> json(mapOf("socketToken" to sockets.issueToken()))
            // video analytics
            at("POST", "tracker/{event}") -> {
                store.recordAnalytics(p[1], c.query.mapValues { it.value.first() }, c.jsonMap())
                message(200, "OK")
            }
            else -> notFound()
        }
    }

    private fun entity(c: Call): Reply {
        val e = store.entity(c.q("id"), c.q("slug"), c.q("qobuzId")) ?: return notFound()
        val view = view(c, c.q("addProgress") == "true")
        if (!view.shows(e)) return notFound()
        // The service's stream entity has no stream fields: a live stream is answered with its presentation.
        return json(if (c.q("schema") == "PRESENTATION" || e["typology"] == "VIDEO_STREAM") store.presentation(e, view)
        else store.full(e, view, c.int("count"), c.int("offset") ?: 0))
    }

    /** FORCE below the minimum version, SUGGESTED below the current one, else NONE. */
    private fun versionStatus(asked: String, c: Call): Map<String, Any?> {
        val version = store.data["version"] as Map<String, Any?>
        val minimum = version["minimum"] as String
        val current = version["current"] as String
        val state = when {
            compareVersions(asked, minimum) < 0 -> "FORCE"
            compareVersions(asked, current) < 0 -> "SUGGESTED"
            else -> "NONE"
        }
        return mapOf("appUpdateState" to state, "suggestedVersion" to current, "minimumVersion" to minimum,
            "currentVersion" to current, "platform" to c.q("platform"), "appName" to c.q("appName"))
    }

    /**
     * Each channel's daily programmes laid on every day from start to end (at most 31 days); a
     * programme ending before it starts ends the next day.
     */
    private fun schedule(start: LocalDate, end: LocalDate): List<Map<String, Any?>> {
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.take(31).toList()
        return store.data.list("schedule").map { channel ->
            channel as Map<String, Any?>
            mapOf("tvChannel" to channel["tvChannel"], "items" to days.flatMap { day ->
                channel.list("items").map { item ->
                    item as Map<String, Any?>
                    val from = java.time.LocalTime.parse(item["start"] as String)
                    val to = java.time.LocalTime.parse(item["end"] as String)
                    val image = store.entity(null, item["seriesSlug"] as? String, null)?.get("mainImage")
                    LinkedHashMap(item).apply {
                        remove("start"); remove("end")
                        put("dateStart", day.atTime(from).toString() + ":00".takeIf { from.second == 0 }.orEmpty())
                        put("dateEnd", (if (to.isAfter(from)) day else day.plusDays(1)).atTime(to).toString() + ":00".takeIf { to.second == 0 }.orEmpty())
                        put("seriesImage", image)
                    }
                }
            })
        }
    }

    private fun day(text: String?): LocalDate = text?.take(10)?.let { LocalDate.parse(it) } ?: LocalDate.now()

    private fun connect(name: String): String {
        val mock = ((store.data["config"] as Map<String, Any?>)["configurationValues"] as Map<String, Any?>)["mock"] as Map<String, Any?>
        return ((mock["connect"] as Map<String, Any?>)[name] as String).replace("{{base}}", url)
    }

    private fun signInPage(c: Call): Reply {
        val links = store.users().joinToString("") { user ->
            val href = withParams("$url/oauth/login", "user" to user["id"] as String, "redirect_uri" to c.q("redirect_uri"), "state" to c.q("state"))
            "<li><a href=\"${esc(href)}\">${esc("${user["givenName"]} ${user["familyName"]}")}</a> (${esc(user["email"] as String)})</li>"
        }
        return html(if (c.path.last() == "register") "Créer un compte" else "Se connecter", "<p>Choisissez un compte de démonstration :</p><ul>$links</ul>")
    }

    private fun signOutPage(c: Call): Reply {
        val href = withParams("$url/logout/confirm", "qub_id" to c.q("qub_id"), "redirect_uri" to c.q("redirect_uri"))
        if (c.path.first() == "delete-profile") {
            return html("Supprimer le profil", "<p>Voulez-vous supprimer votre profil?</p><p><a href=\"${esc(href)}\">Supprimer le profil</a></p>")
        }
        return html("Se déconnecter", "<p>Voulez-vous fermer votre session?</p><p><a href=\"${esc(href)}\">Se déconnecter</a></p>")
    }

    private fun storyPage(story: Map<String, Any?>): Reply {
        val authors = story.list("authors").joinToString(", ") { val a = it as Map<String, Any?>; "${a["firstName"]} ${a["lastName"]}" }
        val image = (story["mainPhoto"] ?: story["mainImage"]) as? Map<String, Any?>
        return html(story["headline"] as? String ?: story["name"] as String,
            "<p><strong>${esc(story["lead"] as? String ?: "")}</strong></p>" +
                (image?.let { "<img src=\"${esc(it["url"] as String)}\" alt=\"\" width=\"100%\">" } ?: "") +
                (if (authors.isNotEmpty()) "<p>Par ${esc(authors)}</p>" else "") +
                "<p>${esc(story["mobileBodyContent"] as? String ?: "")}</p>")
    }

    private fun schedulePage(day: LocalDate): Reply = html("Horaire du $day", schedule(day, day).joinToString("") { channel ->
        "<h2>${esc(channel["tvChannel"] as String)}</h2><table>" + (channel["items"] as List<Map<String, Any?>>).joinToString("") {
            "<tr><td>${(it["dateStart"] as String).substring(11, 16)}</td><td>${esc(it["serieTitle"] as String)}</td><td>${esc(it["episodeTitle"] as String)}</td></tr>"
        } + "</table>"
    })

    private fun resultsPage(): Reply = html("Résultats", "<table>" + store.data.list("results").joinToString("") {
        val r = it as Map<String, Any?>
        "<tr><td>${r["date"]}</td><td>${esc(r["league"] as String)}</td><td>${esc(r["home"] as String)} ${key(r["homeScore"])}</td>" +
            "<td>${esc(r["away"] as String)} ${key(r["awayScore"])}</td></tr>"
    } + "</table>")

    /** A custom page by its customPageId or slug, else one of the data's plain web pages. */
    private fun customPage(id: String): Reply {
        if (id == "resultats") return resultsPage()
        store.customPage(id)?.let { page ->
            return html(page["name"] as String, "<p>${esc(page["description"] as? String ?: "")}</p><p>${esc(page["body"] as? String ?: "")}</p>")
        }
        val page = (store.data["webPages"] as? Map<String, Any?>)?.get(id) as? Map<String, Any?>
            ?: return html("Introuvable", "<p>Cette page n'existe pas.</p>", 404)
        return html(page["title"] as String, "<p>${esc(page["body"] as String)}</p>")
    }

    /** A plain PNG of one colour taken from the name: square for avatars and channels, 16:9 otherwise. */
    private fun image(name: String): Reply {
        val square = name.startsWith("avatar") || name.startsWith("channel")
        val picture = BufferedImage(if (square) 200 else 320, if (square) 200 else 180, BufferedImage.TYPE_INT_RGB)
        val colour = 0x404040 or (name.hashCode() and 0x7f7f7f)
        for (x in 0 until picture.width) for (y in 0 until picture.height) picture.setRGB(x, y, colour)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        return Reply(200, bytes, "image/png")
    }

    /**
     * An audio file or stream as WAV: the tone of the data's media/tone.wav over and over, for the episode's
     * duration (a live station's stream lasts a day), from the byte that a Range header asks for on.
     */
    private fun audio(c: Call, e: Map<String, Any?>): Reply {
        val tone = File(store.mediaDir, "tone.wav").readBytes()
        val header = ByteBuffer.wrap(tone.copyOf(44)).order(ByteOrder.LITTLE_ENDIAN)
        val samples = tone.copyOfRange(44, tone.size)
        val millis = (e["durationMillis"] as? Number)?.toLong() ?: 86_400_000L
        val dataSize = header.getInt(28).toLong() * millis / 1000 / header.getShort(32) * header.getShort(32)
        header.putInt(4, (36 + dataSize).toInt()).putInt(40, dataSize.toInt())
        val total = 44 + dataSize
        val from = Regex("bytes=(\\d+)-").find(c.header("Range").orEmpty())?.groupValues?.get(1)?.toLong()?.coerceAtMost(total) ?: 0L
        return Reply(if (from > 0) 206 else 200, ByteArray(0), "audio/wav", length = total - from,
            range = if (from > 0) "bytes $from-${total - 1}/$total" else null) { out ->
            val chunk = ByteArray(8192)
            var at = from
            while (at < total) {
                val n = minOf(chunk.size.toLong(), total - at).toInt()
                for (i in 0 until n) chunk[i] = (at + i).let { if (it < 44) header.get(it.toInt()) else samples[((it - 44) % samples.size).toInt()] }
                out.write(chunk, 0, n)
                at += n
            }
        }
    }

    companion object {
        /** System property naming the data file; without it, stubs/backend/backend-data.json under the working directory. */
        const val DATA_PROPERTY = "backend.data"

        fun dataFile(): File = File(System.getProperty(DATA_PROPERTY) ?: "stubs/backend/backend-data.json")

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = dataFile()): BackendServer {
            val store = BackendStore(dataFile)
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(8) { task -> Thread(task, "backend-stand-in").apply { isDaemon = true } }
            server.executor = executor
            val backend = BackendServer(server, executor, store, SocketServer())
            server.createContext("/") { backend.handle(it) }
            server.createContext("/socket.io/") { backend.sockets.handle(it) }
            server.start()
            return backend
        }

        private fun decodePairs(text: String): Map<String, List<String>> = text.split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

        private fun withParams(base: String, vararg params: Pair<String, String?>): String =
            base + (if ('?' in base) "&" else "?") + params.filter { it.second != null }
                .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }

        private fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (d != 0) return d
            }
            return 0
        }

        private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    }
}
