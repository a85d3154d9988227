package wrapper;

import observers.WrapperLifecycleObserver;

/**
 * A player held for one screen. It keeps the observer that ties it to the screen's lifecycle while
 * that tie lasts (null before it is made and once the screen is gone).
 */
public class PlayerWrapper {
    public WrapperLifecycleObserver lifecycleObserver;
}
