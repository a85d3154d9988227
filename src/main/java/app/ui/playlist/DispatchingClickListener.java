/*
 * Sends a click on a PlaylistAdapter row to that adapter's NextUpPresenter, with kind choosing the
 * behaviour: PlaylistAdapter uses 0 for the next-up card and 1 for poster rows. When the adapter
 * has a current item the position goes to selectIndex; otherwise it goes to playItem. Any other
 * kind is passed to Failures.fail.
 */
package app.ui.playlist;

import app.player.NextUpPresenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.Failures;

public final class DispatchingClickListener implements View.OnClickListener {
    // selects which of the click behaviours below runs
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public DispatchingClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                PlaylistAdapter nextUpAdapter = (PlaylistAdapter) adapter;
                if (nextUpAdapter.hasCurrent) {
                    nextUpAdapter.viewModel.selectIndex(position);
                } else {
                    nextUpAdapter.viewModel.playItem(position);
                }
                break;
            case 1:
                PlaylistAdapter posterAdapter = (PlaylistAdapter) adapter;
                if (posterAdapter.hasCurrent) {
                    NextUpPresenter presenter = posterAdapter.viewModel;
                    // With a header and a current item, the adapter shows list item n + 1 in row
                    // n, so the position is shifted the same way; for example, a click on row 2
                    // selects item 3.
                    if (posterAdapter.hasHeader) {
                        ++position;
                    }

                    presenter.selectIndex(position);
                } else {
                    posterAdapter.viewModel.playItem(position);
                }
                break;
            default:
                Failures.fail(adapter);
                throw null;
        }
    }
}
