/*
 * Holds the title, timestamp and thumbnail views of one chapter row; ChapterAdapter fills these
 * fields right after constructing it.
 */
package app.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView timestamp;
    public ImageView thumbnail;

    public ChapterViewHolder(View view) {
        super(view);
    }
}
