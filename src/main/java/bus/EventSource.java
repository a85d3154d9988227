package bus;

import android.os.Handler;
import android.os.Looper;

import com.longtailvideo.jwplayer.core.a.a.h_2;

import eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Base of the player's event sources: one source per family of event types (playlist, playback,
 * advertising, ...). Listeners are added and removed for one event type at a time; dispatch hands
 * an event to every listener of its type, in the order they were added, on the handler's thread.
 * Each source names, per event type, the listener interfaces that receive it and the call to make.
 */
public class EventSource extends h_2 implements EventBus {
    public final Handler handler;
    private final Map<Object, List<Route<?, ?>>> routes = new ConcurrentHashMap<>();

    public EventSource(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean addListener(Object type, Object listener) {
        return c(type, listener);
    }

    @Override
    public final boolean removeListener(Object type, Object listener) {
        return f(type, listener);
    }

    public final void register(Object type, Object listener) {
        c(type, listener);
    }

    public final void unregister(Object type, Object listener) {
        f(type, listener);
    }

    public final void subscribe(Object type, Object listener) {
        c(type, listener);
    }

    public final void unsubscribe(Object type, Object listener) {
        f(type, listener);
    }

    /**
     * Listeners implementing listenerType that are added for type receive its events of class
     * eventClass through call.
     */
    protected final <L, E> void route(Object type, Class<L> listenerType, Class<E> eventClass, BiConsumer<L, E> call) {
        routes.computeIfAbsent(type, key -> new ArrayList<>()).add(new Route<>(listenerType, eventClass, call));
    }

    /** Hands the event to the listeners of its type, now when on the handler's thread, else posted there. */
    public void dispatch(Object type, Object event) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            deliver(type, event);
        } else {
            handler.post(() -> deliver(type, event));
        }
    }

    private void deliver(Object type, Object event) {
        List<Route<?, ?>> forType = routes.get(type);
        if (forType == null) {
            return;
        }
        for (Object listener : listenersOf(type)) {
            // A listener that implements several interfaces for the type is called once, by the first.
            for (Route<?, ?> route : forType) {
                if (route.call(listener, event)) {
                    break;
                }
            }
        }
    }

    private static final class Route<L, E> {
        final Class<L> listenerType;
        final Class<E> eventClass;
        final BiConsumer<L, E> call;

        Route(Class<L> listenerType, Class<E> eventClass, BiConsumer<L, E> call) {
            this.listenerType = listenerType;
            this.eventClass = eventClass;
            this.call = call;
        }

        boolean call(Object listener, Object event) {
            if (!listenerType.isInstance(listener) || (event != null && !eventClass.isInstance(event))) {
                return false;
            }
            call.accept(listenerType.cast(listener), eventClass.cast(event));
            return true;
        }
    }
}
