/*
 * Inflates the ad item layout and keeps its root LinearLayout, an ad FrameLayout and a text view,
 * each found by ID, in public final fields. inflate builds the binding and can attach it to the
 * parent; getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class AdViewItemBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final FrameLayout adViewLayout;
    public final TextView adViewTopTextView;

    public AdViewItemBinding(LinearLayout linearLayout, FrameLayout adViewLayout,
        TextView adViewTopTextView) {
        this.linearLayout = linearLayout;
        this.adViewLayout = adViewLayout;
        this.adViewTopTextView = adViewTopTextView;
    }

    public static AdViewItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the returned view the
        // layout root itself, so the LinearLayout cast below still holds when attaching.
        View view = inflater.inflate(R.layout.item_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.adViewLayout;
        FrameLayout adViewLayout = (FrameLayout) ViewFinder.findChildView(id, view);
        if (adViewLayout != null) {
            id = R.id.adViewTopTextView;
            TextView adViewTopTextView = (TextView) ViewFinder.findChildView(id, view);
            if (adViewTopTextView != null) {
                return new AdViewItemBinding((LinearLayout) view, adViewLayout,
                    adViewTopTextView);
            }
        }
        // id holds the ID of the lookup that failed, so the message names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return linearLayout;
    }

}
