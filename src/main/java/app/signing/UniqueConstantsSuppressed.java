/*
 * Source-only marker limited to the same library. It also turns off Android lint's UniqueConstants
 * check where it is applied.
 */
package app.signing;

import android.annotation.SuppressLint;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@SuppressLint("UniqueConstants")
@RestrictTo(RestrictTo.Scope.LIBRARY)
public @interface UniqueConstantsSuppressed {
}
