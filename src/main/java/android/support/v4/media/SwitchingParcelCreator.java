/*
 * Rebuilds one of thirty object types from an Android Parcel, with the branch picked by the
 * integer kind fixed at construction. createFromParcel either hands the Parcel to the type's own
 * constructor or fills fields one read at a time, in the order the matching writer stored them.
 * newArray allocates an array of that same type for the same kind. Both methods use the same
 * kind-to-type mapping, so a kind must be changed in both switches together. Any kind outside 0 to
 * 28 falls to the Month branch.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.i1_2;
import androidx.fragment.app.u0_2;
import androidx.recyclerview.widget.b3_2;
import androidx.recyclerview.widget.c3_2;
import androidx.recyclerview.widget.x0_2;
import androidx.versionedparcelable.ParcelImpl;

import appearance.TextAppearanceData;
import com.auth0.android.jwt.JWT;
import com.facebook.e0_2;
import com.facebook.m0_2;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import holders.ParcelableHolder;
import wrappers.ParcelableWrapper;

import java.util.ArrayList;

/**
 * A {@link Parcelable.Creator} that reads one of several parcelable types, chosen by {@code kind}.
 */
public final class SwitchingParcelCreator implements Parcelable.Creator {

    /**
     * Fixed at construction and never changed, so one instance always reads the same type. Values
     * 0 to 28 pick a specific branch, and anything else reads a Month.
     */
    public final int kind;



    /**
     * There is no range check here, so an unknown kind is accepted and later handled by the
     * default branch of each switch.
     */
    public SwitchingParcelCreator(final int kind) {
        this.kind = kind;
    }

    /**
     * Creates a new instance of the {@link Parcelable} class, instantiating it from the given
     * Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel
     * Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the {@link Parcelable} class.
     */
    @Override
    public Object createFromParcel(final Parcel source) {
        // A Parcel is read sequentially from its current position, so each branch must consume
        // exactly the values that were written, in the same order and width. One read too many or
        // too few shifts every later value.
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem(source);







            case 1:
                // The platform MediaDescription is unparceled first and then converted, so the
                // data must be in the platform layout.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(source));
            case 2:
                return new MediaMetadataCompat(source);
            case 3:
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching the write order.
                return new RatingCompat(source.readInt(), source.readFloat());
            case 4:
                return new ParcelableHolder(source);
            case 5:
                return new androidx.activity.result.a_2(source);
            case 6:
                // The constructor consumes its part of the Parcel first, and the trailing int is
                // read only after it returns.
                final states.ParcelableState result = new states.ParcelableState(source);
                result.value = source.readInt();
                return result;


            case 7:
                return new androidx.fragment.app.b_2(source);
            case 8:
                return new androidx.fragment.app.c_2(source);
            case 9:
                final u0_2 stateEntry = new u0_2();
                stateEntry.a = source.readString();
                stateEntry.b = source.readInt();
                return stateEntry;
            case 10:
                final FragmentManagerState managerState = new FragmentManagerState();
                managerState.e = null;
                managerState.f = new ArrayList<>();
                managerState.g = new ArrayList<>();
                managerState.a = source.createStringArrayList();
                managerState.b = source.createStringArrayList();
                // Entries of c, g and h are rebuilt through the CREATOR of each element class, and
                // each typed read expects its array or list at the same position it was written.
                managerState.c = source.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.d = source.readInt();
                managerState.e = source.readString();
                managerState.f = source.createStringArrayList();
                managerState.g = source.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.h = source.createTypedArrayList(u0_2.CREATOR);
                return managerState;
            case 11:
                return new i1_2(source);
            case 12:
                final x0_2 state4 = new x0_2();
                state4.a = source.readInt();
                state4.b = source.readInt();
                // Only a stored 1 becomes true; 0 or any other value reads as false.
                state4.c = source.readInt() == 1;
                return state4;
            case 13:
                final b3_2 linearLayoutSavedState = new b3_2();
                linearLayoutSavedState.a = source.readInt();
                linearLayoutSavedState.b = source.readInt();
                linearLayoutSavedState.d = source.readInt() == 1;
                // A count of zero or less leaves c unallocated and reads no array. For a count of
                // 3, a three-slot array is made, and readIntArray then reads the array's own
                // length prefix, which must also be 3 or it throws, followed by three ints.
                final int spanCount = source.readInt();
                if (spanCount > 0) {
                    linearLayoutSavedState.c = new int[spanCount];
                    source.readIntArray(linearLayoutSavedState.c);
                }
                return linearLayoutSavedState;
            case 14:
                final c3_2 gridSavedState = new c3_2();
                gridSavedState.a = source.readInt();
                gridSavedState.b = source.readInt();
                gridSavedState.c = source.readInt();
                // The same count-then-array pattern is used twice: d is sized by c and f by e, and
                // each array is read only when its count is positive.
                if (gridSavedState.c > 0) {
                    gridSavedState.d = new int[gridSavedState.c];
                    source.readIntArray(gridSavedState.d);
                }
                gridSavedState.e = source.readInt();
                if (gridSavedState.e > 0) {
                    gridSavedState.f = new int[gridSavedState.e];
                    source.readIntArray(gridSavedState.f);
                }
                gridSavedState.h = source.readInt() == 1;
                gridSavedState.i = source.readInt() == 1;
                gridSavedState.j = source.readInt() == 1;
                // The list elements are unparceled with the class loader of b3_2.
                gridSavedState.g = source.readArrayList(b3_2.class.getClassLoader());
                return gridSavedState;
            case 15:
                return new ParcelableWrapper(source);
            case 16:
                return new ParcelImpl(source);
            case 17:
                // The constructor reads its share of the Parcel before the six fields below are
                // read.
                final com.airbnb.lottie.i_2 state5 = new com.airbnb.lottie.i_2(source);
                state5.a = source.readString();
                state5.c = source.readFloat();
                state5.d = source.readInt() == 1;
                state5.e = source.readString();
                state5.f = source.readInt();
                state5.g = source.readInt();
                return state5;
            case 18:
                // Only a single string is stored, and the JWT is rebuilt from it.
                return new JWT(source.readString());
            case 19:
                return new com.facebook.c_2(source);
            case 20:
                // The seven reads run left to right into the first seven arguments: three ints,
                // then four strings. The last three arguments are fixed and not taken from the
                // Parcel.
                return new com.facebook.l_2(source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), false, null, null);


            case 21:
                return new e0_2(source);
            case 22:
                return new m0_2(source);
            case 23:
                final com.google.android.flexbox.l_2 state = new com.google.android.flexbox.l_2(0, 0);
                state.a = 1;
                state.b = 0.0F;
                state.c = 1.0F;
                state.d = -1;
                state.e = -1.0F;
                state.f = -1;
                state.g = -1;
                state.h = 16777215;
                state.i = 16777215;
                // Values are read in the order int, float, float, int, float, four ints and one
                // byte, then six ints for the margins and size.
                state.a = source.readInt();
                state.b = source.readFloat();
                state.c = source.readFloat();
                state.d = source.readInt();
                state.e = source.readFloat();
                state.f = source.readInt();
                state.g = source.readInt();
                state.h = source.readInt();
                state.i = source.readInt();
                // This flag is stored as a byte, and any nonzero byte is true, unlike the int
                // flags in other branches, which need exactly 1.
                state.j = source.readByte() != 0;
                // Margins come bottom, left, right, top, followed by height and then width; the
                // writer must use this order.
                state.bottomMargin = source.readInt();
                state.leftMargin = source.readInt();
                state.rightMargin = source.readInt();
                state.topMargin = source.readInt();
                state.height = source.readInt();
                state.width = source.readInt();
                return state;
            case 24:
                final com.google.android.flexbox.n_2 flexItemLayoutParams = new com.google.android.flexbox.n_2(-2, -2);
                flexItemLayoutParams.e = 0.0F;
                flexItemLayoutParams.f = 1.0F;
                flexItemLayoutParams.g = -1;
                flexItemLayoutParams.h = -1.0F;
                flexItemLayoutParams.k = 16777215;
                flexItemLayoutParams.l = 16777215;
                // The read order is float, float, int, float, four ints and a byte, then the same
                // six margin and size ints as the branch above.
                flexItemLayoutParams.e = source.readFloat();
                flexItemLayoutParams.f = source.readFloat();
                flexItemLayoutParams.g = source.readInt();
                flexItemLayoutParams.h = source.readFloat();
                flexItemLayoutParams.i = source.readInt();
                flexItemLayoutParams.j = source.readInt();
                flexItemLayoutParams.k = source.readInt();
                flexItemLayoutParams.l = source.readInt();
                // Any nonzero byte is read as true.
                flexItemLayoutParams.m = source.readByte() != 0;
                flexItemLayoutParams.bottomMargin = source.readInt();
                flexItemLayoutParams.leftMargin = source.readInt();
                flexItemLayoutParams.rightMargin = source.readInt();
                flexItemLayoutParams.topMargin = source.readInt();
                flexItemLayoutParams.height = source.readInt();
                flexItemLayoutParams.width = source.readInt();
                return flexItemLayoutParams;
            case 25:
                final com.google.android.flexbox.p_2 segment = new com.google.android.flexbox.p_2();
                // Two ints, in the order a then b.
                segment.a = source.readInt();
                segment.b = source.readInt();
                return segment;
            case 26:
                final TextAppearanceData data = new TextAppearanceData();
                data.alpha = 255;
                data.number = -1;
                data.backgroundColor = source.readInt();
                data.textColor = source.readInt();
                data.alpha = source.readInt();
                data.number = source.readInt();
                data.maxCharacterCount = source.readInt();
                data.contentDescription = source.readString();
                data.pluralsResId = source.readInt();
                data.exceededResId = source.readInt();
                data.gravity = source.readInt();
                data.horizontalOffset = source.readInt();
                data.verticalOffset = source.readInt();
                data.extraOffset = source.readInt();
                // Any nonzero int is read as true.
                data.visible = source.readInt() != 0;
                return data;
            case 27:
                // The four values are read as start, end, openAt, then validator. The constructor
                // takes validator before openAt, so the argument order differs from the read
                // order.
                final Month start2 = source.readParcelable(Month.class.getClassLoader());
                final Month end2 = source.readParcelable(Month.class.getClassLoader());
                final Month openAt2 = source.readParcelable(Month.class.getClassLoader());
                final com.google.android.material.datepicker.b_2 validator2 = (com.google.android.material.datepicker.b_2) source.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                return new CalendarConstraints(start2, end2, validator2, openAt2);
            case 28:
                // Reads one long, which is eight bytes.
                return new com.google.android.material.datepicker.f_2(source.readLong());
            default:
                // Any kind not matched above lands here, including negatives and values above 28.
                // The two ints are passed in read order.
                return Month.create(source.readInt(), source.readInt());
        }
    }

    /**
     * Creates a new array of the {@link Parcelable} class.
     */

    @Override
    public Object[] newArray(int size) {
        // This must pick the same type as createFromParcel for each kind, so an array holds what
        // that branch returns. A negative size throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem[size];








            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new ParcelableHolder[size];
            case 5:
                return new androidx.activity.result.a_2[size];
            case 6:
                return new states.ParcelableState[size];


            case 7:
                return new androidx.fragment.app.b_2[size];
            case 8:
                return new androidx.fragment.app.c_2[size];
            case 9:
                return new u0_2[size];
            case 10:
                return new FragmentManagerState[size];
            case 11:
                return new i1_2[size];
            case 12:
                return new x0_2[size];
            case 13:
                return new b3_2[size];
            case 14:
                return new c3_2[size];
            case 15:
                return new ParcelableWrapper[size];
            case 16:
                return new ParcelImpl[size];
            case 17:
                return new com.airbnb.lottie.i_2[size];
            case 18:
                return new JWT[size];
            case 19:
                return new com.facebook.c_2[size];
            case 20:
                return new com.facebook.l_2[size];


            case 21:
                return new e0_2[size];
            case 22:
                return new m0_2[size];
            case 23:
                return new com.google.android.flexbox.l_2[size];
            case 24:
                return new com.google.android.flexbox.n_2[size];
            case 25:
                return new com.google.android.flexbox.p_2[size];
            case 26:
                return new TextAppearanceData[size];
            case 27:
                return new CalendarConstraints[size];
            case 28:
                return new com.google.android.material.datepicker.f_2[size];
            default:
                // Mirrors the Month fallback in createFromParcel for every unmatched kind.
                return new Month[size];
        }
    }
}
