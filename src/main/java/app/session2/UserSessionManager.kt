package app.session2

import app.auth.session.email
import app.auth.session.familyName
import app.auth.session.givenName
import app.auth.session.groups
import app.auth.session.subscriptions
import app.prefs.SettingsStore
import app.prefs.setConnected
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.common.media.dto.PermissionEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Locale

/**
 * Gère la session utilisateur en utilisant le service de propriétés pour la persistance
 * et expose un flux d'état de connexion.
 */
abstract class UserSessionManager(
    val propertiesService: SettingsStore,
    moshi: Moshi,
    private val sessionKey: String = KEY_SESSION
) : SessionRepository {

    /**
     * No replay and no buffer: a collector that subscribes after an emit never sees that state.
     */
    val mutableLoginState = MutableSharedFlow<Boolean>()
    private val loginState: Flow<Boolean> = mutableLoginState

    override fun getLoginState(): Flow<Boolean> {
        return loginState
    }

    val sessionAdapter: JsonAdapter<UserSession> = moshi.adapter(UserSession::class.java)

    var session: UserSession? = null
        private set

    /**
     * Runs before any subclass initializer, and needs sessionAdapter, so sessionAdapter must stay
     * declared above this block.
     */
    init {
        restoreSession()
    }

    /**
     * Restaure la session à partir des propriétés lors de l'initialisation.
     */
    fun restoreSession() {
        val json = propertiesService.getStringOrNull(sessionKey, null)
        if (json != null) {
            this.session = sessionAdapter.fromJson(json)
        }
    }

    /**
     * Efface la session de l'utilisateur.
     */
    private fun clearSession() {
        session = null
        propertiesService.remove(sessionKey)
        // Resets memory, storage and flag, but emits nothing on the login state flow.
        setSessionFlag(false)
    }

    /**
     * Définit le drapeau de connexion dans les propriétés.
     */
    private fun setSessionFlag(flag: Boolean) {
        propertiesService.setConnected(flag)
    }

    /**
     * Sauvegarde les informations de session utilisateur.
     */
    override fun saveUserSession(accessToken: String?, refreshToken: String?, idToken: String?, uuid: String?, qobuzToken: String?, userRegion: Int?) {
        session = UserSession(
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            qobuzToken = qobuzToken,
            uuid = uuid,
            userRegion = userRegion
        )

        val json = sessionAdapter.toJson(session)
        propertiesService.putString(sessionKey, json)
        // A null idToken leaves the connected flag as it was. An empty one clears it.
        if (idToken != null) {
            setSessionFlag(idToken.isNotEmpty())
        }
    }

    /**
     * Récupère les informations de session utilisateur.
     */
    override fun getUserSession(): UserSession? {
        // On tente de restaurer la session à partir des propriétés.
        val json = propertiesService.getStringOrNull(sessionKey, null)
        if (json != null) {
            // Reads storage again on every call, so each property getter below deserializes JSON.
            // If the key is gone, the in-memory session is kept.
            session = sessionAdapter.fromJson(json)
        }
        return session
    }

    override suspend fun refreshSession() {
    }

    /**
     * Vérifie si l'utilisateur est connecté.
     */
    override fun isLoggedIn(): Boolean {
        // Looks only at the in-memory session, not at the stored connected flag.
        return session != null
    }

    /**
     * Efface les données de la session utilisateur et définit l'état de déconnexion.
     */
    override fun disconnect() {
        clearSession()
    }

    override suspend fun validateSession(): Boolean {
        return false
    }

    /**
     * Vérifie si l'utilisateur possède l'un des abonnements ou des groupes spécifiés.
     *
     * @param subscriptionsToVerify Liste des identifiants d'abonnement à vérifier.
     * @return true si l'utilisateur possède au moins un des abonnements ou groupes spécifiés, false sinon.
     */
    override fun hasSubscription(subscriptionsToVerify: List<String>): Boolean {
        // An empty list or an exact "PUBLIC" entry grants access. This check is case-sensitive
        // because it runs before uppercasing.
        if (subscriptionsToVerify.isEmpty() || subscriptionsToVerify.contains("PUBLIC")) return true
        // Récupère les abonnements et groupes de l'utilisateur
        val userSubscriptions = entitlementsOrNull?.map { it.uppercase(Locale.CANADA_FRENCH) }
        val userGroups = subscriptions.map { it.uppercase(Locale.CANADA_FRENCH) }
        val subscriptionsToVerifyUpperCase = subscriptionsToVerify.map { it.uppercase(Locale.CANADA_FRENCH) }
        // Vérifie les abonnements
        val hasMatchingSubscription = userSubscriptions?.intersect(subscriptionsToVerifyUpperCase)?.isNotEmpty() == true
        // Vérifie les groupes
        val hasMatchingGroup = userGroups.intersect(subscriptionsToVerifyUpperCase).isNotEmpty()

        return hasMatchingSubscription || hasMatchingGroup
    }

    /**
     * Déconnecte l'utilisateur.
     */
    override fun logout() {
        clearSession()
    }

    open val qubAccessToken: String
        get() {
            // Returns the session's email claim, or an empty string when there is no session.
            return getUserSession()?.email ?: ""
        }

    open val refreshToken: String
        get() {
            return getUserSession()?.familyName ?: ""
        }

    open val subscriptions: List<String>
        get() {
            return getUserSession()?.groups ?: emptyList()
        }

    open val uuid: String
        get() {
            return getUserSession()?.givenName ?: ""
        }

    open val entitlementsOrNull: List<String>?
        get() {
            return getUserSession()?.subscriptions
        }

    fun hasVideotronPermission(): Boolean {
        // True when some group, uppercased, equals the VIDEOTRON value and that value is not
        // empty.
        return this.subscriptions.firstOrNull { it.uppercase(Locale.CANADA_FRENCH) == PermissionEnum.VIDEOTRON.value }
            ?.isNotEmpty() == true
    }

    companion object {
        private const val KEY_SESSION = "user_session"
    }
}
