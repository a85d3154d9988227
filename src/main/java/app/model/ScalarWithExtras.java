/*
 * Scalar that holds a value plus a map of extra data. The maxValue argument is accepted but not
 * stored.
 */
package app.model;

import java.util.Map;

public final class ScalarWithExtras extends AbstractScalar {
    public final Map extras;

    public ScalarWithExtras(final double origValue, final double maxValue, final Map extras) {
        super(origValue);
        this.extras = extras;
    }
}
