/*
 * Stores string parameters in a map. setParameter removes the key on a null value; otherwise it
 * checks dob and country values, warns on bad ones but keeps them, and then puts the value.
 */
package app.player6;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;

import logging.Log2;
import util.Failures;

public final class StreamUrlBuilder {
    public static final String TAG = Log2.makeTag("StreamUrlBuilder");
    public Context context;
    public Uri url;

    /**
     * Must be non-null before setParameter is called.
     */
    public HashMap params;
    public boolean secure;

    public final void setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        }
        else {
            switch (key) {
                case "dob":
                    // An invalid date is only reported; the value is still stored
                    if (value.length() != 10 || value.charAt(4) != '-' || value.charAt(7) != '-')
                        Log2.warn(TAG, Failures.concat("Invalid \"", key, "\" value. Must be in format YYYY-MM-DD: ", value));
                    break;
                // Example: "de" is stored as "DE", while "deu" logs a warning and is stored as
                // given.
                case "country":
                    if (value.length() != 2)
                        Log2.warn(TAG, Failures.concat("Invalid \"", key, "\" value: ", value));
                    else
                        value = value.toUpperCase(Locale.ENGLISH);
                    break;
            }
            params.put(key, value);
        }
    }
}
