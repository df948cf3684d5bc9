/*
 * Round-trips AdItem and AdItemExtended through a Parcel and checks every field, including null
 * nested elements and the empty default object.
 */
package app.ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdItemParcelTest {

    /**
     * Writes, rewinds and reads back with the creator; the size check proves the reader consumed
     * exactly the bytes that were written.
     */
    private static <T extends Parcelable> T roundTrip(T item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void itemsSurviveAParcelWithTheirOptionalElements() {
        AdItem item = roundTrip(new AdItem("t", "c", "d", "feed", 3, "http://img"), AdItem.CREATOR);
        assertEquals("t|c|d|feed|3|http://img", item.getTitle() + "|" + item.getContent() + "|" + item.description
                + "|" + item.getAdName() + "|" + item.slotIndex + "|" + item.getCoverUrl());

        // A null primary element and a third element with a null image check that nulls survive
        // inside nested elements.
        AdItemExtended extended = roundTrip(new AdItemExtended("t", "c", "d", "feed", 4, "",
                null, new AdElement("second", "http://2"), new AdElement("third", null)), AdItemExtended.CREATOR);
        assertEquals(4, extended.getSlotIndex());
        assertNull(extended.getPrimaryItem());
        assertEquals("second", extended.getSecondaryItem().text);
        assertEquals("http://2", extended.getSecondaryItem().imageUrl);
        assertEquals("third", extended.getTertiaryItem().text);
        assertNull(extended.getTertiaryItem().imageUrl);

        // The no-argument constructor gives an empty title and no secondary element, and it still
        // round-trips.
        AdItemExtended empty = roundTrip(new AdItemExtended(), AdItemExtended.CREATOR);
        assertEquals("", empty.getTitle());
        assertNull(empty.getSecondaryItem());
    }
}
