/*
 * Writes each gift model into a Parcel and reads it back through its CREATOR, checking that the
 * copy equals the original.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gift results travel between screens as Parcels: every field must come back in its own place. */
@RunWith(RobolectricTestRunner.class)
public class GiftParcelTest {

    /**
     * The position is reset to 0 so the creator reads from the start. The finally block recycles
     * the Parcel even if reading throws.
     */
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void luckyGiftWinAndBatchGiftSurviveAParcel() {
        // Every field gets a distinct value, so two fields swapped in the Parcel order break
        // equality.
        LuckyGiftItem win = new LuckyGiftItem("uid-9", 2, 3, 400, 500, 6, 7);
        assertEquals(win, throughParcel(win, LuckyGiftItem.CREATOR));

        BatchGiftDetails batch = new BatchGiftDetails("uid-1", "nick", 10, 11, "record-2", 12);
        assertEquals(batch, throughParcel(batch, BatchGiftDetails.CREATOR));
    }
}
