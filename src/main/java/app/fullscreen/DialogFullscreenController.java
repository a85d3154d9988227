/*
 * Moves the player view out of its layout into a full-window dialog and back. Entering records the
 * parent, layout params and child index, leaves a same-sized placeholder in the player's slot, and
 * hides one high-level ancestor. Leaving undoes these steps. The player comes from the inherited
 * player field, and fullscreenDialog must be assigned before the first call.
 */
package app.fullscreen;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jwplayer.pub.view.JWPlayerView;

import player.EventBus;

public final class DialogFullscreenController extends EventBus implements FullscreenController
{
    public ViewGroup parentView;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public View placeholder;
    public Dialog fullscreenDialog;


    ////////////////////////////////////////////////
    public DialogFullscreenController(JWPlayerView jwPlayerView)
    ////////////////////////////////////////////////
    {
        super(jwPlayerView);
    }


    @Override
    public final void setFullscreen(boolean fullscreen)
    {
        Dialog dialog = fullscreenDialog;
        if(fullscreen)
        {
            JWPlayerView playerView = (JWPlayerView) player;

            parentView = (ViewGroup) playerView.getParent();
            originalLayoutParams = playerView.getLayoutParams();
            originalIndex = parentView.indexOfChild(playerView);

            // The placeholder takes the original layout params so siblings keep their positions
            // while the player is away.
            placeholder = new View(playerView.getContext());
            placeholder.setLayoutParams(originalLayoutParams);


            // hide the ancestor just below the outermost ViewGroup while fullscreen
            ViewParent pv = ((JWPlayerView) player).getParent();
            ViewGroup belowTop = null;
            ViewGroup last = null;
            // Walks up the parents, keeping the last two ViewGroups seen. For a chain FrameLayout,
            // LinearLayout, DecorView, then a non-ViewGroup root, last ends as the DecorView and
            // belowTop as the LinearLayout.
            for (; pv != null; pv = pv.getParent())
                if (pv instanceof ViewGroup)
                {
                    belowTop = last;
                    last = (ViewGroup) pv;
                }


            hiddenParent = belowTop;
            // The player leaves its parent before setContentView because a view may have only one
            // parent.
            parentView.removeView(playerView);
            parentView.addView(placeholder, originalIndex);
            dialog.setContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
            ((ViewGroup)hiddenParent).setVisibility(View.INVISIBLE);

        }
        else if (originalLayoutParams != null)
        {
            // Exit does its work only after an entry: originalLayoutParams is set on entry and
            // cleared at the end of exit, so a second exit call does nothing.
            JWPlayerView playerView = (JWPlayerView) player;
            ((ViewGroup)playerView.getParent()).removeView(playerView);
            playerView.setLayoutParams(originalLayoutParams);
            ((ViewGroup)hiddenParent).setVisibility(View.VISIBLE);
            parentView.removeView(placeholder);
            parentView.addView(playerView, originalIndex);
            dialog.dismiss();
            originalLayoutParams = null;
        }
    }

}
