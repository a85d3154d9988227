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
 * forward to a static handler on the target's class.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CastingMenuView) obj).x.setEnabled(Boolean.FALSE);
                return;
            case 1:
                // Disable the chapters menu before dismissing it through the player reference.
                FullscreenViewModel fullscreenViewModel = ((ChaptersView) obj).a;
                fullscreenViewModel.setEnabled(Boolean.FALSE);
                fullscreenViewModel.playerRef.dismissMenu();
                return;
            case 2:
                ControlsContainerView controlsContainerView = (ControlsContainerView) obj;
                // Two independent passes: the first may toggle the view model's controls, the
                // second updates the presenter whatever the first did.
                boolean z = controlsContainerView.A.b();
                boolean z2 = true;
                if (z) {
                    PlayerViewModel playerViewModel = controlsContainerView.A.x;
                    // No toggling while interaction is locked, while the controls are hidden, or
                    // during an ad.
                    if (!playerViewModel.interactionLocked) {
                        AdController adController = playerViewModel.config;
                        if (!adController.hidden && !adController.inAd) {
                            playerViewModel.readyLive.setValue(Boolean.FALSE);
                            // A pending reset consumes this tap: it clears the flag, resets player
                            // state and restarts the hide timer instead of toggling.
                            if (playerViewModel.resetPending) {
                                playerViewModel.resetPending = false;
                                playerViewModel.playerState.reset();
                                playerViewModel.startHideTimer();
                            } else {
                                // Show the controls while loading or when they are hidden, otherwise hide them
                                boolean show = playerViewModel.controller.uiState.getValue() == UiState.LOADING || !((Boolean) playerViewModel.uiVisible.getValue()).booleanValue();
                                // uiVisible must hold a non-null value here, because it is unboxed
                                // above without a null check.
                                playerViewModel.setEnabled(show);
                                if (show) {
                                    // Only showing restarts the auto-hide timer; hiding leaves it
                                    // alone.
                                    playerViewModel.startHideTimer();
                                }
                            }
                        }
                    }
                }
                // Runs only before the first frame has been seen, and not when hidden, paused by
                // the user or during an ad.
                PlayerPresenter playerPresenter = controlsContainerView.z.x;
                if (playerPresenter != null && !playerPresenter.firstFrameSeen) {
                    AdController adController2 = playerPresenter.config;
                    if (!(adController2.hidden || adController2.userPaused || adController2.inAd)) {
                        // Same rule as the first pass: show while loading or when not visible,
                        // otherwise hide; uiVisible is again unboxed unchecked.
                        if (playerPresenter.controller.uiState.getValue() != UiState.LOADING && ((Boolean) playerPresenter.uiVisible.getValue()).booleanValue()) {
                            z2 = false;
                        }
                        playerPresenter.setEnabled(z2);
                        if (z2) {
                            playerPresenter.startHideTimer();
                        }
                    }
                }
                return;
            case 3:
                ChapterAdapter chapterAdapter = (ChapterAdapter) obj;
                chapterAdapter.getClass();
                // The clicked view's tag must be a ChapterItem; its start time in milliseconds is
                // the seek target.
                int startTimeInMs = ((ChapterItem) view.getTag()).startTime;
                FullscreenViewModel fullscreenViewModel2 = chapterAdapter.imageCache;
                // Seek first, then disable and dismiss the chapter menu.
                fullscreenViewModel2.playerRef.seekTo(startTimeInMs);
                fullscreenViewModel2.setEnabled(Boolean.FALSE);
                fullscreenViewModel2.playerRef.dismissMenu();
                return;
            case 4:
                Runnable runnable = ((PlaylistAdapter) obj).refreshAction;
                // Does nothing when no refresh action is set.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 5:
                TelraFenFragment.onDescriptionClick((TelraFenFragment) obj, view);
                return;
            case 6:
                ConnectionFragment.onSettingsClick((ConnectionFragment) obj, view);
                return;
            case 7:
                IncentiveConnectionBottomSheet.onCloseButtonClick((IncentiveConnectionBottomSheet) obj, view);
                return;
            case 8:
                DescriptionDialogFragment.onViewClicked((DescriptionDialogFragment) obj, view);
                return;
            case 9:
                DownloadButtonLayout.handleClick((DownloadButtonLayout) obj, view);
                return;
            case 10:
                FeedFragment.onViewClicked((FeedFragment) obj,view);
                return;
            case 11:
                FollowButtonLayout.handleClick((FollowButtonLayout) obj,view);
                return;
            case 12:
                InstantStoriesFragment.onCloseButtonClick((InstantStoriesFragment) obj,view);
                return;
            case 13:
                InternalWebviewFragment.onViewClicked((InternalWebviewFragment) obj,view);
                return;
            case 14:
                AddToLibraryButtonLayout.handleClick((AddToLibraryButtonLayout) obj,view);
                return;
            case 15:
                PodcastSectionHeader.onViewClicked((PodcastSectionHeader) obj,view);
                return;
            case 16:
                MultiContentHeaderFragment.onBackButtonClick((MultiContentHeaderFragment) obj,view);
                return;
            case 17:
                QueueFragment.onCloseButtonClick((QueueFragment) obj,view);
                return;
            case 18:
                StorySearchAdapter.onSeeAllClick((StorySearchAdapter) obj,view);
                return;
            case 19:
                VideoSearchAdapter.onSeeAllClick((VideoSearchAdapter) obj,view);
                return;
            case 20:
                BaseSplashActivity.onSkipButtonClick((BaseSplashActivity) obj,view);
                return;
            case 21:
                VideoPlayerFragment.onBackClickListener((VideoPlayerFragment) obj,view);
                return;
            case 22:
                VideoParentFragment.onDescriptionClicked((VideoParentFragment) obj,view);
                return;
            case 23:
                JwVideoPlayerFragment.onViewClicked((JwVideoPlayerFragment) obj,view);
                return;
            case 24:
                FontSettingsFragment.onBackArrowClick((FontSettingsFragment) obj,view);
                return;
            case 25:
                LibraryFragment.onBackButtonClicked((LibraryFragment) obj,view);
                return;
            // Every other type value, including out-of-range ones, lands here and fails the cast
            // unless the target is a SearchFragment.
            default:
                SearchFragment.onViewClicked((SearchFragment) obj,view);
                return;
        }
    }
}
