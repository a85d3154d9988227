// Stand-in for the SectionedRecyclerViewAdapter library's SectionParameters.Builder, shrunk (R8) to
// io.github.luizgrp.sectionedrecyclerviewadapter.e_2 (not served here): a = item layout, b = header layout,
// a() builds.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class e_2 {
    public Integer a;
    public Integer b;

    public SectionParameters a() {
        if (a == null) {
            throw new IllegalStateException("itemResourceId is required");
        }
        return new SectionParameters(a, b);
    }
}
