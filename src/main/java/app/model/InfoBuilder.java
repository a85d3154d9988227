/*
 * Mutable holder of display fields that ParcelableInfo copies one for one in its constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class InfoBuilder {
    public int rank;
    public double weight;
    public int start;
    public int end;
    public String title;
    public String subtitle;
    public int count;
    public int width;
    public int height;
    public int offset;
    public String label;
    public String hint;
    public String note;
    public List items;

    /**
     * Numbers default to -1 and strings to "". offset is never set here, so it stays 0, and items
     * starts as a new empty list.
     */
    public InfoBuilder() {
        this.rank = -1;
        this.weight = -1.0;
        this.start = -1;
        this.end = -1;
        this.title = "";
        this.subtitle = "";
        this.count = -1;
        this.width = -1;
        this.height = -1;
        this.label = "";
        this.hint = "";
        this.note = "";
        this.items = new ArrayList<>();
    }

    /**
     * Here numbers are 0, and title, the other strings and items are null.
     */
    public InfoBuilder(final int i) {
        // Leaves every field at its default value.
    }
}
