/*
 * Immutable snapshot of an InfoBuilder that Android can pass in a Parcel. writeToParcel serializes
 * the whole object into one JSON string through JsonMapper. Recreating instances is done by the
 * TypedParcelCreator stored in CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

import ads.json.JsonMapper;

import java.util.List;

public final class ParcelableInfo implements Parcelable {
    /**
     * Android finds this static field by name when it needs to rebuild instances from a Parcel.
     */
    public static final Creator<ParcelableInfo> CREATOR;

    static {
        CREATOR = new TypedParcelCreator(24);
    }

    public final int rank;
    public final double weight;
    public final int start;
    public final int end;
    public final String title;
    public final String subtitle;
    public final int count;
    public final int width;
    public final int height;
    public final int offset;
    public final String label;
    public final String hint;
    public final String note;
    public final List items;

    /**
     * Copies each builder field as it is. items refers to the same list object as the builder, so
     * later changes to that list also show up here.
     */
    public ParcelableInfo(final InfoBuilder builder) {
        this.rank = builder.rank;
        this.weight = builder.weight;
        this.start = builder.start;
        this.end = builder.end;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.count = builder.count;
        this.width = builder.width;
        this.height = builder.height;
        this.offset = builder.offset;
        this.label = builder.label;
        this.hint = builder.hint;
        this.note = builder.note;
        this.items = builder.items;
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Writes only a single string and ignores flags, so the reading side must parse the same
        // JSON layout.
        dest.writeString(JsonMapper.toJson(this).toString());
    }
}
