package app.di5

/**
 * What the application gives the player module: the video platform's account and policy key, and
 * the live player's key.
 */
interface AppConfig {
    fun getAccountId(): String
    fun getPolicyKey(): String
    fun getPlayerKey(): String
}
