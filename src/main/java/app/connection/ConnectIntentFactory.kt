/*
 * Builds the intents that open the connect, register, sign-out and profile-deletion screens. Login
 * and register both start ConnectActivity with a serializable map of query parameters under
 * ADDITIONAL_PARAMS, and register also sets IS_REGISTER. Each parameter map is read from the cache
 * config when its intent is first built, then kept and reused for every later intent from the same
 * factory. Every method returns null when given no context.
 */
package app.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config3.RemoteConfigSource
import com.sydarix.qub.connect.presentation.ConnectActivity
import com.sydarix.qub.connect.presentation.DeleteProfileActivity
import com.sydarix.qub.connect.presentation.DisconnectActivity

class ConnectIntentFactory(
    private val configService: RemoteConfigSource
) {
    /**
     * Built on the first login intent and then kept. The key named by nativeWebviewQueryParam maps
     * to the string "true".
     */
    private val loginParams by lazy {
        buildLoginParams().apply {
            put(configService.cacheConfig.nativeWebviewQueryParam, true.toString())
        }
    }

    /**
     * A separate map from loginParams, because each lazy block calls buildLoginParams again. It
     * adds mobile=true instead of the webview parameter.
     */
    private val registerParams by lazy {
        buildLoginParams().apply {
            put("mobile", true.toString())
        }
    }

    /**
     * A non-blank identity provider replaces all other parameters. Otherwise theme and
     * subscription_form are sent, plus host when it is not empty. For example, a null provider and
     * an empty host give only theme and subscription_form.
     */
    private fun buildLoginParams(): HashMap<String, String> {
        return if (!configService.cacheConfig.identityProvider.isNullOrBlank()) {
            hashMapOf("identity_provider" to configService.cacheConfig.identityProvider)
        } else {
            hashMapOf(
                "theme" to configService.cacheConfig.theme,
                "subscription_form" to configService.cacheConfig.subscriptionForm
            ).apply {
                if (configService.cacheConfig.host.isNotEmpty()) {
                    put("host", configService.cacheConfig.host)
                }
            }
        }
    }

    fun loginIntent(context: Context?): Intent? {
        return context?.let {
            Intent()
                .putExtras(Bundle().apply {
                    putSerializable("ADDITIONAL_PARAMS", loginParams)
                })
                .setClass(context, ConnectActivity::class.java)
        }
    }

    /** The sign-out web page (DisconnectActivity); null without a context, as the others. */
    fun disconnectIntent(context: Context?): Intent? = context?.let { Intent(it, DisconnectActivity::class.java) }

    /** The profile-deletion web page (DeleteProfileActivity). */
    fun deleteProfileIntent(context: Context?): Intent? = context?.let { Intent(it, DeleteProfileActivity::class.java) }

    fun registerIntent(context: Context?): Intent? {
        return context?.let {
            Intent()
                .putExtras(Bundle().apply {
                    putBoolean("IS_REGISTER", true)
                    putSerializable("ADDITIONAL_PARAMS", registerParams)
                })
                .setClass(context, ConnectActivity::class.java)
        }
    }
}
