/*
 * Click listener that forwards a tap to one of two handlers in MultiContentHeaderBinderKt. It
 * passes the target state, the listener, the item position and the clicked view, and the mode
 * fixed at construction picks the handler.
 */
package app.clicks;

import android.view.View;

import ui.state.ContainerUiState;

public final class ClickRouter implements View.OnClickListener {
    public final int mode;
    public final ContainerUiState target;
    public final MultiContentSeeAllListener adapter;
    public final int position;

    public ClickRouter(ContainerUiState target, MultiContentSeeAllListener adapter, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the see-more handler; every other value, not only 1, goes to the content
        // handler.
        switch (mode) {
            case 0:
                MultiContentHeaderBinderKt.handleSeeMoreClick(target, adapter, position, view);
                break;
            default:
                MultiContentHeaderBinderKt.handleContentClick(target, adapter, position, view);
                break;
        }
    }
}
