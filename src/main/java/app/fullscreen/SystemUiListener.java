/*
 * Watches system UI visibility for a SystemUiHider and schedules its hideRunnable when the bars
 * come back.
 */
package app.fullscreen;

import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener
{
    public final SystemUiHider owner;


    ////////////////////////////////////////////////
    public SystemUiListener(SystemUiHider owner)
    ////////////////////////////////////////////////
    {
        super();

        this.owner = owner;
    }


    ////////////////////////////////////////////////
    @Override
    public final void onSystemUiVisibilityChange(int visibility)
    ////////////////////////////////////////////////
    {
        SystemUiHider systemUiHider = this.owner;
        // A zero FULLSCREEN bit means the status bar is showing, so the owner's hideRunnable is
        // posted to run 4000 ms later.
        if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
            systemUiHider.handler.postDelayed(systemUiHider.hideRunnable, 4000);
    }
}
