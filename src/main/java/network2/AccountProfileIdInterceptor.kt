/*
 * Adds the account profile id stored under "ACCOUNT_PROFILE_ID" in SettingsStore to every outgoing
 * request as the "x-pfu-account-profile-id" header, and sends the request unchanged when no id is
 * stored.
 */
package network2

import app.prefs.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response

class AccountProfileIdInterceptor(private val propertiesService: SettingsStore):
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The id is read again for each request, so a changed or cleared id applies from the next
        // call on.
        val accountProfileId = propertiesService.getStringOrNull("ACCOUNT_PROFILE_ID", null)
        return if(accountProfileId.isNullOrBlank()) {
            chain.proceed(request.newBuilder().build());
        } else {
            return chain.proceed(
                request.newBuilder().header("x-pfu-account-profile-id", accountProfileId)
                    .build()
            );
        }
    }
}
