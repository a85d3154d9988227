/*
 * Inflates the header-menus layout without attaching it and binds a RecyclerView plus region and
 * title text views found by ID. It keeps them with the root LinearLayout in public final fields. A
 * missing view stops inflate with an exception naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderMenusBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final TextView regionTextView;
    public final TextView titleTextView;

    public ItemHeaderMenusBinding(LinearLayout linearLayout, RecyclerView recyclerView,
        TextView regionTextView, TextView titleTextView) {
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.regionTextView = regionTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * There is no attach flag: the caller adds getRoot() to a parent itself, since here parent
     * only supplies layout parameters to the inflated root.
     */
    public static ItemHeaderMenusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_header_menus, parent, false);
        // Checks run recycler view, then region, then title, with id tracking the current one.
        // Example: if the recycler and region are found but the title is not, id is
        // R.id.itemHeaderTitleTextView when the exception is built.
        int id = R.id.itemHeaderRecyclerView;
        RecyclerView itemHeaderRecyclerView = (RecyclerView) ViewFinder.findChildView(id, view);
        if (itemHeaderRecyclerView != null) {
            id = R.id.itemHeaderRegionTextView;
            TextView itemHeaderRegionTextView = (TextView) ViewFinder.findChildView(id, view);
            if (itemHeaderRegionTextView != null) {
                id = R.id.itemHeaderTitleTextView;
                TextView itemHeaderTitleTextView = (TextView) ViewFinder.findChildView(id, view);
                if (itemHeaderTitleTextView != null) {
                    return new ItemHeaderMenusBinding((LinearLayout) view, itemHeaderRecyclerView,
                        itemHeaderRegionTextView, itemHeaderTitleTextView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return linearLayout;
    }

}
