/*
 * Stores the host list as a string set under HOSTS_TO_DISPLAY_IN_APP_WEBVIEW, and an absent or
 * null set reads back as an empty list.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readHostsToDisplayInAppWebView(): HostsToDisplayInAppWebViewConfigDto {
    return HostsToDisplayInAppWebViewConfigDto(
        hosts = getStringSet(
            key = "HOSTS_TO_DISPLAY_IN_APP_WEBVIEW", defaultValue = LinkedHashSet()
        )?.toList() ?: emptyList()
    )
}


fun SettingsStore.writeHostsToDisplayInAppWebView(hostToDisplayInAppWebViewConfigDto: HostsToDisplayInAppWebViewConfigDto) {
    // toSet drops duplicates, so ["a","a"] reads back as one host.
    putStringSet(
        key = "HOSTS_TO_DISPLAY_IN_APP_WEBVIEW",
        value = hostToDisplayInAppWebViewConfigDto.hosts.toSet()
    )
}
