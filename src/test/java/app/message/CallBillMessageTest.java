/*
 * Decodes a bill from a json.ParamMap whose keys are decoded through ReviewConfig, writes it out
 * with toMap and checks that duration and ext survive. A second decode with an empty ext must
 * leave that key out of the output.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.strings.StringTable.ReviewConfig;
import params.ParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call bill received over IM keeps its duration and ext when the app writes it back out. */
@RunWith(RobolectricTestRunner.class)
public class CallBillMessageTest {

    @Test
    public void receivedBillKeepsDurationAndDropsEmptyExt() throws Exception {
        String durationKey = ReviewConfig.decodeString("hyvexmsr");
        String extKey = ReviewConfig.decodeString("i|x");
        json.ParamMap data = new json.ParamMap();
        data.put(durationKey, 42);
        data.put(extKey, "note");
        CallBillMessage bill = new CallBillMessage();
        bill.decodeFields(data);
        ParamMap out = bill.toMap();
        assertEquals(42, out.readInt(durationKey));
        assertEquals("note", out.readString(extKey));

        data.put(extKey, "");
        // The same instance is decoded again, so the empty ext has to replace the earlier note.
        bill.decodeFields(data);
        assertFalse(bill.toMap().containsKey(extKey));
    }
}
