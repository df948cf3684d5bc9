/*
 * Carries one ad part's text and image url across a Parcel. writeToParcel writes text then
 * imageUrl, and CREATOR reads them back in that same order, so the two must stay in step.
 */
package app.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One part of an ad (a text or an image), carried inside AdItemExtended. */
public final class AdElement implements Parcelable {
    public static final Parcelable.Creator<AdElement> CREATOR = new Parcelable.Creator<AdElement>() {
        @Override
        public AdElement createFromParcel(Parcel in) {
            // The first readString is the text and the second is the image url, matching the write
            // order in writeToParcel.
            return new AdElement(in.readString(), in.readString());
        }

        @Override
        public AdElement[] newArray(int size) {
            return new AdElement[size];
        }
    };

    public final String text;
    public final String imageUrl;

    public AdElement(String text, String imageUrl) {
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeString(imageUrl);
    }
}
