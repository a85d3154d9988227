/*
 * Binds a layout whose root holds a TextView with ID R.id.live_text, storing the root group and
 * that view; kind records which root class getRoot casts back to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

/** Binding with a ConstraintLayout (kind 0) or FrameLayout (other kinds) as root, holding the
* view with the ID R.id.live_text. */
public final class LiveTextBinding implements ViewBinding {
    /**
     * bind always sets 0 here; any other value comes only through the public constructor, and
     * getRoot then expects the group to be a FrameLayout.
     */
    public final int kind;
    public final ViewGroup group;
    public final View liveTextView;

    public LiveTextBinding(int kind, View liveTextView, ViewGroup group) {
        this.kind = kind;
        this.group = group;
        this.liveTextView = liveTextView;
    }

    public static LiveTextBinding bind(View rootView) {
        // The live text check runs before the root cast, so a missing TextView reports its ID even
        // when the root is not a ConstraintLayout.
        TextView liveText = (TextView) ViewFinder.findChildView(R.id.live_text, rootView);
        if (liveText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.live_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LiveTextBinding(0, liveText, (ConstraintLayout) rootView);
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (ConstraintLayout) group;
            default: return (FrameLayout) group;
        }
    }

}
