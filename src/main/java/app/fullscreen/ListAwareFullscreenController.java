/*
 * Moves a JWPlayerView into a full-window dialog and puts it back, with playerView and dialog set
 * from outside. Entering records the parent, layout params and index and leaves a placeholder in
 * the player's slot. Leaving restores the player only while parentView is set, then clears it so a
 * repeated exit does nothing.
 */
package app.fullscreen;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jwplayer.pub.view.JWPlayerView;

public final class ListAwareFullscreenController implements FullscreenController
{
    public ViewGroup parentView;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public View placeholder;
    public boolean inListView;
    public JWPlayerView playerView;
    public Dialog dialog;


    @Override
    public final void setFullscreen(boolean value)
    {
        // The view's tag records the requested state as a Boolean, and it is set even when the
        // call throws below.
        playerView.setTag(value);
        if(value)
        {
            parentView = (ViewGroup) playerView.getParent();
            originalLayoutParams = playerView.getLayoutParams();
            inListView = playerView.getParent() instanceof ListView;
            // A player placed directly in a ListView is refused with an exception before any view
            // is moved.
            if (inListView)
                throw new IllegalStateException("The JWPlayerView must not be a direct descendant of the ListView. Refer to our best practise app on how to manage players in a ListView.");
            if (!inListView)
                originalIndex = parentView.indexOfChild(playerView);
            if (!inListView)
            {
                placeholder = new View(playerView.getContext());
                placeholder.setLayoutParams(originalLayoutParams);
                parentView.removeView(playerView);
            }
            else
            {
                parentView.removeViewInLayout(playerView);
            }
            if (!inListView)
            {
                parentView.addView(placeholder, originalIndex);
            }
            dialog.setContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
        }
        else if (parentView != null)
        {
            ((ViewGroup)playerView.getParent()).removeView(playerView);
            playerView.setLayoutParams(originalLayoutParams);
            // The player goes back to the recorded index only when a placeholder marks the slot,
            // and the placeholder is then cleared.
            if (placeholder != null)
            {
                parentView.removeView(placeholder);
                parentView.addView(playerView, originalIndex);
                placeholder = null;
            }

            dialog.dismiss();
            parentView = null;
        }
    }
}
