/*
 * Binds a header row with a title text and a see-all text under a ConstraintLayout root. bind
 * finds the see-all view first, then the title, and throws a NullPointerException naming the first
 * id that is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class SearchCategoryHeaderBinding implements ViewBinding {
    public final TextView headerTextView;
    public final ConstraintLayout rootLayout;
    public final TextView seeAllTextView;

    /**
     * Both children are TextViews, so swapping seeAllTextView and headerTextView here compiles
     * without error but wires them the wrong way round.
     */
    public SearchCategoryHeaderBinding(ConstraintLayout rootLayout, TextView seeAllTextView, TextView headerTextView) {
        this.rootLayout = rootLayout;
        this.seeAllTextView = seeAllTextView;
        this.headerTextView = headerTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * If both views are missing, only the see-all id is reported, because i still holds it when
     * the first check fails. The root is cast to ConstraintLayout only after both lookups succeed.
     */
    public static SearchCategoryHeaderBinding bind(View rootView) {
        int i = R.id.searchCategoryHeaderSeeAllTextView;
        TextView seeAllTextView = (TextView) ViewFinder.findChildView(R.id.searchCategoryHeaderSeeAllTextView, rootView);
        if (seeAllTextView != null) {
            i = R.id.searchCategoryHeaderTextView;
            TextView headerTextView = (TextView) ViewFinder.findChildView(R.id.searchCategoryHeaderTextView, rootView);
            if (headerTextView != null) {
                return new SearchCategoryHeaderBinding((ConstraintLayout) rootView, seeAllTextView, headerTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
