/*
 * Source-only marker that Android lint limits to use within the same library. The compiler drops
 * it from class files.
 */
package app.signing;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public @interface LibraryRestricted {
}
