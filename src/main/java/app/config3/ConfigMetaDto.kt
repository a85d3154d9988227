/*
 * Carries the environment, version string and increment of stored config.
 */
package app.config3

import com.sydarix.qub.common.configuration.Environment

data class ConfigMetaDto(val environment: Environment, val version: String, val increment: Int)
