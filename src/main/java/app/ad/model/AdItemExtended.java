/*
 * Extends the same ad record with three optional AdElement entries and writes all of it through a
 * Parcel. The primary constructor requires the five strings to be non-null, while the three
 * elements may be null. The mask constructor substitutes empty strings, 0 or null for flagged
 * arguments, and the no-argument constructor flags all nine. writeToParcel and
 * AdItemExtendedCreator share one layout: six scalar fields, then, for each element, a presence
 * int followed by that element's own data.
 */
package app.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdItemExtended implements Parcelable {
    public static final Parcelable.Creator<AdItemExtended> CREATOR = new AdItemExtendedCreator();
    public String title;
    public String content;
    public String description;
    public final String adName;
    public final int slotIndex;
    public final String coverUrl;
    public final AdElement primaryItem;
    public final AdElement secondaryItem;
    public final AdElement tertiaryItem;

    public AdItemExtended(String title, String content, String desc, String adName, int slotIndex, String coverUrl, AdElement primaryItem, AdElement secondaryItem, AdElement tertiaryItem) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.title = title;
        this.content = content;
        this.description = desc;
        this.adName = adName;
        this.slotIndex = slotIndex;
        this.coverUrl = coverUrl;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.tertiaryItem = tertiaryItem;
    }

    public final String getDescription() {
        return this.description;
    }

    public final AdElement getSecondaryItem() {
        return this.secondaryItem;
    }

    public final AdElement getPrimaryItem() {
        return this.primaryItem;
    }

    public final String getContent() {
        return this.content;
    }

    public final AdElement getTertiaryItem() {
        return this.tertiaryItem;
    }

    public final int getSlotIndex() {
        return this.slotIndex;
    }

    public final String getTitle() {
        return this.title;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AdItemExtended(String title, String content, String description, String adName, int slotIndex, String coverUrl, AdElement primaryItem, AdElement secondaryItem, AdElement tertiaryItem, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 32 cover the six scalar arguments as in AdItem. Bits 64, 128 and 256 reset
        // primaryItem, secondaryItem and tertiaryItem to null. Example: mask 320 (64 + 256) keeps
        // only secondaryItem.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : adName, (mask & 16) != 0 ? 0 : slotIndex, (mask & 32) == 0 ? coverUrl : "", (mask & 64) != 0 ? null : primaryItem, (mask & 128) != 0 ? null : secondaryItem, (mask & 256) == 0 ? tertiaryItem : null);
    }

    public AdItemExtended() {
        // 511 has all nine bits set, giving empty strings, slotIndex 0 and three null elements.
        this(null, null, null, null, 0, null, null, null, null, 511, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The scalar fields keep AdItem's order, so both classes write the same six-field prefix
        // into a parcel.
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.description);
        parcel.writeString(this.adName);
        parcel.writeInt(this.slotIndex);
        parcel.writeString(this.coverUrl);
        // Each optional item is preceded by a presence flag.
        Parcelable primary = this.primaryItem;
        // Writing 1 before the element, or 0 alone for null, tells the reader whether element data
        // follows; dropping the flag would misalign every later read.
        if (primary != null) {
            parcel.writeInt(1);
            primary.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Parcelable secondary = this.secondaryItem;
        if (secondary != null) {
            parcel.writeInt(1);
            secondary.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Parcelable tertiary = this.tertiaryItem;
        if (tertiary != null) {
            parcel.writeInt(1);
            tertiary.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class AdItemExtendedCreator implements Parcelable.Creator<AdItemExtended> {
        @Override // android.os.Parcelable.Creator
        public final AdItemExtended createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments evaluate left to right, so each readInt flag is read just before the
            // element it guards. A 0 yields null and consumes nothing more, matching the lone 0
            // written for an absent element.
            return new AdItemExtended(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt() != 0 ? AdElement.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? AdElement.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? AdElement.CREATOR.createFromParcel(in) : null);
        }

        @Override // android.os.Parcelable.Creator
        public final AdItemExtended[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new AdItemExtended[size];
        }
    }
}
