/*
 * Builds a table from each a_2 constant's ordinal to a small switch label from 1 to 4; any
 * constant not listed keeps the default 0.
 */
package app.playerui;

import com.jwplayer.ui.b.a_2;

public abstract class CastStateSwitchMap {
    // Position of each cast state in switch statements
    public static final int[] castStateOrdinals = new int[a_2.values().length];

    static {
        // Each entry has its own try, so if a constant is missing at run time, only that slot
        // stays 0 and the others are still filled.
        try {
            castStateOrdinals[a_2.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            castStateOrdinals[a_2.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            castStateOrdinals[a_2.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            castStateOrdinals[a_2.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
