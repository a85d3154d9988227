/*
 * Presents the video quality menu. After setup() it listens to levels, levels-changed,
 * visual-quality and playlist-item events. It keeps the level list in itemsData, the chosen level
 * in selectedData and the shown label in labelData, and makes the menu visible only when more than
 * one level exists. When a new level list arrives, it tries to keep the earlier choice by matching
 * label text, then playlist position, and asks the player to select that level if its index moved.
 * A new playlist item clears the list but keeps the selection, so the next list can be matched
 * against it.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.VisualQualityEvent.Mode;
import com.jwplayer.pub.api.events.VisualQualityEvent.Reason;

import config.AdProperties;

import events.LevelSelectedEvent;
import events.LevelsEvent;
import events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;

import listeners.AdEventTypes;

import app.webbridge.AdPlayerController;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bus.AdSchedule;
import bus.EventHub;
import eventsources.LevelEventSource;

import quality.QualityLevel;

import app.controls.AdController;

import app.content3.QualityListener;

public final class QualityPresenter extends UiGroupPresenter implements AdEventTypes.LevelsListener,
        AdEventTypes.VisualQualityListener, AdEventTypes.PlaylistItemListener, AdEventTypes.LevelSelectListener, QualityListener {

    /**
     * Case-insensitive, so "720P" matches. Bitrate accepts both "800kbps" and "800 kbps".
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);
    /**
     * Labels are scanned with find(), so the first match anywhere counts: "HD 720p / 2500 kbps"
     * yields "720p" and "2500 kbps".
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);

    public MutableLiveData labelData;
    public LevelEventSource levelEvents;
    public AdSchedule playlistEvents;
    public AdPlayerController controller;

    public QualityPresenter(EventHub eventBus, UiGroup uiGroup, AdController config) {
        super(eventBus, uiGroup, config);
    }

    @Override
    public final MutableLiveData getLifecycle() {
        // Exposes visibleData, which is true only when more than one level is loaded.
        return this.visibleData;
    }

    @Override
    public final void onLevelSelect(LevelSelectedEvent vre) {
        // A missing list or an out-of-range or negative index leaves the selection unchanged, but
        // visibility is still recomputed.
        List levels = (List) this.itemsData.getValue();
        int index = vre.index;
        if (levels != null && index >= 0 && index < levels.size()) {
            this.selectedData.setValue(levels.get(index));
        }
        this.visibleData.setValue(this.hasMultipleLevels());
    }

    @Override
    public final void onVisualQualityChanged(VisualQualityEvent vqe) {
        String quality = "Auto";
        // The label shows the level only in AUTO mode with reason AUTO or INITIAL; any other
        // combination, including a manual mode, shows plain "Auto".
        boolean matchAuto = vqe.reason == Reason.AUTO || vqe.reason == Reason.INITIAL;
        if (vqe.mode == Mode.AUTO && matchAuto) {
            quality = "Auto - " + vqe.level.getLabel();
        }
        this.labelData.setValue(quality);
        this.visibleData.setValue(this.hasMultipleLevels());
    }

    @Override
    public final void release() {
        super.release();
        this.levelEvents = null;
        this.playlistEvents = null;
    }

    @Override
    public final void setup(AdProperties adProperties) {
        // The parent setup runs first, so itemsData starts as an empty list. The menu then stays
        // hidden and disabled until levels arrive.
        super.setup(adProperties);
        this.levelEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS, this);
        this.levelEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS_CHANGED, this);
        this.levelEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.m_2.VISUAL_QUALITY, this);
        this.playlistEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.labelData.setValue("Auto");
        this.visibleData.setValue(false);
        this.setEnabled(Boolean.FALSE);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        this.levelEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS, this);
        this.levelEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS_CHANGED, this);
        this.levelEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.m_2.VISUAL_QUALITY, this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        // Clearing levels and selection means a later setup does not re-match an old choice.
        this.itemsData.setValue(null);
        this.selectedData.setValue(null);
    }

    @Override
    public final void onPlaylistItemChanged(PlaylistItemEvent event) {
        // The new item's levels are unknown, so the list is dropped and the menu hidden.
        // selectedData is kept for onLevelsChanged to match against.
        this.itemsData.setValue(null);
        this.visibleData.setValue(false);
    }

    public final boolean hasMultipleLevels() {
        // A null list or a single-level list counts as not multiple.
        return this.itemsData.getValue() != null && ((List) this.itemsData.getValue()).size() > 1;
    }

    @Override
    public final void onLevelsChanged(LevelsEvent evt) {
        int index;
        List levels = evt.levels;
        int current = evt.current;
        if (this.selectedData.getValue() != null) {
            QualityLevel selectedLevel = (QualityLevel) this.selectedData.getValue();
            Iterator levelIterator = levels.iterator();

            // The loop's update clause resets this after each level that does not match. break
            // skips that update, so it stays true only on a match.
            boolean shouldBreak = false;

            // Search by resolution/bitrate label first
            for (; levelIterator.hasNext(); shouldBreak = false) {
                QualityLevel lvl = (QualityLevel) levelIterator.next();
                // A level matches when its label equals the selected one, or when both contain the
                // same resolution ignoring case, or failing that the same bitrate. A token missing
                // on either side never matches.
                if (!lvl.getLabel().equals(selectedLevel.getLabel())) {
                    String resolutionA;
                    Matcher resolutionMatcherA = resolutionPattern.matcher(lvl.getLabel());
                    if (resolutionMatcherA.find()) {
                        resolutionA = resolutionMatcherA.group(1);
                    } else {
                        resolutionA = "";
                    }

                    String resolutionB;
                    Matcher resolutionMatcherB = resolutionPattern.matcher(selectedLevel.getLabel());
                    if (resolutionMatcherB.find()) {
                        resolutionB = resolutionMatcherB.group(1);
                    } else {
                        resolutionB = "";
                    }
                    // The bitrate check runs only when the resolutions are not an equal pair, for
                    // example "720p" against "1080p" or a label without any resolution.
                    if (resolutionA.isEmpty() || resolutionB.isEmpty() || !resolutionA.equalsIgnoreCase(resolutionB)) {

                        String bitrateA;
                        Matcher bitrateMatcherA = bitratePattern.matcher(lvl.getLabel());
                        if (bitrateMatcherA.find()) {
                            bitrateA = bitrateMatcherA.group(1);
                        } else {
                            bitrateA = "";
                        }

                        String bitrateB;
                        Matcher bitrateMatcherB = bitratePattern.matcher(selectedLevel.getLabel());
                        if (bitrateMatcherB.find()) {
                            bitrateB = bitrateMatcherB.group(1);
                        } else {
                            bitrateB = "";
                        }
                        if (bitrateA.isEmpty() || bitrateB.isEmpty() || !bitrateA.equalsIgnoreCase(bitrateB)) {
                            continue;
                        }
                    }
                }
                index = selectedLevel.index;
                current = lvl.index;
                // The player is asked to switch only when the matched level's index differs from
                // the old selection's index.
                if (index != current) {
                    this.controller.jsLogger.controller.onSelect(current);
                }
                shouldBreak = true;
                break;
            }

            // Otherwise fall back to matching by id
            Iterator levelIteratorIdSearch = levels.iterator();
            QualityLevel qualityLevel;

            // This runs only when no label matched. The first level with the same playlistPosition
            // wins, and the loop condition then ends it.
            for (; !shouldBreak && levelIteratorIdSearch.hasNext(); ) {
                qualityLevel = (QualityLevel) levelIteratorIdSearch.next();
                if (qualityLevel.playlistPosition != selectedLevel.playlistPosition) {
                    continue;
                }

                index = selectedLevel.index;
                current = qualityLevel.index;
                if (index != current) {
                    this.controller.jsLogger.controller.onSelect(current);
                }
                shouldBreak = true;
            }
        }

        // The bounds check leaves selectedData unchanged when current falls outside the new list,
        // for example when it is negative.
        if (current >= 0 && current < levels.size()) {
            this.selectedData.setValue(levels.get(current));
        }
        // The list is stored after the selection, and visibility follows the new level count.
        this.itemsData.setValue(levels);
        this.visibleData.setValue(this.hasMultipleLevels());
    }
}
