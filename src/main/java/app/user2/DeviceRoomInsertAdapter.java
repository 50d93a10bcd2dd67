/*
 * Binds a DeviceRoomConfig into an insert statement and supplies that statement's text, which is
 * stored rotated and restored character by character.
 */
package app.user2;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

public final class DeviceRoomInsertAdapter extends bPU.jY {
    public DeviceRoomInsertAdapter(bPU.tl_2 database, int kind) {
        super(database, kind);
    }

    @Override
    public final void al(bNr.eI statement, Object entity) {
        // Index 1 takes the room id, bound with TI when it is null, and index 2 takes the
        // open-chat count.
        DeviceRoomConfig config = (DeviceRoomConfig) entity;
        if (config.getRoomId() == null) {
            statement.TI(1);
        } else {
            statement.xs(1, config.getRoomId());
        }
        statement.Ax(2, config.getPartOpenChatCount());
    }

    @Override
    public final String aK() {
        String encoded = "MRWIVX MRXS dhizmgicvssqcgsrjmkd ,dvssqcmhd0dtevxcstircglexcgsyrxd- ZEPYIW ,C0C-";
        // The output is fixed at 80 characters, so the loop reads exactly the first 80 characters
        // of encoded.
        char[] chars = new char[80];

        // Undo the rotation applied to printable ASCII characters of the stored text.
        for (int i = 0; i < 80; i++) {
            int c = encoded.charAt(i);
            // Only characters from 33 to 127 are remapped; spaces and control characters are
            // copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is wrapped by adding 94. For example, -3 becomes 91, and
                // adding 33 yields 124.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }

        return new String(chars);
    }
}
