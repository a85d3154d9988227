/*
 * Maps a type number to a click action, so one listener class serves the player's casting menu,
 * chapters, controls container and playlist views as well as screens across the app. Cases 0 to 4
 * change player UI state directly: closing the casting menu, closing chapters, toggling controls
 * on a tap, seeking to a tapped chapter and running a playlist refresh action. A view is wired by
 * constructing this with the target and the case number its class matches.
 */
package app.playerui;

import android.view.View;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.sydarix.qub.toolbox.audio.show.TelraFenFragment;
import com.sydarix.qub.toolbox.download.DownloadButtonLayout;
import com.sydarix.qub.toolbox.feed.FeedFragment;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.sydarix.qub.toolbox.telneVex.InstantStoriesFragment;
import com.sydarix.qub.toolbox.internalWebView.InternalWebviewFragment;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;
import com.sydarix.qub.toolbox.music.queue.QueueFragment;
import com.sydarix.qub.toolbox.video.videoParent.VideoParentFragment;
import com.zendevex.tvasports.fontSettings.FontSettingsFragment;
import com.zendevex.tvasports.library.LibraryFragment;
import com.zendevex.tvasports.search.SearchFragment;

import app.player.FullscreenViewModel;
import app.player.PlayerPresenter;
import app.player.PlayerViewModel;
import app.controls.AdController;
import app.connection.ConnectionFragment;
import app.incentive.IncentiveConnectionBottomSheet;
import app.description.DescriptionDialogFragment;
import app.podcastheader.PodcastSectionHeader;
import app.page.content.MultiContentHeaderFragment;
import app.ui.playlist.ChapterAdapter;
import app.ui.playlist.PlaylistAdapter;
import chapters.ChapterItem;
import app.search.adapters.StorySearchAdapter;
import app.search.adapters.VideoSearchAdapter;
import app.splash.BaseSplashActivity;
import app.videodetails.VideoPlayerFragment;
import jwplayer.JwVideoPlayerFragment;

/**
 * One click listener shared by many views. type selects the action, and target must be the class
 * that case casts to, or a ClassCastException is thrown. Types 5 through 25 and the default
 * forward to the target's own click handler.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    /**
     * Arguments come target first, then type, the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Writing false to uiEnabled closes the menu through its observers, since
            // CastingMenuObserver type 1 shows the menu only when that value is null or true.
            case 0:
                ((CastingMenuView) obj).x.uiEnabled.setValue(Boolean.FALSE);
                return;
            case 1:
                // Closing the chapters view disables its view model and then clears the player
                // reference it holds; case 3 ends the same way.
                FullscreenViewModel fullscreenViewModel = ((ChaptersView) obj).a;
                fullscreenViewModel.setEnabled(Boolean.FALSE);
                fullscreenViewModel.playerRef.clear();
                return;
            case 2:
                ControlsContainerView controlsContainerView = (ControlsContainerView) obj;
                // The view model pass only runs when A.b() returns true; the presenter pass below
                // runs regardless.
                boolean z = controlsContainerView.A.b();
                // z2 starts true and drops to false only when the presenter's controls are showing
                // and not loading.
                boolean z2 = true;
                if (z) {
                    PlayerViewModel playerViewModel = controlsContainerView.A.x;
                    // A tap is ignored by the view model while interaction is locked, while its
                    // AdController is hidden, or during an ad.
                    if (!playerViewModel.interactionLocked) {
                        AdController adController = playerViewModel.listenerHost;
                        if (!adController.hidden && !adController.inAd) {
                            playerViewModel.readyLive.setValue(Boolean.FALSE);
                            // A pending reset consumes the tap: the flag is cleared first, the
                            // state is reset and the hide timer restarted, so only the next tap
                            // toggles.
                            if (playerViewModel.resetPending) {
                                playerViewModel.resetPending = false;
                                playerViewModel.playerState.reset();
                                playerViewModel.startHideTimer();
                            } else {
                                // Show the controls while loading or when they are hidden, otherwise hide them
                                boolean show = playerViewModel.tracks.stateHolder.getValue() == UiState.LOADING || !((Boolean) playerViewModel.enabled.getValue()).booleanValue();
                                // enabled must hold a non-null value here, because it is unboxed
                                // above without a null check.
                                playerViewModel.setEnabled(show);
                                // Example: controls shown and not loading give show false and hide
                                // them with no timer; hidden controls give show true and start the
                                // hide timer.
                                if (show) {
                                    playerViewModel.startHideTimer();
                                }
                            }
                        }
                    }
                }
                PlayerPresenter playerPresenter = controlsContainerView.z.x;
                // The presenter reacts only until its first frame is seen, and not when hidden,
                // paused by the user or in an ad.
                if (playerPresenter != null && !playerPresenter.firstFrameSeen) {
                    AdController adController2 = playerPresenter.listenerHost;
                    if (!(adController2.hidden || adController2.userPaused || adController2.inAd)) {
                        // Same rule as the first pass: show while loading or when not visible,
                        // otherwise hide; enabled is again unboxed unchecked.
                        if (playerPresenter.tracks.stateHolder.getValue() != UiState.LOADING && ((Boolean) playerPresenter.enabled.getValue()).booleanValue()) {
                            z2 = false;
                        }
                        playerPresenter.setEnabled(z2);
                        if (z2) {
                            // Only showing restarts the timeout; hiding leaves it as it was.
                            playerPresenter.listenerHost.restartTimeout();
                        }
                    }
                }
                return;
            case 3:
                ChapterAdapter chapterAdapter = (ChapterAdapter) obj;
                // The clicked view's tag must be a ChapterItem; its start time in seconds is the
                // seek target.
                int startTime = ((ChapterItem) view.getTag()).startTime;
                // The seek is sent through the same playerRef before the view model is disabled
                // and the reference cleared.
                FullscreenViewModel fullscreenViewModel2 = chapterAdapter.imageCache;
                fullscreenViewModel2.playerRef.seekTo(startTime);
                fullscreenViewModel2.setEnabled(Boolean.FALSE);
                fullscreenViewModel2.playerRef.clear();
                return;
            case 4:
                Runnable runnable = ((PlaylistAdapter) obj).refreshAction;
                // Without a refresh action the click does nothing.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 5:
                ((TelraFenFragment) obj).onDescriptionClick();
                return;
            case 6:
                ((ConnectionFragment) obj).openSettings(view);
                return;
            case 7:
                ((IncentiveConnectionBottomSheet) obj).handleCloseClick();
                return;
            case 8:
                // Cases 8 and 24 call a companion helper that takes the target and the view,
                // instead of a method on the target.
                DescriptionDialogFragment.Companion.onCloseClick((DescriptionDialogFragment) obj, view);
                return;
            // Cases 9, 11 and 14 call performClick() on the layout, so its own click listener runs
            // and an accessibility click event is sent.
            case 9:
                ((DownloadButtonLayout) obj).performClick();
                return;
            case 10:
                ((FeedFragment) obj).onRegionButtonClick(view);
                return;
            case 11:
                ((FollowButtonLayout) obj).performClick();
                return;
            case 12:
                ((InstantStoriesFragment) obj).onClose();
                return;
            // Cases 13, 16 and 17 go back through the host activity; requireActivity() throws
            // IllegalStateException when the fragment is not attached.
            case 13:
                ((InternalWebviewFragment) obj).requireActivity().onBackPressed();
                return;
            case 14:
                ((AddToLibraryButtonLayout) obj).performClick();
                return;
            case 15:
                // Case 15 calls a static handler with the header as an argument.
                PodcastSectionHeader.onViewClicked((PodcastSectionHeader) obj,view);
                return;
            case 16:
                ((MultiContentHeaderFragment) obj).requireActivity().onBackPressed();
                return;
            case 17:
                ((QueueFragment) obj).requireActivity().onBackPressed();
                return;
            case 18:
                ((StorySearchAdapter) obj).handleSeeAllClick(view);
                return;
            case 19:
                ((VideoSearchAdapter) obj).handleSeeAllClick(view);
                return;
            case 20:
                ((BaseSplashActivity) obj).onSkipClicked(view);
                return;
            case 21:
                ((VideoPlayerFragment) obj).onBackClicked(view);
                return;
            // The fragment's listener is fetched on each click, so whichever listener it returns
            // at that moment handles the view.
            case 22:
                ((VideoParentFragment) obj).getClickListener().onClick(view);
                return;
            case 23:
                ((JwVideoPlayerFragment) obj).onPlayButtonClick(view);
                return;
            case 24:
                FontSettingsFragment.Companion.navigateBack((FontSettingsFragment) obj, view);
                return;
            case 25:
                ((LibraryFragment) obj).onBackButtonClicked(view);
                return;
            // Every type outside 0 to 25 lands here and casts target to SearchFragment.
            default:
                ((SearchFragment) obj).onBackClicked(view);
                return;
        }
    }
}
