package sw

/**
 * Four-argument variant called through h(...); all parameters are contravariant.
 */
public interface r_2<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public fun h(p1: P1, p2: P2, p3: P3, p4: P4): R
}
