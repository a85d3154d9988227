/*
 * Subclasses ConstraintLayout without adding behavior, passing the context, attributes and default
 * style straight to the parent constructor.
 */
package app.playerui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstrainedLayout extends ConstraintLayout {

    public ConstrainedLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }
}
