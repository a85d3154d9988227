// Stand-in for com.player.core.common.base.os.handler.HandlerExecutor, a class of an unknown third-party
// player library (com.player.*, no artifact known, not served here); the app passes it where a
// VisibilityRelay is expected, so it is one, posting on the handler it is made with.
package com.player.core.common.base.os.handler;

import android.os.Handler;

import com.player.visibility.VisibilityRelay;

public class HandlerExecutor extends VisibilityRelay {
    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
