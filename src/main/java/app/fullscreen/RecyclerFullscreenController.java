/*
 * Moves a player that sits inside a RecyclerView into a full-window dialog and back. Entering
 * records the parent, layout params and index, and saves the nearest RecyclerView's layout manager
 * state. It leaves a placeholder unless the player is a direct RecyclerView child, and hides one
 * high-level ancestor. Leaving re-adds the player, posts a SwitchRunnable on handler 50 ms later,
 * shows the ancestor again and dismisses the dialog. dialog and handler are set from outside, and
 * the player comes from the inherited player field.
 */
package app.fullscreen;

import android.app.Dialog;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.view.JWPlayerView;

import player.EventBus;

import tasks.SwitchRunnable;

public final class RecyclerFullscreenController extends EventBus implements FullscreenController
{
    public ViewGroup parentView;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;
    public View placeholder;
    public boolean inRecycler;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public Parcelable layoutState;
    public Handler handler;


    ////////////////////////////////////////////////
    public RecyclerFullscreenController(JWPlayerView jwPlayerView)
    ////////////////////////////////////////////////
    {
        super(jwPlayerView);
    }

    @Override
    public final void setFullscreen(boolean value)
    {
        JWPlayerView jwp;
        if(value)
        {
            jwp = (JWPlayerView)player;
            parentView = (ViewGroup) jwp.getParent();
            originalLayoutParams = jwp.getLayoutParams();
            // When the parent is the RecyclerView itself, no index is recorded and no placeholder
            // is made, and on exit the player is appended instead.
            inRecycler = jwp.getParent() instanceof RecyclerView;
            if (!inRecycler)
            {
                this.originalIndex = this.parentView.indexOfChild(jwp);
            }

            ViewParent parent = jwp.getParent();
            // Finds the closest RecyclerView ancestor, starting with the direct parent.
            while (parent != null)
            {
                boolean isRecyclerView = parent instanceof RecyclerView;
                if (isRecyclerView)
                {
                    recyclerView = (RecyclerView) parent;
                    break;
                } // if
                else
                {
                    parent = parent.getParent();
                }
            } // while
            // The layout manager's saved state at the moment of entry is kept in layoutState.
            layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
            if (!inRecycler)
            {
                placeholder = new View(jwp.getContext());
                placeholder.setLayoutParams(originalLayoutParams);
            }

            // hide the ancestor just below the outermost ViewGroup while fullscreen
            ViewParent pv = ((JWPlayerView) player).getParent();
            ViewGroup belowTop = null;
            ViewGroup last = null;
            // This is the same upward walk as in the dialog controller: belowTop ends as the
            // ViewGroup one level under the outermost ViewGroup ancestor.
            for (; pv != null; pv = pv.getParent())
                if (pv instanceof ViewGroup)
                {
                    belowTop = last;
                    last = (ViewGroup) pv;
                }


            hiddenParent = belowTop;

            parentView.removeView(jwp);
            if (!inRecycler)
            {
                parentView.addView(placeholder, originalIndex);
            }

            dialog.setContentView(jwp, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
            ((ViewGroup)hiddenParent).setVisibility(View.INVISIBLE);

        }
        else if (parentView != null)
        {
            jwp = (JWPlayerView)player;
            ((ViewGroup)jwp.getParent()).removeView(jwp);
            jwp.setLayoutParams(originalLayoutParams);
            if (placeholder != null)
            {
                parentView.removeView(placeholder);
            }

            // Example: a player at index 2 of a FrameLayout goes back to index 2, while a player
            // that was a direct RecyclerView child is added at the end.
            if (inRecycler)
            {
                parentView.addView(jwp);
            }
            else
            {
                parentView.addView(jwp, originalIndex);
            }

            handler.postDelayed(new SwitchRunnable(this, 18), 50);
            ((ViewGroup)hiddenParent).setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }
}
