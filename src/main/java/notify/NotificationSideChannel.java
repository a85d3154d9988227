/*
 * Binder interface for posting a notification through a side-channel service; DESCRIPTOR is the
 * interface token both binder ends must share.
 */
package notify;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface NotificationSideChannel extends IInterface {
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String str, int i, String str2, Notification notification) throws RemoteException;
}
