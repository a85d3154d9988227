// Stand-in for the IAB OM SDK's MediaEvents / AdEvents under their shrunk name b_2 (not served
// here); only what the app calls: a is the session the events belong to; a(volume) reports a
// volume change, kept by the session's holder.
package com.a.a.a.a.b.a;

import adsession.AdSession;

import validation.Checks;

public final class b_2 {
    public final AdSession a;

    public b_2(AdSession session) {
        this.a = session;
    }

    public void a(float volume) {
        if (volume < 0.0F || volume > 1.0F) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        Checks.checkActive(a);
        a.holder.recordEvent("volumeChange");
    }
}
