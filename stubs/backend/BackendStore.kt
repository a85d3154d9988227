// Stand-in for the data and state of the app's REST backend (content delivery, search, library,
// progress, user preferences and sign-in servers): reads one JSON data file and keeps what clients
// store (favourites, progress, regions, mobile networks, account profiles, codes and tokens) and the
// video analytics events they send in memory. BackendServer serves it over HTTP.
package backend

import com.squareup.moshi.Moshi
import java.io.File
import java.time.Instant
import java.util.Base64
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class BackendStore(dataFile: File) {

    val data: Map<String, Any?> = parseJson(dataFile.readText()) as Map<String, Any?>

    /** The audio files that the data's media names are made from (media/ beside the data file). */
    val mediaDir = File(dataFile.absoluteFile.parentFile, "media")

    private val entities: List<Map<String, Any?>> = data.list("entities").map { it as Map<String, Any?> }
    private val byId = entities.associateBy { key(it["id"]) }
    // A channel's live stream is found by its slug too.
    private val bySlug = (entities + entities.mapNotNull { it["videoStream"] as? Map<String, Any?> }).associateBy { it["slug"] as? String }

    private val favorites = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val progress = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val regions = HashMap<String, Int>()
    /** The mobile network last reported for each user. */
    val mobileNetworks = HashMap<String, Map<String, Any?>>()
    private val profiles = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val devices = HashMap<String, Map<String, Any?>>()
    private val identities = HashMap<String, MutableMap<String, Any?>>()
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, Session>()
    private var nextProfile = 1

    private class Session(val userId: String, val refreshToken: String?, val expiresAt: Long, val idToken: String? = null)

    // region content

    fun entity(id: String?, slug: String?, secondaryId: String?): Map<String, Any?>? = when {
        id != null -> byId[id]
        slug != null -> bySlug[slug]
        secondaryId != null -> entities.firstOrNull { it["secondaryId"] == secondaryId }
        else -> null
    }

    /** The audio entity whose file (fileUrl) is media/{name}, or the live station on the mount {name}. */
    fun audio(name: String): Map<String, Any?>? = entities.firstOrNull {
        (it["fileUrl"] as? String)?.endsWith("/media/$name") == true || (it["typology"] == "AUDIO_STREAM" && it["mount"] == name)
    }

    /**
     * A video of the player catalog (the video platform's playback service) by reference id: a video
     * entity or a channel's live stream, with its name, duration in ms (0 for live) and stream sources.
     */
    fun playbackVideo(referenceId: String): Map<String, Any?>? {
        val video = entities.firstOrNull { it["referenceId"] == referenceId }
            ?: entities.mapNotNull { it["videoStream"] as? Map<String, Any?> }.firstOrNull { it["referenceId"] == referenceId }
            ?: return null
        return linkedMapOf("id" to key(video["id"]), "reference_id" to referenceId, "name" to (video["name"] ?: video["label"]),
            "duration" to (video["durationMillis"] ?: 0), "sources" to listOfNotNull(video["url"], video["mp4Url"]).map { mapOf("src" to it) })
    }

    /**
     * The entity in full, with its associated entities from offset, at most count of them (all when
     * null), and next holding the offset of the following page, or null on the last page.
     */
    fun full(e: Map<String, Any?>, view: View, count: Int? = null, offset: Int = 0): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        out["@class"] = className(e, "Entity")
        out["schema"] = "ENTITY"
        out.putAll(e)
        out.remove("parentId")
        (e["parentId"])?.let { byId[key(it)] }?.let { out["parent"] = presentation(it, view) }
        (e["videoStream"] as? Map<String, Any?>)?.let { out["videoStream"] = presentation(it, view) }
        audioBlock(e, out, view)
        // An audio show holds its seasons (each in full, with its episodes) in a container.
        (e["seasons"] as? List<Any?>)?.let { ids ->
            out["seasons"] = linkedMapOf("@class" to MODEL + "ContainerEntity", "schema" to "ENTITY", "typology" to "CAROUSEL",
                "associatedEntities" to ids.mapNotNull { byId[key(it)] }.filter { view.shows(it) }.map { full(it, view) })
        }
        // An instant story holds its stories as presentations.
        (e["stories"] as? List<Any?>)?.let { ids -> out["stories"] = ids.mapNotNull { byId[key(it)] }.filter { view.shows(it) }.map { presentation(it, view) } }
        if (e.containsKey("associatedEntities")) {
            val items = e.list("associatedEntities").mapNotNull { byId[key(it)] }.filter { view.shows(it) }
            val from = offset.coerceIn(0, items.size)
            val to = if (count == null) items.size else (from + count.coerceAtLeast(0)).coerceAtMost(items.size)
            out["associatedEntities"] = items.subList(from, to).map { child(it, view) }
            out["next"] = if (to < items.size) to.toString() else null
        }
        view.progressOf(e)?.let { out["progress"] = it }
        return out
    }

    /**
     * The entity as a reference in a list: a carousel in full (it holds the list), anything else
     * as its presentation.
     */
    private fun child(e: Map<String, Any?>, view: View) =
        if (e["typology"] == "CAROUSEL") full(e, view) else presentation(e, view)

    fun presentation(e: Map<String, Any?>, view: View): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        out["@class"] = className(e, "PresentationEntity")
        out["schema"] = "PRESENTATION"
        for ((k, v) in e) if (k !in ENTITY_ONLY) out[k] = v
        // A link names the content it plays by its id.
        (e["associatedPresentationEntity"])?.let { byId[key(it)] }?.let { out["associatedPresentationEntity"] = presentation(it, view) }
        audioBlock(e, out, view)
        out["label"] = e["label"] ?: e["name"] ?: e["headline"]
        if (out["description"] == null) out["description"] = e["lead"]
        view.progressOf(e)?.let { out["progress"] = it }
        return out
    }

    /** An audio block's uncut audio and segments, held by id, as their presentations. */
    private fun audioBlock(e: Map<String, Any?>, out: MutableMap<String, Any?>, view: View) {
        e["uncutAudio"]?.let { byId[key(it)] }?.let { out["uncutAudio"] = presentation(it, view) }
        (e["segments"] as? List<Any?>)?.let { ids -> out["segments"] = ids.mapNotNull { byId[key(it)] }.map { presentation(it, view) } }
    }

    /**
     * Who asks, in which region, and whether embargoed items show: an item whose activationDate is
     * still to come shows only with bypassEmbargo, an item with regionCodes only in those regions.
     */
    inner class View(val userId: String?, val region: Int? = null, val bypassEmbargo: Boolean = false,
                     val withProgress: Boolean = false) {
        fun shows(e: Map<String, Any?>): Boolean {
            val activation = (e["activationDate"] as? String)?.let { Instant.parse(it) }
            if (!bypassEmbargo && activation != null && activation.isAfter(Instant.now())) return false
            val regionCodes = e["regionCodes"] as? List<Any?>
            return region == null || regionCodes == null || regionCodes.any { key(it) == region.toString() }
        }

        fun progressOf(e: Map<String, Any?>): Double? {
            if (!withProgress || userId == null) return null
            return (progress[userId]?.get(key(e["id"]))?.get("progress") as? String)?.toDoubleOrNull()
        }
    }

    fun customPage(id: String): Map<String, Any?>? =
        entities.firstOrNull { it["typology"] == "CUSTOM_PAGE" && it["customPageId"] == id } ?: bySlug[id]?.takeIf { it["typology"] == "CUSTOM_PAGE" }

    /** The home feed, or the home page: the one named for the page type, else the home page. */
    fun home(page: Boolean, pageType: String? = null): Map<String, Any?>? {
        val home = data["home"] as Map<String, Any?>
        return bySlug[(home[pageType ?: ""] ?: home[if (page) "page" else "feed"]) as String]
    }

    fun searchSuggestions(): Map<String, Any?>? = bySlug[data["searchSuggestions"] as String]

    /**
     * Other items of the same typology that share a parent show or a category with the content,
     * then the rest of that typology, newest first.
     */
    fun related(contentId: String, limit: Int?, view: View): List<Map<String, Any?>> {
        val content = byId[contentId] ?: return emptyList()
        val candidates = entities.filter { it !== content && it["typology"] == content["typology"] && view.shows(it) }
            .sortedByDescending { it["activationDate"] as? String ?: "" }
        val (close, far) = candidates.partition {
            (it["parentId"] != null && it["parentId"] == content["parentId"]) ||
                (it["categories"] != null && it["categories"] == content["categories"])
        }
        return (close + far).take(limit ?: Int.MAX_VALUE).map { presentation(it, view) }
    }

    /**
     * The listed items of a recommendation type (the items not watched to the end first); a type
     * with no list gives the newest videos.
     */
    fun recommendations(type: String, limit: Int?, owner: String?, view: View): List<Map<String, Any?>> {
        val listed = ((data["recommendations"] as? Map<String, Any?>)?.get(type) as? List<Any?>)?.mapNotNull { byId[key(it)] }
            ?: entities.filter { it["typology"] == "VIDEO" }.sortedByDescending { it["activationDate"] as? String ?: "" }
        val completed = view.userId?.let { progress[it] }.orEmpty().filterValues { it["isCompleted"] == true }.keys
        return listed.filter { view.shows(it) && (owner == null || it["owner"] == owner || owner == "ALL") }
            .sortedBy { key(it["id"]) in completed }
            .take(limit ?: Int.MAX_VALUE).map { presentation(it, view) }
    }

    fun presentations(ids: List<String>, view: View) =
        ids.mapNotNull { byId[it] }.filter { view.shows(it) }.map { presentation(it, view) }

    /**
     * Contents whose title or description holds every word of the query (case and accents
     * ignored), of the given typologies (and subtypologies) and owners, from offset, at most limit.
     */
    fun search(query: String, typologies: List<String>, subTypologies: List<String>, owners: List<String>,
               limit: Int?, offset: Int, view: View): Map<String, Any?> {
        val words = fold(query).split(Regex("\\s+")).filter { it.isNotEmpty() }
        val found = entities.filter { e ->
            val type = e["typology"] as String
            val text = fold(listOf(e["name"], e["headline"], e["description"], e["lead"]).joinToString(" ") { it?.toString().orEmpty() })
            OBJECT_TYPES.containsKey(type) && view.shows(e) &&
                (typologies.isEmpty() || type in typologies) &&
                (subTypologies.isEmpty() || e["subTypology"] in subTypologies) &&
                (owners.isEmpty() || e["owner"] in owners) &&
                words.all { it in text }
        }
        val results = found.drop(offset.coerceAtLeast(0)).take(limit ?: Int.MAX_VALUE).map { e ->
            LinkedHashMap<String, Any?>().apply {
                put("objectType", OBJECT_TYPES[e["typology"]])
                putAll(presentation(e, view))
                put("title", get("label"))
            }
        }
        return mapOf("results" to results, "total" to found.size)
    }

    // endregion

    // region user data

    private fun library(userId: String) = favorites.getOrPut(userId) { LinkedHashMap() }

    /** A favourite is kept under the content id, or the external id when only that is given. */
    fun addFavorite(userId: String, body: Map<String, Any?>): Boolean {
        val external = body["externalInfo"] as? Map<String, Any?>
        val id = (body["id"] ?: external?.get("externalId"))?.let { key(it) } ?: return false
        library(userId)[id] = LinkedHashMap(body).apply { put("id", id); put("addedAt", Instant.now().toString()) }
        return true
    }

    fun removeFavorite(userId: String, id: String): Boolean = library(userId).remove(id) != null

    fun favoritesExist(userId: String, ids: List<String>): Map<String, Boolean> =
        ids.associateWith { library(userId).containsKey(it) }

    /** The favourites, last added first, of the given media types (all when none). */
    fun favoriteContents(userId: String, mediaTypes: List<String>, count: Int, offset: Int, view: View): List<Map<String, Any?>> =
        library(userId).values.reversed()
            .filter { mediaTypes.isEmpty() || it["mediaType"] in mediaTypes }
            .mapNotNull { byId[it["id"]] }
            .drop(offset.coerceAtLeast(0)).take(count.coerceAtLeast(0))
            .map { presentation(it, view) }

    fun saveProgress(userId: String, entries: List<Map<String, Any?>>) {
        val saved = progress.getOrPut(userId) { LinkedHashMap() }
        for (entry in entries) {
            val contentId = entry["contentId"]?.let { key(it) } ?: continue
            saved[contentId] = LinkedHashMap(entry).apply { put("contentId", contentId) }
        }
    }

    fun progressOf(userId: String, contentId: String): Map<String, Any?>? = progress[userId]?.get(contentId)

    /**
     * The episode of a show (or the video itself) to play next: the most recently watched one not
     * completed, else the first episode not completed, else the first episode.
     */
    fun currentEntity(userId: String?, contextId: String, view: View): Map<String, Any?>? {
        val context = byId[contextId] ?: bySlug[contextId] ?: return null
        val episodes = if (context["typology"] == "VIDEO") listOf(context)
        else context.list("associatedEntities").mapNotNull { byId[key(it)] }.filter { it["typology"] == "VIDEO" && view.shows(it) }
        if (episodes.isEmpty()) return null
        val saved = userId?.let { progress[it] }.orEmpty()
        val started = saved.keys.reversed().mapNotNull { id -> episodes.firstOrNull { key(it["id"]) == id } }
            .firstOrNull { saved[key(it["id"])]?.get("isCompleted") != true }
        val current = started ?: episodes.firstOrNull { saved[key(it["id"])]?.get("isCompleted") != true } ?: episodes.first()
        return mapOf(
            "label" to (context["name"] ?: current["name"]),
            "progress" to (saved[key(current["id"])]?.get("progress") as? String)?.toDoubleOrNull(),
            "video" to presentation(current, view),
        )
    }

    fun region(userId: String): Int = regions[userId] ?: key(data["defaultRegionCode"]).toInt()

    fun setRegion(userId: String, regionCode: Int) {
        regions[userId] = regionCode
    }

    fun setMobileNetwork(userId: String, body: Map<String, Any?>) {
        mobileNetworks[userId] = LinkedHashMap(body).apply { put("updatedAt", Instant.now().toString()) }
    }

    fun avatars(): List<Any?> = data.list("avatars")

    fun profiles(userId: String): List<Map<String, Any?>> = profiles[userId].orEmpty()

    fun profile(profileId: String): Map<String, Any?>? = profiles.values.flatten().firstOrNull { it["id"] == profileId }

    /** Null when the user already has the most profiles the config allows. */
    fun createProfile(userId: String, body: Map<String, Any?>): Map<String, Any?>? {
        val list = profiles.getOrPut(userId) { ArrayList() }
        if (list.size >= maxProfiles()) return null
        val created = LinkedHashMap<String, Any?>()
        created["id"] = "p-${nextProfile++}"
        created["userId"] = userId
        created["isMain"] = list.isEmpty()
        created.putAll(profileFields(body))
        list.add(created)
        return created
    }

    fun updateProfile(userId: String, profileId: String, body: Map<String, Any?>): Map<String, Any?>? =
        profiles[userId]?.firstOrNull { it["id"] == profileId }?.apply { putAll(profileFields(body)) }

    fun deleteProfile(userId: String, profileId: String): Boolean = profiles[userId]?.removeIf { it["id"] == profileId } == true

    private fun profileFields(body: Map<String, Any?>): Map<String, Any?> {
        val fields = LinkedHashMap(body)
        fields.remove("id")
        fields.remove("userId")
        (body["avatarId"] as? String)?.let { id -> fields["avatar"] = avatars().firstOrNull { (it as Map<*, *>)["id"] == id } }
        return fields
    }

    private fun maxProfiles(): Int {
        val mock = ((data["config"] as Map<String, Any?>)["configurationValues"] as Map<String, Any?>)["mock"] as Map<String, Any?>
        return (mock["app"] as Map<String, Any?>)["maxAccountProfiles"]?.let { key(it).toInt() } ?: Int.MAX_VALUE
    }

    fun registerDevice(userId: String?, body: Map<String, Any?>): Map<String, Any?> {
        val deviceId = (body["deviceId"] ?: body["device_id"] ?: UUID.randomUUID().toString()).toString()
        val device = linkedMapOf("deviceId" to deviceId, "userId" to userId, "registered" to true,
            "registeredAt" to Instant.now().toString())
        devices[deviceId] = device + body
        return device
    }

    fun identity(app: String): MutableMap<String, Any?> = identities.getOrPut(app) { LinkedHashMap() }

    /** The video analytics events received, oldest first: each its event name, query parameters and body. */
    val analyticsEvents = ArrayList<Map<String, Any?>>()

    fun recordAnalytics(event: String, query: Map<String, String>, body: Map<String, Any?>) {
        analyticsEvents.add(linkedMapOf("event" to event, "query" to query, "body" to body))
    }

    // endregion

    // region sign-in

    fun user(userId: String): Map<String, Any?>? = data.list("users").map { it as Map<String, Any?> }.firstOrNull { it["id"] == userId }

    fun users(): List<Map<String, Any?>> = data.list("users").map { it as Map<String, Any?> }

    /** A one-use code for the user, given to the app on its redirect. */
    fun issueCode(userId: String): String = UUID.randomUUID().toString().also { codes[it] = userId }

    /** The user the bearer token (access or id token) was issued to, while it has not expired. */
    fun userOf(authorization: String?): String? {
        val token = authorization?.removePrefix("Bearer ")?.removePrefix("bearer ")?.trim() ?: return null
        val session = sessions[token] ?: sessions.values.firstOrNull { it.idToken == token } ?: return null
        return if (session.expiresAt > System.currentTimeMillis()) session.userId else null
    }

    /**
     * The answer of the token endpoint: a token pair for a code (used up), for a refresh token
     * (which it replaces), or a guest access token for client credentials; null when the code or
     * refresh token is not known.
     */
    fun token(form: Map<String, String>, issuer: String): Map<String, Any?>? {
        val userId = when (form["grant_type"]) {
            "client_credentials" -> return newSession(GUEST, false, issuer)
            "refresh_token" -> sessions.entries.firstOrNull { it.value.refreshToken != null && it.value.refreshToken == form["refresh_token"] }
                ?.let { old -> sessions.remove(old.key); old.value.userId }
            else -> form["code"]?.let { codes.remove(it) }
        } ?: return null
        return newSession(userId, true, issuer)
    }

    private fun newSession(userId: String, withRefresh: Boolean, issuer: String): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = if (withRefresh) UUID.randomUUID().toString() else null
        val now = System.currentTimeMillis()
        val id = if (withRefresh) idToken(userId, issuer, now / 1000) else null
        sessions[access] = Session(userId, refresh, now + TOKEN_SECONDS * 1000, id)
        val answer = linkedMapOf<String, Any?>("access_token" to access, "token_type" to "Bearer", "expires_in" to TOKEN_SECONDS)
        if (refresh != null) {
            answer["refresh_token"] = refresh
            answer["id_token"] = id
            answer["scope"] = "openid profile email"
        }
        return answer
    }

    /** An unsigned JWT of the user's claims, read by the app for the user's id, name and e-mail. */
    private fun idToken(userId: String, issuer: String, now: Long): String {
        val user = user(userId)
        val claims = linkedMapOf("iss" to issuer, "sub" to userId, "custom:idQUB" to userId, "email" to user?.get("email"),
            "given_name" to user?.get("givenName"), "family_name" to user?.get("familyName"), "iat" to now, "exp" to now + TOKEN_SECONDS)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(text: String) = encoder.encodeToString(text.toByteArray())
        return part("""{"alg":"none","typ":"JWT"}""") + "." + part(toJson(claims)) + "." + part("stand-in")
    }

    /** Ends the session of the token or refresh token given, or every session of the user. */
    fun logout(token: String?, userId: String?): Boolean =
        sessions.entries.removeIf { (access, s) -> access == token || (token != null && s.refreshToken == token) || (userId != null && s.userId == userId) }

    // endregion

    companion object {
        const val GUEST = "guest"
        private const val TOKEN_SECONDS = 3600L
        private const val MODEL = "com.sydarix.pfu.mobile.service.v2.model."
        private val ENTITY_ONLY = setOf("associatedEntities", "next", "mobileBodyContent", "webBodyContent", "parentId",
            "authors", "lead", "body", "videoStream", "seasons", "stories")
        private val CLASS_NAMES = mapOf("STORY" to "Story", "FEED" to "Feed", "PAGE" to "Page", "VIDEO" to "Video",
            "VIDEO_PARENT" to "VideoParent", "VIDEO_SHOW" to "VideoShow", "VIDEO_SEASON" to "VideoSeason",
            "VIDEO_STREAM" to "VideoStream", "AUDIO" to "Audio", "AUDIO_SHOW" to "TelraFen", "AUDIO_SEASON" to "AudioSeason", "AUDIO_STREAM" to "AudioStream", "CHANNEL" to "Channel",
            "CUSTOM_PAGE" to "CustomPage", "CAROUSEL" to "Container", "CONTEST" to "Contest", "EXTERNAL_LINK" to "ExternalLink",
            "LINK" to "Link", "POSTER" to "Poster", "INSTANT_STORY" to "TelneVex")
        /** The search service's objectType of each typology it returns. */
        private val OBJECT_TYPES = mapOf("STORY" to "Story", "VIDEO" to "Video", "VIDEO_PARENT" to "VideoShow",
            "VIDEO_SHOW" to "VideoShow", "AUDIO" to "Audio", "CHANNEL" to "Channel", "FEED" to "Feed", "CUSTOM_PAGE" to "CustomPage")

        private fun className(e: Map<String, Any?>, suffix: String) =
            MODEL + (e["model"] ?: CLASS_NAMES[e["typology"]] ?: "Reference") + if (e["typology"] == "CAROUSEL") "Entity" else suffix

        private fun fold(text: String) =
            java.text.Normalizer.normalize(text.lowercase(), java.text.Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

        /** An id or number as text: 12.0 and 12 give "12". */
        fun key(value: Any?): String = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            else -> value.toString()
        }

        fun Map<String, Any?>.list(name: String): List<Any?> = this[name] as? List<Any?> ?: emptyList()

        fun parseJson(text: String): Any? = Moshi.Builder().build().adapter(Any::class.java).fromJson(text)

        /** JSON of maps, lists, strings, numbers and booleans; whole numbers are written without a fraction. */
        fun toJson(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

        private fun write(out: StringBuilder, value: Any?) {
            when (value) {
                null -> out.append("null")
                is String -> quote(out, value)
                is Boolean -> out.append(value)
                is Double -> out.append(if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong().toString() else value.toString())
                is Number -> out.append(value)
                is Map<*, *> -> {
                    out.append('{')
                    value.entries.forEachIndexed { i, (k, v) ->
                        if (i > 0) out.append(',')
                        quote(out, k.toString()); out.append(':'); write(out, v)
                    }
                    out.append('}')
                }
                is Iterable<*> -> {
                    out.append('[')
                    value.forEachIndexed { i, v -> if (i > 0) out.append(','); write(out, v) }
                    out.append(']')
                }
                else -> quote(out, value.toString())
            }
        }

        private fun quote(out: StringBuilder, text: String) {
            out.append('"')
            for (c in text) when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
            out.append('"')
        }
    }
}
