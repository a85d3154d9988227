package app.ui.playlist;

import android.view.View;

import androidx.recyclerview.widget.o2_2;

/**
 * A plain holder for all three PlaylistAdapter row types. The row view itself carries the state.
 */
public final class MoreVideosViewHolder extends o2_2 {
    public MoreVideosViewHolder(View view) {
        super(view);
    }
}
