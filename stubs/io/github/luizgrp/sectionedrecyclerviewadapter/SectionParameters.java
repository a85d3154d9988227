// Stand-in for the SectionedRecyclerViewAdapter library's
// io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters (not served here): the layouts a section inflates
// for its items and, if set, its header.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final int itemResourceId;
    final Integer headerResourceId;

    SectionParameters(int itemResourceId, Integer headerResourceId) {
        this.itemResourceId = itemResourceId;
        this.headerResourceId = headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public SectionParameters build() {
            if (itemResourceId == null) {
                throw new IllegalStateException("itemResourceId is required");
            }
            return new SectionParameters(itemResourceId, null);
        }
    }
}
