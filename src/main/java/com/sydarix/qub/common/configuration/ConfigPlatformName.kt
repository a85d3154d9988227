/*
 * Declares the two platform constants, ANDROIDAPP and ANDROIDTVAPP, used for configuration.
 */
package com.sydarix.qub.common.configuration

enum class ConfigPlatformName {
    ANDROIDAPP,
    ANDROIDTVAPP,
}
