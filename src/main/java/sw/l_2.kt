package sw

import aw.k_2

/**
 * P1 is in: an l_2<Any, String> can stand in for l_2<String, Any>.
 */
public interface l_2<in P1, out R> : k_2<R> {
    /** Invokes the function with the specified argument. */
    public operator fun invoke(p1: P1): R
}
