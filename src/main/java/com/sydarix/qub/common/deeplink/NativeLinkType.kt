/*
 * Two native-link kinds: CONNECT and REGISTER.
 */
package com.sydarix.qub.common.deeplink

enum class NativeLinkType {
    CONNECT,
    REGISTER
}
