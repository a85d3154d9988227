/*
 * Reads the custom:idQUB claim as a string, giving an empty string when absent.
 */
package app.userinfo

import com.auth0.android.jwt.JWT

internal fun JWT.getCustomUserId() = getClaim("custom:idQUB").asString().orEmpty()
