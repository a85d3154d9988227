/*
 * Wraps the ComposeView inflated from item_card_seventeen. getRoot is declared with the
 * ComposeView type, so callers can use Compose-specific methods on the root without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;

public final class CardSeventeenBinding implements ViewBinding {
    public final ComposeView composeView;

    public CardSeventeenBinding(ComposeView view) {
        this.composeView = view;
    }

    @Override
    public final ComposeView getRoot() {
        return this.composeView;
    }

    /**
     * Inflates detached from parent, so the caller must add the returned root to a parent itself.
     * A layout root that is not a ComposeView fails at the cast.
     */
    public static CardSeventeenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_card_seventeen, parent, false);
        if (inflate != null) {
            return new CardSeventeenBinding((ComposeView) inflate);
        }
        throw new NullPointerException("rootView");
    }
}
