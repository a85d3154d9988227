package sw

/**
 * Three-argument variant; callers must use u(...), since call syntax is not available.
 */
public interface q_2<in P1, in P2, in P3, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public fun u(p1: P1, p2: P2, p3: P3): R
}
