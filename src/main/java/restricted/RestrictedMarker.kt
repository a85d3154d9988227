/*
 * Declares an empty marker interface whose use is restricted to the same library.
 */
package restricted

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface RestrictedMarker
