// Stand-in for Firebase Remote Config's Kotlin extensions, com.google.firebase.remoteconfig.ktx (not served here),
// under the shrunk name the app uses: a(Firebase) is Firebase.remoteConfig, the instance of the default Firebase
// app; b { } is remoteConfigSettings { }, settings built by the given block.
package kd

import com.google.firebase.ktx.Firebase
import id.ConfigSettings
import id.b_2

object a_2 {
    fun a(firebase: Firebase): b_2 = b_2.getInstance()

    fun b(init: ConfigSettings.() -> Unit): ConfigSettings = ConfigSettings().apply(init)
}
