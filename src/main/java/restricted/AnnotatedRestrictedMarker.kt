/*
 * Declares an empty marker interface restricted to library use and flagged with ExperimentalApi.
 */
package restricted

import androidx.annotation.RestrictTo
import app.optin.ExperimentalApi

@RestrictTo(RestrictTo.Scope.LIBRARY)
@ExperimentalApi
interface AnnotatedRestrictedMarker
