package app.controls;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.ui.views.ControlsContainerView;

import config.UiSettings;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * One class serving several roles, chosen by the constructor. Fields hold different types per
 * role, and callers cast them back.
 * <ul>
 * <li>Request queue of a script host: dispatcher is the host; pending holds the scripts (event
 * subscriptions) held back until the player has loaded, deferred the setup script held back until
 * the license is known.</li>
 * <li>Event sets: handlers, and the primary and secondary sources.</li>
 * <li>Main-thread executor: runs each task by posting it to the handler.</li>
 * <li>Controls binder of a player view: view is its controls container, registry its UI group
 * registry, reporter holds the UI config (b) the controls are shown with, and refresh applies it.</li>
 * </ul>
 */
public final class DispatchHelper implements Executor {
    public final int kind;
    public Object dispatcher;
    public Object pending;
    public Object deferred;
    public Object handlers;
    public Object primary;
    public Object secondary;
    public Handler handler;
    public Object view;
    public Object registry;
    public Object reporter;
    public Object owner;
    /** Controls binder: the UI groups' state (i_2: b the groups shown, a Set; d each UiGroup's view). */
    public Object groupState;

    public DispatchHelper(com.longtailvideo.jwplayer.core.g_2 scriptHost) {
        this.kind = 0;
        this.dispatcher = scriptHost;
        this.pending = new ArrayList();
    }

    public DispatchHelper(Object handlers, Object primary, Object secondary) {
        this.kind = 1;
        this.handlers = handlers;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHelper(Handler handler) {
        this.kind = 2;
        this.handler = handler;
    }

    public DispatchHelper(ControlsContainerView view, Handler handler, Object registry, LifecycleOwner owner) {
        this.kind = 3;
        this.view = view;
        this.handler = handler;
        this.registry = registry;
        this.owner = owner;
        this.reporter = new com.facebook.i_2(13);
    }

    /** Shows the controls container when the UI config held by reporter has controls, else hides it. */
    public final void refresh() {
        UiSettings config = (UiSettings) ((com.facebook.i_2) this.reporter).b;
        ((View) this.view).setVisibility(config == null || config.controls ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void execute(Runnable task) {
        this.handler.post(task);
    }
}
