/*
 * Adapts service-binding callbacks to one of two behaviours chosen by a. In mode 1, a connected
 * binder is turned into a MultiInstanceInvalidationService for a Room invalidation holder: the
 * in-process object is used directly, and a remote binder is wrapped in a proxy. In every other
 * mode, which includes mode 2 set by the constructor shown, each callback is logged and a runnable
 * is posted to the owner's handler. Connection handling therefore runs on that handler's thread
 * rather than inside the binder callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import binding.ConnectedRunnable;
import binding.ConnectionOwner;
import binding.DisconnectedRunnable;
import failures.Failures;
import invalidation.InvalidationServiceStub;
import invalidation.InvalidationTrackerHolder;
import invalidation.MultiInstanceInvalidationProxy;
import invalidation.MultiInstanceInvalidationService;

public final class j_2 implements ServiceConnection {

    /**
     * Branch selector: 1 takes the invalidation path, and any other value, such as the
     * constructor's 2, takes the logging-and-posting path.
     */
    public final int a;
    public final Object b;

    public j_2(ConnectionOwner owner) {
        this.a = 2;
        b = owner;
    }

    public final boolean a(String str) {
        Failures.fail(b);
        throw null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = a;
        Object obj = b;
        switch (i) {
            case 1: {
                InvalidationTrackerHolder invalidationTrackerHolder = (InvalidationTrackerHolder) obj;
                int code = InvalidationServiceStub.code;
                MultiInstanceInvalidationService multiInstanceInvalidationService = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
                    // queryLocalInterface returns the service object itself only when it lives in
                    // this process; otherwise a proxy wraps the raw binder. A null binder leaves
                    // the holder's service null.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationService)) {
                        // Remote binder: wrap it in a proxy
                        MultiInstanceInvalidationProxy multiInstanceInvalidationProxy = new MultiInstanceInvalidationProxy();
                        multiInstanceInvalidationProxy.remote = iBinder;
                        multiInstanceInvalidationService = multiInstanceInvalidationProxy;
                    } else {
                        multiInstanceInvalidationService = (MultiInstanceInvalidationService) queryLocalInterface;
                    }
                }
                invalidationTrackerHolder.invalidationService = multiInstanceInvalidationService;
                throw null;
            }
            default: {
                ConnectionOwner connectionOwner = (ConnectionOwner) obj;
                connectionOwner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The runnable captures this connection and the binder, so the posted work can
                // handle both later on the handler's thread.
                connectionOwner.handler().post(new ConnectedRunnable(this, iBinder));
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = a;
        Object obj = b;
        switch (i) {
            case 1:
                throw null;
            default: {
                ConnectionOwner connectionOwner = (ConnectionOwner) obj;
                connectionOwner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                connectionOwner.handler().post(new DisconnectedRunnable(this, 1));
                return;
            }
        }
    }
}
