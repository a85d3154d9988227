package sw

/**
 * No-argument variant; R is out, so a_2<String> passes as a_2<Any>.
 */
public interface a_2<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
