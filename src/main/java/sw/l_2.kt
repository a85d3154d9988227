package sw

/**
 * P1 is in: an l_2<Any, String> can stand in for l_2<String, Any>.
 */
public interface l_2<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    public operator fun invoke(p1: P1): R
}
