package cast2

import androidx.mediarouter.media.MediaRouter

import com.google.android.gms.cast.CastDevice

abstract class CastRouteCallback(
    private val mediaRouter: MediaRouter
) : MediaRouter.Callback() {
    abstract fun onRoutesUpdated(routes: List<MediaRouter.RouteInfo>)

    private fun updateRoutes() {
        val routes = mediaRouter.routes
        this@CastRouteCallback.onRoutesUpdated(filterRoutes(routes))
    }

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        updateRoutes()
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        updateRoutes()
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        updateRoutes()
    }

    fun filterRoutes(routes: List<MediaRouter.RouteInfo>): List<MediaRouter.RouteInfo> {
        val filteredRoutes = mutableListOf<MediaRouter.RouteInfo>()
        for (route in routes) {
            val extras = route.extras
            if (extras != null) {
                CastDevice.getFromBundle(extras)
                // Skip routes that already belong to a session
                if (extras.getString(EXTRA_SESSION_ID) != null) {
                    continue
                }
            }

            // Skip the default route; keep matching routes other than the one from the router
            if (route.isDefault) {
                continue
            } else if (route.playbackType == 1) {
                if (route != mediaRouter.selectedRoute) {
                    filteredRoutes.add(route)
                }
            }
        }
        return filteredRoutes
    }

    companion object {
        private const val EXTRA_SESSION_ID = "com.google.android.gms.cast.EXTRA_SESSION_ID"
    }
}
