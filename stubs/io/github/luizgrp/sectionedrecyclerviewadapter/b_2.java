// Stand-in for the SectionedRecyclerViewAdapter library's Section, shrunk (R8) to
// io.github.luizgrp.sectionedrecyclerviewadapter.b_2 (not served here), which the app subclasses under the
// shrunk member names: a() = item count, q() = item holder, N() = bind item, n() = header holder,
// L() = bind header.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends Section {
    public b_2(SectionParameters parameters) {
        super(parameters);
    }

    public abstract int a();

    public abstract RecyclerView.ViewHolder q(View view);

    public abstract void N(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder n(View view) {
        return super.getHeaderViewHolder(view);
    }

    public void L(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final int getContentItemsTotal() {
        return a();
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        return q(view);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        N(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return n(view);
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        L(holder);
    }
}
