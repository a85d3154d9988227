package app.auth.session

import com.auth0.android.jwt.JWT
import com.sydarix.qub.common.authentication.dto.UserSession

/**
 * Access to email contained in de [UserSession.idToken].
 *
 * @return the email retrieved from the [UserSession.idToken] as [String]; otherwise, null.
 */
val UserSession.email: String?
    get() = idToken?.let { JWT(it).getClaim("email").asString() }

/**
 * Access to family_name contained in de [UserSession.idToken].
 *
 * @return the family_name retrieved from the [UserSession.idToken] as [String]; otherwise, null.
 */
val UserSession.familyName: String?
    get() = idToken?.let { JWT(it).getClaim("family_name").asString() }

/**
 * Access to given_name contained in de [UserSession.idToken].
 *
 * @return the given_name retrieved from the [UserSession.idToken] as [String]; otherwise, null.
 */
val UserSession.givenName: String?
    get() = idToken?.let { JWT(it).getClaim("given_name").asString() }

/**
 * Access to the groups contained in de [UserSession.idToken].
 *
 * @return the groups retrieved from the [UserSession.idToken] as an [List] of [String]; otherwise, an empty [List].
 */
val UserSession.groups: List<String>
    get() = idToken?.let {
        //get groups claim
        JWT(it).getClaim("groups").asString()?.run {
            //remove all whitespaces and split
            replace("\\s".toRegex(), "")
                .split(",")
        }
    } ?: emptyList()

/**
 * Access to the subscriptions contained in de [UserSession.idToken].
 *
 * ex: "id1,id2,id3" will return listOf(id1, id2, id3)
 *
 * @return the subscriptions retrieved from the [UserSession.idToken] as a [List] of [String]; otherwise, null.
 */
val UserSession.subscriptions: List<String>?
    get() = idToken?.let {
        // The token is decoded again on every access, and a malformed token makes JWT throw.
        // Whitespace is stripped before splitting, so "a, b" gives [a, b]. An empty claim gives
        // [""], and a missing claim or token gives null.
        JWT(it).getClaim("subscriptions").asString()
            ?.replace(
                "\\s".toRegex(),
                ""
            )?.split(",")
    }
