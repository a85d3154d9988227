/*
 * Binds chapters to RecyclerView rows. onCreateViewHolder looks up the title, timestamp and
 * thumbnail views once per row. onBindViewHolder fills them from the ChapterItem, tags the row
 * with it and attaches a ClickDispatcher of kind 3 bound to this adapter. The thumbnail is fetched
 * from imageCache's thumbnail store using the chapter's start time.
 */
package app.ui.playlist;

import app.player.FullscreenViewModel;
import app.playerui.ClickDispatcher;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chapters.ChapterItem;

import com.google.android.exoplayer2.util.Util;
import com.nurun.tva_sports.R;

import util.Failures;

import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChapterAdapter extends RecyclerView.Adapter {
    /**
     * May stay null, in which case the count is 0 and no row is bound.
     */
    public List chapters;
    public FullscreenViewModel imageCache;
    /**
     * formatter and timeBuilder are shared by every bind and handed to Util.getStringForTime, so
     * both must be set before the first bind.
     */
    public Formatter formatter;
    public StringBuilder timeBuilder;

    @Override
    public final int getItemCount() {
        List list = this.chapters;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
        ChapterItem chapterItem = (ChapterItem) this.chapters.get(i);
        View view = chapterViewHolder.itemView;
        view.setTag(chapterItem);
        view.setOnClickListener(new ClickDispatcher(this, 3));
        Bitmap thumbnailAt = this.imageCache.thumbnails.getThumbnail(chapterItem.startTime);
        ImageView imageView = chapterViewHolder.thumbnail;
        // A missing thumbnail hides the image so a recycled row never shows an old bitmap.
        if (thumbnailAt != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(thumbnailAt);
        } else {
            imageView.setVisibility(View.GONE);
        }
        chapterViewHolder.title.setText(chapterItem.title);
        // startTime is in seconds and is converted to milliseconds first; for example, 75 becomes
        // 75000, which formats as 1:15.
        chapterViewHolder.timestamp.setText(Util.getStringForTime(this.timeBuilder, this.formatter, TimeUnit.SECONDS.toMillis(chapterItem.startTime)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = Failures.inflate(viewGroup, R.layout.components_chapters_item, viewGroup, false);
        ChapterViewHolder chapterViewHolder = new ChapterViewHolder(view);
        chapterViewHolder.title = (TextView) view.findViewById(R.id.chapter_title);
        chapterViewHolder.timestamp = (TextView) view.findViewById(R.id.chapter_timestamp);
        chapterViewHolder.thumbnail = (ImageView) view.findViewById(R.id.chapter_img);
        return chapterViewHolder;
    }
}
