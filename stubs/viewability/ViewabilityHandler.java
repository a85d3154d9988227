// Stand-in for the IAB OM SDK's device volume observer (not served here); only what the app calls:
// it keeps the handler, context and manager it is made with and observes nothing.
package viewability;

import android.content.Context;
import android.os.Handler;

import runtime.ViewabilityManager;

public final class ViewabilityHandler {
    public final Handler handler;
    public final Context context;
    public final ViewabilityManager manager;

    public ViewabilityHandler(Handler handler, Context context, ViewabilityManager manager) {
        this.handler = handler;
        this.context = context;
        this.manager = manager;
    }
}
