package compat;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.RequiresApi;

/** Accessibility calls that exist only on newer Android versions. */
public final class AccessibilityCompat {
    private AccessibilityCompat() {
    }

    /**
     * The time, in ms, that the user's accessibility settings ask interactive controls to stay on
     * screen, given the time the app would use on its own.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static int getRecommendedTimeout(AccessibilityManager manager, int originalTimeout) {
        return manager.getRecommendedTimeoutMillis(originalTimeout,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }
}
