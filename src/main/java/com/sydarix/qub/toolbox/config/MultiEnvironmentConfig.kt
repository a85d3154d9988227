/*
 * Holds one optional EnvironmentConfig for each environment and returns the one that matches a
 * given Environment value.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import com.sydarix.qub.common.configuration.Environment

@Keep
data class MultiEnvironmentConfig(
    val dev: EnvironmentConfig?= null,
    val prod: EnvironmentConfig?= null,
    val mock: EnvironmentConfig?= null
){
    /**
     * The when covers every Environment case without an else, so it returns null only when that
     * environment's slot was left unset.
     */
    fun getEnvironmentConfig(environment: Environment): EnvironmentConfig? {
        return when(environment) {
            Environment.MOCK -> mock
            Environment.DEV -> dev
            Environment.PROD -> prod
        }
    }
}
