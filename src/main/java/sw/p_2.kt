package sw

/**
 * Declared as y, not operator invoke, so callers write f.y(a, b).
 */
public interface p_2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public fun y(p1: P1, p2: P2): R
}
