/*
 * Applies LiveData updates to a ChaptersView, with the type chosen at construction. Type 0 puts a
 * chapter list into the view's adapter and type 1 shows or hides the view. Any other type changes
 * the view's width percent inside its parent ConstraintLayout.
 */
package app.playerui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.playlist.ChapterAdapter;

import com.jwplayer.ui.views.ChaptersView;

import java.util.ArrayList;
import java.util.List;

public final class ChaptersObserver implements Observer {
    public final int type;

    public final ChaptersView chaptersView;

    public ChaptersObserver(ChaptersView chaptersView, int i) {
        type = i;
        this.chaptersView = chaptersView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            // CHAPTERS
            case 0:
                List chapters = (List) obj;
                ChapterAdapter chapterAdapter = this.chaptersView.e;
                // A null list becomes an empty one, so the adapter gets a list to redraw instead
                // of null.
                if (chapters == null) {
                    chapters = new ArrayList<>();
                }
                chapterAdapter.chapters = chapters;
                chapterAdapter.notifyDataSetChanged();
                return;

            case 1:

                Boolean aBoolean = (Boolean) obj;

                int i = ChaptersView.f;
                ChaptersView chaptersView = this.chaptersView;

                int bool_ = View.GONE;

                // The value is unboxed directly, so it has to be non-null.
                if (aBoolean.booleanValue()) {

                    bool_ = View.VISIBLE;
                }

                chaptersView.setVisibility(bool_);
                return;

            default:

                Boolean aBoolean_ = (Boolean) obj;

                int i_ = ChaptersView.f;

                ChaptersView chaptersView_ = this.chaptersView;

                // The parent is cast to ConstraintLayout, so it has to be one. A view with no
                // parent is left unchanged.
                ConstraintLayout constraintLayout = (ConstraintLayout) chaptersView_.getParent();

                if (constraintLayout != null) {
                    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    // Cloning copies the parent's current constraints, so applying the set back
                    // changes only this view's width percent.
                    constraintSet.clone(constraintLayout);

                    boolean areChaptersLocked = aBoolean_ != null && aBoolean_;

                    // True gives 70% of the parent width; false or null gives the full width.
                    if (areChaptersLocked) {
                        constraintSet.getConstraint(chaptersView_.getId()).layout.widthPercent = 0.7f;

                    } else {
                        constraintSet.getConstraint(chaptersView_.getId()).layout.widthPercent = 1.0f;
                    }

                    constraintSet.applyTo(constraintLayout);
                }
                return;
        }
    }
}
