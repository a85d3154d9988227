/*
 * Shows a playlist as RecyclerView rows of three view types: 0 for posters, 1 for a trailing
 * more-videos row and 2 for a next-up card. setPlaylist replaces the list and resets the index.
 * getItemCount and getItemViewType then derive the row layout from hasCurrent, hasHeader and
 * hasFooter, and onBindViewHolder maps each row back to a list item. Clicks go through
 * DispatchingClickListener to the shared NextUpPresenter, and the card subscribes to the
 * presenter's countdown and title LiveData under owner.
 */
package app.ui.playlist;

import app.player.NextUpPresenter;
import app.player.ObserverDispatcher;
import app.playerui.ClickDispatcher;
import app.playerui.ConstrainedLayout;
import app.playerui.NextUpCardView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.ui.views.PlaylistPosterView;
import com.nurun.tva_sports.R;

import imaging.ImageLoader;
import media.MediaItemData;
import tasks.RefreshAction;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * setPlaylist sets this to -1 when there is a current item and to 0 otherwise.
     */
    public int currentIndex;
    public final NextUpPresenter viewModel;
    public final Runnable refreshAction;
    public boolean hasCurrent;
    public boolean hasHeader;
    public final LifecycleOwner owner;
    public final ImageView posterView;
    public final ImageLoader imageLoader;
    public List playlist;
    public boolean viewsCreated;
    public boolean hasFooter;

    public PlaylistAdapter(NextUpPresenter viewModel, ImageLoader imageLoader, LifecycleOwner owner, RefreshAction refreshAction, ImageView posterView) {
        this.playlist = new ArrayList();
        this.viewsCreated = false;
        this.hasFooter = false;
        this.imageLoader = imageLoader;
        this.viewModel = viewModel;
        this.owner = owner;
        this.refreshAction = refreshAction;
        this.posterView = posterView;
    }

    /**
     * Wraps to 0 after the last item. For example, with 4 items, currentIndex 3 gives 0 and
     * currentIndex -1 also gives 0.
     */
    public final int nextIndex() {
        int next;
        if (this.playlist.size() - 1 == this.currentIndex) {
            next = 0;
        } else {
            int current = this.currentIndex;
            next = current + 1;
        }

        return next;
    }

    @Override
    public final int getItemCount() {
        List list = this.playlist;
        // A list of zero or one item shows no rows at all.
        if (list != null && list.size() > 1) {
            int count;
            if (this.hasFooter && !this.hasCurrent) {
                count = this.playlist.size() + 1;
            } else {
                count = this.playlist.size();
            }

            // For example, 5 items with a footer and no current item give 6 rows. With a current
            // item the footer is not counted, and a header drops one more, giving 4.
            count = this.hasCurrent && this.hasHeader ? count - 1 : count;
            return count;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The card type needs a current item and neither a header nor a footer. The more-videos
        // row sits at index playlist.size(), one past the last item, and exists only with a footer
        // and no current item.
        return this.hasCurrent && position == this.nextIndex() && !this.hasFooter && !this.hasHeader ? 2 : (position == this.playlist.size() && this.hasFooter && !this.hasCurrent ? 1 : 0);
    }

    public final void setPlaylist(List list, boolean hasCurrent) {
        List items = list;
        // A null list is replaced by an empty one so later size() calls still work.
        if (list == null) {
            items = new ArrayList();
        }

        this.playlist = items;
        this.hasCurrent = hasCurrent;
        this.currentIndex = 0;
        if (hasCurrent) {
            this.currentIndex = -1;
        }

        // The poster is cleared by loading it with no URL; onBindViewHolder sets it again when it
        // binds the row at nextIndex.
        this.imageLoader.load(this.posterView, (String) null);
        this.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        boolean skipCurrent;
        // With both a header and a current item, row n shows list item n + 1, so the first list
        // item gets no row.
        if (this.hasHeader && this.hasCurrent) {
            skipCurrent = true;
        } else {
            skipCurrent = false;
        }

        MediaItemData item;
        // The more-videos row has no list item behind it, so item stays null for type 1.
        if (viewType != 1) {
            List items = this.playlist;
            item = (MediaItemData) items.get(!skipCurrent ? position : position + 1);
        } else {
            item = null;
        }

        // Binding the row at nextIndex refreshes the poster. With a header, the image comes from
        // list index position rather than position + 1, which is the row's own item.
        if (position == this.nextIndex() && this.hasCurrent) {
            String imageUrl;
            if (!this.hasHeader) {
                imageUrl = item.image;
            } else {
                imageUrl = ((MediaItemData) this.playlist.get(position)).image;
            }

            this.imageLoader.load(this.posterView, imageUrl);
        }

        NextUpPresenter presenter = this.viewModel;
        switch (viewType) {
            case 0:
                PlaylistPosterView posterItem = (PlaylistPosterView) holder.itemView;
                String itemTitle = item.title;
                String title = itemTitle;
                if (itemTitle == null) {
                    title = "";
                }

                posterItem.b.setText(title);
                posterItem.setPlayIconVisibility(false);
                this.imageLoader.load(posterItem.a, item.image);
                Integer itemDuration = item.duration;
                Integer duration = itemDuration;
                // A missing duration falls back to MediaItemData.DEFAULT_DURATION, and to 0 if
                // that is null as well.
                if (itemDuration == null) {
                    duration = MediaItemData.DEFAULT_DURATION;
                }

                posterItem.setDuration(duration != null ? duration : 0);
                posterItem.setOnClickListener(new DispatchingClickListener(this, position, 1));
                // Shown only when there is no current item, on the row equal to the presenter's
                // currentIndex; a null value there would throw on unboxing.
                boolean justWatched = !this.hasCurrent && (Integer) presenter.currentIndex.getValue() == position;
                posterItem.setJustWatchedVisibility(justWatched);
                break;
            case 1:
                ((ConstrainedLayout) holder.itemView).setOnClickListener(new ClickDispatcher(this, 4));
                break;
            case 2:
                NextUpCardView card = (NextUpCardView) holder.itemView;
                card.setTitle(item.title);
                // All observers tied to owner are removed first so that rebinding the card does
                // not stack subscriptions.
                presenter.countdownActive.removeObservers(this.owner);
                presenter.countdownActive.observe(this.owner, new DispatchingObserver(0, this, card));
                presenter.title.removeObservers(this.owner);
                presenter.title.observe(this.owner, new ObserverDispatcher(card, 2));
                card.setOnClickListener(new DispatchingClickListener(this, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MoreVideosViewHolder holder;
        switch (viewType) {
            case 0:
                PlaylistPosterView posterItem = new PlaylistPosterView(parent.getContext(), null);
                holder = new MoreVideosViewHolder(posterItem);
                break;
            case 2:
                NextUpCardView card = new NextUpCardView(parent.getContext(), null);
                holder = new MoreVideosViewHolder(card);
                break;
            default:
                Context context = parent.getContext();
                ConstrainedLayout moreVideos = new ConstrainedLayout(context, null, 0);
                View.inflate(context, R.layout.components_playlist_more_videos_view, moreVideos);
                holder = new MoreVideosViewHolder(moreVideos);
        }

        // Set on the first view creation and never cleared in this class.
        this.viewsCreated = true;
        return holder;
    }
}
