package app.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.o2_2;

/**
 * Holds the row's views, filled once in ChapterAdapter.onCreateViewHolder.
 */
public final class ChapterViewHolder extends o2_2 {
    public TextView title;
    public TextView timestamp;
    public ImageView thumbnail;

    public ChapterViewHolder(View view) {
        super(view);
    }
}
