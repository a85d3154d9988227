/*
 * Lists app-name constants for configuration; ordinal values follow declaration order, so
 * reordering entries changes them.
 */
package com.sydarix.qub.common.configuration

enum class ConfigAppName {
    MUSIQUE,
    TELE,
    UNIVERSEL,

    VRAI,
    JDM,
    JDQ,

    TVAN,
    TVAS,
    TVAPLUS,

    CLUB_ILLICO;
}
