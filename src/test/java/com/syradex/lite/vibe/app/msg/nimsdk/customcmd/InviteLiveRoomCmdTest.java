/*
 * Parses an InviteLiveRoomCmd from IM command JSON with JsonUtil and checks it against one built
 * by hand. It then checks that the command comes back equal after a Parcel round trip.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import app.json3.JsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syradex.lite.vibe.app.lib_commons.model.GuideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's live-room invite, parsed from its IM command JSON, survives a Parcel even without a source. */
@RunWith(RobolectricTestRunner.class)
public class InviteLiveRoomCmdTest {

    @Test
    public void inviteFromServerJsonSurvivesAParcel() {
        // The JSON carries cmd_id, to_uid and a nested guide_data object, but no field for the
        // constructor's third argument.
        JsonObject json = JsonParser.parseString(
                "{\"cmd_id\":5,\"to_uid\":\"u7\",\"guide_data\":{\"live_id\":\"L1\",\"room_type\":2}}").getAsJsonObject();
        InviteLiveRoomCmd cmd = (InviteLiveRoomCmd) JsonUtil.fromJsonObject(json, InviteLiveRoomCmd.class);
        GuideData guide = cmd.getGuideData();
        assertEquals("L1", guide.getLiveID());
        // The parsed command equals one built with an empty string as the third argument, so that
        // absent field must read back as "".
        assertEquals(new InviteLiveRoomCmd("u7", guide, ""), cmd);

        Parcel parcel = Parcel.obtain();
        try {
            cmd.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // The Parcel is rewound to 0 before reading, and the copy must equal the parsed
            // command, including the empty third field.
            assertEquals(cmd, InviteLiveRoomCmd.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }
}
