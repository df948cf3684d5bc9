/*
 * Holds an ad's title, content, description, name, slot index and cover URL, and carries them
 * through an Android Parcel. The primary constructor rejects null strings. The mask constructor
 * and the no-argument constructor build on it by swapping in defaults first. writeToParcel and
 * AdItemCreator must keep the same field order.
 */
package app.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AdItem implements Parcelable {
    public static final Parcelable.Creator<AdItem> CREATOR = new AdItemCreator();
    public String title;
    public String content;
    public String description;
    public final String adName;
    public final int slotIndex;
    public final String coverUrl;

    public AdItem(String title, String content, String desc, String adName, int slotIndex, String coverUrl) {
        // Each non-null check fails fast before any field is assigned; slotIndex is a primitive
        // and needs none.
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
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final void setContent(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.content = value;
    }

    public final String getContentValue() {
        return this.content;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AdItem(String title, String content, String description, String adName, int slotIndex, String coverUrl, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so title and description become empty strings while
        // content, adName, slotIndex and coverUrl pass through unchanged.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : adName, (mask & 16) != 0 ? 0 : slotIndex, (mask & 32) != 0 ? "" : coverUrl);
    }

    public AdItem() {
        // Mask 63 sets all six bits, so every null passed here becomes an empty string or 0 before
        // the primary constructor's null checks run.
        this(null, null, null, null, 0, null, 63, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Fields are written in the exact order createFromParcel reads them; reordering either
        // side shifts every later value.
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.description);
        parcel.writeString(this.adName);
        parcel.writeInt(this.slotIndex);
        parcel.writeString(this.coverUrl);
    }

    public static final class AdItemCreator implements Parcelable.Creator<AdItem> {
        @Override // android.os.Parcelable.Creator
        public final AdItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it: four strings, the int, then the cover URL.
            return new AdItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    }
}
