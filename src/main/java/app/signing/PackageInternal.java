/*
 * Source-only marker that Android lint limits to the same library. It is not kept in compiled
 * classes.
 */
package app.signing;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public @interface PackageInternal {
}
