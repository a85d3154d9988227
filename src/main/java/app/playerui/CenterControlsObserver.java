/*
 * Applies LiveData updates to a CenterControlsView, with the branch number choosing which value it
 * handles. Most branches turn a Boolean into View.VISIBLE (0) or View.GONE (8) on one child view.
 * Branches 0 and 6 both read the model's visible and enabled values, so a change to either one
 * reaches the same result. Branch 2 redraws the cast banner through r and keeps the previous state
 * in w0, which its ERROR case and the click listener check. The device name it formats is whatever
 * branch 3 last stored in u0 when the cast state changes.
 */
package app.playerui;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.player.PlayerViewModel;
import app.util.FlvBytes;

import com.jwplayer.ui.b.a_2;
import com.jwplayer.ui.views.CenterControlsView;
import com.nurun.tva_sports.R;

public final class CenterControlsObserver implements Observer {
    /**
     * Picks the case in onChanged. Values 0 to 19 have their own case, and any other value uses
     * default, which drives B.
     */
    public final int branch;
    public final CenterControlsView controls;

    public CenterControlsObserver(CenterControlsView controls, int i) {
        branch = i;
        this.controls = controls;
    }

    @Override
    public final void onChanged(Object obj) {
        String o;
        switch (branch) {
            case 0: {
                boolean controlsEnabled_ = false;

                Boolean visible = (Boolean) obj;

                // Enabled defaults to false while the model has no value. Visible defaults to
                // true, so a missing visibility alone does not hide the view.
                Boolean controlsEnabled = (Boolean) this.controls.x.enabled.getValue();

                if (controlsEnabled != null) {
                    controlsEnabled_ = controlsEnabled;
                }
                if (visible == null) {
                    visible = true;
                }

                // s gets both flags before visibility is set. The view shows only when both are
                // true; for example, visible true and enabled false gives 8.
                this.controls.s(visible, controlsEnabled_);
                if (visible) {

                    int isEnabled_ = 8;

                    if (controlsEnabled_) {
                        isEnabled_ = 0;
                    }

                    this.controls.setVisibility(isEnabled_);
                    return;
                }
                this.controls.setVisibility(8);
                return;
            }
            case 1: {
                boolean controlsShown_ = false;
                Boolean controlsShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                // Null counts as false, so m0 stays GONE until a true arrives.
                if (controlsShown != null && controlsShown) {
                    controlsShown_ = true;
                }

                int isShown_ = 8;
                if (controlsShown_) {
                    isShown_ = 0;
                }

                this.controls.m0.setVisibility(isShown_);
                return;
            }
            case 2: {
                a_2 courierState = (a_2) obj;
                
                int i = CenterControlsView.y0;
                this.controls.getClass();

                switch (courierState) {
                    case DISCONNECTED:
                        // A disconnect that follows ERROR leaves the error banner as drawn. From
                        // any other state, r is called with the off icon and empty text.
                        if (this.controls.w0 != a_2.ERROR) {
                            this.controls.r(R.drawable.ic_jw_cast_off, 8, "", R.color.labels_primary, null, R.drawable.grey_round_background, 8);
                            break;
                        }
                        break;
                    case CONNECTING:
                        CenterControlsView centerControlsView = this.controls;
                        Object[] objArr = new Object[1];
                        objArr[0] = centerControlsView.u0;
                        // s0 is a format string filled with the current device name u0.
                        centerControlsView.r(R.drawable.ic_jw_cast_on, 0, String.format(centerControlsView.s0, objArr), R.color.labels_primary, null, R.drawable.grey_round_background, 0);
                        break;
                    case ERROR:
                        a_2 previousState = this.controls.w0;
                        // An error redraws the banner only when it follows CONNECTING or
                        // CONNECTED. x0 is removed and then posted again, so repeated errors
                        // restart a single 2000 ms delay instead of queueing several.
                        if (previousState == a_2.CONNECTING || previousState == a_2.CONNECTED) {
                            this.controls.r(R.drawable.ic_jw_cast_off, 8, String.format(this.controls.t0, this.controls.u0), R.color.surface_secondary, null, R.drawable.white_round_background, 0);
                            this.controls.removeCallbacks(this.controls.x0);
                            this.controls.postDelayed(this.controls.x0, 2000L);
                            break;
                        }
                        break;
                    case CONNECTED:
                        // The banner's listener uses action 11, which CenterControlsClickListener
                        // sends to its default branch to show the disconnect dialog.
                        this.controls.r(R.drawable.ic_jw_cast_on, 8, String.format(this.controls.r0, this.controls.u0), R.color.surface_secondary, new CenterControlsClickListener(this.controls, 11), R.drawable.white_round_background, 0);
                        break;
                }
                // w0 is written after the switch, so each case above compares against the previous
                // state and not the new one.
                this.controls.w0 = courierState;
                return;
            }
            case 3: {
                o = (String) obj;
                CenterControlsView centerControlsView2 = this.controls;
                if (o == null) {
                    // A null name falls back to v0.
                    o = centerControlsView2.v0;
                }
                centerControlsView2.u0 = o;
                return;
            }
            case 4: {
                boolean controlsVisiblity_ = false;

                Boolean controlsVisibility = (Boolean) obj;
                
                int i = CenterControlsView.y0;

                // The value is unboxed directly, so it has to be non-null.
                if (controlsVisibility) {
                    controlsVisiblity_ = true;
                }

                int isVisible_ = 8;
                if (controlsVisiblity_) {
                    isVisible_ = 0;
                }

                this.controls.n0.setVisibility(isVisible_);
                return;
            }
            case 5: {
                Boolean isAdPlaying = (Boolean) obj;

                int i = CenterControlsView.y0;
                this.controls.getClass();

                // When true, j0, k0, I, J, G and n0 go GONE and F becomes VISIBLE. False changes
                // nothing here, so those views come back only through their own branches.
                if (isAdPlaying.booleanValue()) {
                    this.controls.j0.setVisibility(8);
                    this.controls.k0.setVisibility(8);
                    this.controls.I.setVisibility(8);
                    this.controls.J.setVisibility(8);
                    this.controls.G.setVisibility(8);
                    this.controls.n0.setVisibility(8);
                    this.controls.F.setVisibility(0);
                }
                return;
            }
            case 6: {
                // This mirrors branch 0. Enabled comes from obj (null means false) and visible
                // from visible (null means true).
                boolean isEnabled_ = false;

                Boolean isEnabled = (Boolean) obj;

                if (isEnabled != null) {
                    int i = CenterControlsView.y0;
                    isEnabled_ = isEnabled;
                }

                boolean visible = true;
                // Visible is read from the model rather than from obj. A change to enabled alone
                // therefore gives the same result as branch 0 does for a change to visible.
                Boolean isVisible = (Boolean) this.controls.x.visible.getValue();
                if (isVisible != null) {
                    visible = isVisible;
                }
                this.controls.s(visible, isEnabled_);

                int isEnabledInt_ = 8;
                if (visible && isEnabled_) {
                    isEnabledInt_ = 0;
                }

                this.controls.setVisibility(isEnabledInt_);
                return;
            }
            case 7: {
                o = (String) obj;
                
                int i = CenterControlsView.y0;

                // The text and the content description both go through FlvBytes.toDisplayText, so
                // accessibility services read the same string that is shown.
                String o_ = FlvBytes.toDisplayText(o);

                this.controls.A.setText(o_);
                this.controls.A.setContentDescription(FlvBytes.toDisplayText(o));
                return;
            }
            case 8: {
                Boolean textItemIsShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isTextItemShown_ = 8;
                // Like branches 10 to 17 and 19, this calls booleanValue directly, so the value
                // has to be non-null; true gives 0 and false gives 8.
                if (textItemIsShown.booleanValue()) {
                    isTextItemShown_ = 0;
                }


                this.controls.A.setVisibility(isTextItemShown_);
                return;
            }
            case 9: {
                String adCountdownText = (String) obj;

                int i = CenterControlsView.y0;

                String countdownText = FlvBytes.toDisplayText(adCountdownText);

                this.controls.z.setText(countdownText);
                this.controls.z.setContentDescription(FlvBytes.toDisplayText(adCountdownText));
                return;
            }
            case 10: {
                Boolean adCoundownIsShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isAdCountdownShown_ = 8;
                if (adCoundownIsShown.booleanValue()) {
                    isAdCountdownShown_ = 0;
                }

                this.controls.z.setVisibility(isAdCountdownShown_);
                return;
            }
            case 11: {
                Boolean errorIsShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isErrorShown_ = 8;
                if (errorIsShown.booleanValue()) {
                    isErrorShown_ = 0;
                }

                this.controls.C.setVisibility(isErrorShown_);
                return;
            }
            case 12: {
                Boolean hideAllControls = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isControlsHidden_ = 8;
                if (hideAllControls.booleanValue()) {
                    isControlsHidden_ = 0;
                }

                this.controls.F.setVisibility(isControlsHidden_);
                return;
            }
            case 13: {
                Boolean playedOrIdle = (Boolean) obj;

                int i = CenterControlsView.y0;
                int isPlayedOrIdle = 8;

                if (playedOrIdle.booleanValue()) {
                    isPlayedOrIdle = 0;
                }

                // D and E are driven in opposite ways from one flag: true shows D and hides E, and
                // false does the reverse, so exactly one of them is visible.
                this.controls.D.setVisibility(isPlayedOrIdle);
                int isNotPlayedOrIdle = 0;
                if (playedOrIdle.booleanValue()) {
                    isNotPlayedOrIdle = 8;
                }

                this.controls.E.setVisibility(isNotPlayedOrIdle);
                return;
            }
            case 14: {
                Boolean buffering = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isBuffering_ = 8;
                if (buffering.booleanValue()) {
                    isBuffering_ = 0;
                }

                this.controls.G.setVisibility(isBuffering_);
                return;
            }
            case 15: {
                Boolean isSettingsIconShown = (Boolean) obj;
                
                int i = CenterControlsView.y0;

                int isSettingsIconShownInt_ = 8;
                if (isSettingsIconShown.booleanValue()) {
                    isSettingsIconShownInt_ = 0;
                }

                this.controls.H.setVisibility(isSettingsIconShownInt_);
                return;
            }
            case 16: {
                Boolean isRewindIconShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isRewindIconShownInt_ = 8;
                if (isRewindIconShown.booleanValue()) {
                    isRewindIconShownInt_ = 0;
                }

                this.controls.I.setVisibility(isRewindIconShownInt_);
                return;
            }
            case 17: {
                Boolean isForwardIconShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int isForwardIconShownInt_ = 8;
                if (isForwardIconShown.booleanValue()) {
                    isForwardIconShownInt_ = 0;
                }

                this.controls.J.setVisibility(isForwardIconShownInt_);
                return;
            }
            case 18: {
                Boolean skipButtonsAreShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                boolean skipButtonsAreShown_ = skipButtonsAreShown.booleanValue();

                PlayerViewModel controller = this.controls.x;
                int playlistIndex = controller.playlistIndex;
                int playlistSize = controller.playlistSize;

                int skipButtonsAreShownVisibility_ = 8;
                if (skipButtonsAreShown_) {
                    skipButtonsAreShownVisibility_ = 0;
                }

                // j0 and k0 both take the same visibility from the flag.
                this.controls.j0.setVisibility(skipButtonsAreShownVisibility_);

                int skipButtonsAreShownVisibilityNagate_ = 8;
                if (skipButtonsAreShown_) {
                    skipButtonsAreShownVisibilityNagate_ = 0;
                }

                this.controls.k0.setVisibility(skipButtonsAreShownVisibilityNagate_);

                // k0 is dimmed at index 0 and j0 at the last index. For example, index 0 of a
                // one-item playlist dims both, while an empty playlist (size 0) dims only k0.
                int previousArrowColor = R.color.icons_play_next_disabled;
                if (playlistIndex != 0) {
                    previousArrowColor = R.color.white;
                }

                int nextArrowColor = R.color.white;
                if (playlistIndex == playlistSize - 1) {
                    nextArrowColor = R.color.icons_play_next_disabled;
                }

                int mainColor = previousArrowColor;

                // ContextCompat.getColor turns each color resource id into a color int before the
                // tint is applied.
                this.controls.k0.setColorFilter(

                    ContextCompat.getColor(this.controls.getContext(), mainColor)

                );

                this.controls.j0.setColorFilter(

                    ContextCompat.getColor(this.controls.getContext(), nextArrowColor)

                );

                return;
            }
            case 19: {
                Boolean castIconIsShown = (Boolean) obj;

                int i = CenterControlsView.y0;

                int castIconIsShownInt_ = 8;
                if (castIconIsShown.booleanValue()) {
                    castIconIsShownInt_ = 0;
                }

                this.controls.l0.setVisibility(castIconIsShownInt_);
                return;
            }
            default: {
                boolean isScreenAvaialblable = false;

                Boolean screenAvailable = (Boolean) obj;

                // Null counts as false, so B is GONE.
                if (screenAvailable != null) {
                    int i = CenterControlsView.y0;
                    isScreenAvaialblable = screenAvailable;
                }

                int screenAvailableVisibility_ = 8;
                if (isScreenAvaialblable) {
                    screenAvailableVisibility_ = 0;
                }

                this.controls.B.setVisibility(screenAvailableVisibility_);
                return;
            }
        }
    }
}
