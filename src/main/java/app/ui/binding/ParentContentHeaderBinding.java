/*
 * Inflates the parent-content header layout and binds an ad view, a ComposeView header and three
 * RecyclerViews, each found by ID under its ConstraintLayout root. inflate creates the view
 * unattached, checks each required child in turn and only then builds the binding. A caller
 * therefore gets every field non-null or an exception. The caller places getRoot() into a parent
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.qub.toolbox.ad.AdView;
import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ParentContentHeaderBinding implements
    ViewBinding {
    public final ConstraintLayout constraintLayout;
    /**
     * The binding only holds the ad view; no ad setup happens here.
     */
    public final AdView adView;
    public final ComposeView headerComposeView;
    public final RecyclerView relatedRecyclerView;
    public final RecyclerView episodesRecyclerView;
    public final RecyclerView seasonsRecyclerView;

    public ParentContentHeaderBinding(ConstraintLayout constraintLayout, AdView adView,
        ComposeView headerComposeView,
        RecyclerView relatedRecyclerView,
        RecyclerView episodesRecyclerView,
        RecyclerView seasonsRecyclerView) {
        this.constraintLayout = constraintLayout;
        this.adView = adView;
        this.headerComposeView = headerComposeView;
        this.relatedRecyclerView = relatedRecyclerView;
        this.episodesRecyclerView = episodesRecyclerView;
        this.seasonsRecyclerView = seasonsRecyclerView;
    }

    public static ParentContentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the returned view the layout root, which the ConstraintLayout cast
        // below relies on; parent only supplies its layout parameters.
        View view = inflater.inflate(R.layout.item_header_parent_content, parent, false);
        // Required views are checked in this fixed order: adView, ixteViaHeader, related
        // contents, season episodes, seasons. id always holds the ID being checked, so the
        // exception names the first one missing.
        int id = R.id.adView;
        AdView adView = (AdView) ViewFinder.findChildView(id, view);
        if (adView != null) {
            id = R.id.ixteViaHeader;
            ComposeView ixteViaHeader = (ComposeView) ViewFinder.findChildView(id, view);
            if (ixteViaHeader != null) {
                id = R.id.relatedContentsRecyclerView;
                RecyclerView relatedContentsRecyclerView = (RecyclerView) ViewFinder.findChildView(id, view);
                if (relatedContentsRecyclerView != null) {
                    id = R.id.seasonEpisodesRecyclerView;
                    RecyclerView seasonEpisodesRecyclerView = (RecyclerView) ViewFinder.findChildView(id, view);
                    if (seasonEpisodesRecyclerView != null) {
                        id = R.id.seasonsRecyclerView;
                        RecyclerView seasonsRecyclerView = (RecyclerView) ViewFinder.findChildView(id, view);
                        // Reached only when all five lookups returned non-null; the root cast to
                        // ConstraintLayout can still throw ClassCastException if the layout root
                        // is another type.
                        if (seasonsRecyclerView != null) {
                            // Field names differ from the IDs: ixteViaHeader becomes
                            // headerComposeView, relatedContentsRecyclerView becomes
                            // relatedRecyclerView, and seasonEpisodesRecyclerView becomes
                            // episodesRecyclerView.
                            return new ParentContentHeaderBinding((ConstraintLayout) view, adView,
                                ixteViaHeader, relatedContentsRecyclerView,
                                seasonEpisodesRecyclerView, seasonsRecyclerView);
                        }
                    }
                }
            }
        }
        // Example: if the ad view and header are found but the related-contents list is absent, id
        // here is R.id.relatedContentsRecyclerView, and getResourceName turns it into the full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the ConstraintLayout that inflate created, ready for the caller to attach.
     */
    @Override
    public View getRoot() {
        return constraintLayout;
    }

}
