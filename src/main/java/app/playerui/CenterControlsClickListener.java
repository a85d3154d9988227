/*
 * Handles clicks on the center controls, with one constructor value choosing which player
 * operation a click runs. Every branch reads the view's x model and calls into its player state,
 * playlist position, cast state or live flag. The click listener attached to the connected cast
 * banner reaches the disconnect dialog through the default branch.
 */
package app.playerui;

import android.content.Context;
import android.view.View;

import app.playback.PlaybackAction;
import app.player.PlayerViewModel;

import com.jwplayer.ui.b.a_2;
import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Values 0 to 10 have their own case, and any other value, such
     * as 11, falls to default.
     */
    public final int action;

    public final CenterControlsView controls;


    public CenterControlsClickListener(CenterControlsView controls, int controlsView) {

        action = controlsView;
        this.controls = controls;
    }


    @Override
    public final void onClick(View view) {

        int currentIndex;

        switch (action) {
            case 0:

                androidx.core.app.i_2 notificationManager =
                        this.controls.x.notificationManager;


                // With no notification manager the click does nothing. Its b field is cast to
                // PlaybackAction, so it has to hold one.
                if (notificationManager != null) {


                    PlaybackAction player =
                            (PlaybackAction) notificationManager.b;


                    player.perform();

                }
               return;
            case 2:

                controls.x.playerState.reset();
                return;
            case 3:

                PlayerViewModel controller = controls.x;

                controller.playerState.clear();
                controller.refresh();
               return;
            case 4:

                controls.x.playerState.seekBackward();
                return;
            case 5:

                controls.x.playerState.seekForward();
               return;
            case 6:

                PlayerViewModel nextPlaylistItemController = controls.x;

                int currentIndex2 = nextPlaylistItemController.playlistIndex;

                int playlistSize2 = nextPlaylistItemController.playlistSize;

                // Example: index 2 in a playlist of 3 gives 3, which is not below 3, so a click on
                // the last item does nothing.
                currentIndex = currentIndex2 + 1;

                if (currentIndex < playlistSize2) {

                    // next video
                    nextPlaylistItemController.playerState.jsLogger.controller.onIndex(currentIndex);
                }
                return;
            case 7:

                PlayerViewModel previousPlaylistItemController = controls.x;

                int currrentIndex_ = previousPlaylistItemController.playlistIndex;

                // si le niveau/index de lecture entrez/demandé est supérieur à 0
                if (currrentIndex_ > 0) {
                    // Index 0 has no earlier item and is ignored; index 3 moves to 2.
                    previousPlaylistItemController.playerState.jsLogger.controller.onIndex(currrentIndex_ - 1);
                }
                return;
            case 8:

                controls.x.playerState.setVisible(false);
                return;
            // Same steps as action 3: clear the player state, then refresh the model.
            case 1:
                PlayerViewModel playerViewModel = this.controls.x;

                playerViewModel.playerState.clear();
                playerViewModel.refresh();
               return;
            case 9:

                // Offers to disconnect when a cast session is connected
                if (controls.w0 == a_2.CONNECTED) {
                    Context context = this.controls.getContext();
                    PlayerViewModel viewModel = controls.x;
                    CastDisconnectDialog dialog = new CastDisconnectDialog(context);
                    dialog.controller = viewModel;
                    dialog.show();
                    return;
                } else {
                    // Any other cast state, including null, opens the cast menu instead of the
                    // dialog.
                    controls.x.castState.openMenu();
                    return;
                }

            case 10:

                PlayerViewModel player_ = controls.x;

                // The value is unboxed by the negation below, so it has to be non-null. A live
                // flag of true hides the player state and false shows it.
                Boolean playerIsLive = (Boolean) player_.contentLive.getValue();

                player_.playerState.setVisible(!playerIsLive);
                return;

            default:

                // Reached by action 11, which the cast banner listener uses. Unlike action 9, it
                // opens the disconnect dialog without checking w0.
                Context context = this.controls.getContext();
                PlayerViewModel viewModel = controls.x;
                CastDisconnectDialog dialog = new CastDisconnectDialog(context);
                dialog.controller = viewModel;
                dialog.show();
                return;
        }

    }
}
