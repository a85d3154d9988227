/*
 * Six deep-link kinds: navigation, playback, both together, native, webview and Chrome links.
 */
package com.sydarix.qub.common.deeplink

enum class DeepLinkType {
    NAVIGATE,
    PLAY,
    NAVIGATE_AND_PLAY,
    NATIVE_LINK,
    WEBVIEW,
    CHROME
}
