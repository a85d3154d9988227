package sw

import aw.k_2

/**
 * No-argument variant; R is out, so a_2<String> passes as a_2<Any>.
 */
public interface a_2<out R> : k_2<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
