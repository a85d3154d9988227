// Stand-in for a shrunk (R8) class of the Google IMA SDK, com.google.ads.interactivemedia.v3.internal.a_2
// (SDK not served here), into which a Koin helper was merged: m() is the root scope of a KoinComponent.
package com.google.ads.interactivemedia.v3.internal;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class a_2 {
    private a_2() {
    }

    public static Scope m(KoinComponent component) {
        return component.getKoin().getScopeRegistry().getRootScope();
    }
}
