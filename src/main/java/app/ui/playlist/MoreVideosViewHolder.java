/*
 * Wraps every row view PlaylistAdapter creates, whatever its view type.
 */
package app.ui.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MoreVideosViewHolder extends RecyclerView.ViewHolder {
    public MoreVideosViewHolder(View view) {
        super(view);
    }
}
