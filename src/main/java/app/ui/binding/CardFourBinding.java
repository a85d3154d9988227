/*
 * Wraps the single ComposeView inflated from item_card_four, so view-based code gets a ViewBinding
 * whose root is that Compose host.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;

public final class CardFourBinding implements ViewBinding {
    public final ComposeView rootView;

    public CardFourBinding(ComposeView view) {
        this.rootView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, passing parent only so the root gets matching layout params. The
     * layout root must be a ComposeView or the cast throws ClassCastException.
     */
    public static CardFourBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_card_four, parent, false);
        if (inflate != null) {
            return new CardFourBinding((ComposeView) inflate);
        }
        throw new NullPointerException("rootView");
    }
}
