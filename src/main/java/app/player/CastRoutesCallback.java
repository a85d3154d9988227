package app.player;

import androidx.mediarouter.media.MediaRouter;

/* Publishes the cast controller's routes again each time the router adds, removes or changes one */
public final class CastRoutesCallback extends MediaRouter.Callback {
    public final CastController host;

    public CastRoutesCallback(final CastController host) {
        this.host = host;
    }

    @Override
    public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
        CastController.updateRoutes(host);
    }

    @Override
    public final void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
        CastController.updateRoutes(host);
    }

    @Override
    public final void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        CastController.updateRoutes(host);
    }
}
