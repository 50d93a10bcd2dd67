/*
 * Binds a DeviceRoomConfig into an update statement that has three placeholders and supplies its
 * 92-character text, which is restored from a rotated form in the same way as the insert adapter's
 * text.
 */
package app.user2;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

public final class DeviceRoomUpdateAdapter extends bPU.jY {
    public DeviceRoomUpdateAdapter(bPU.tl_2 database, int kind) {
        super(database, kind);
    }

    @Override
    public final void al(bNr.eI statement, Object entity) {
        // The room id is bound twice, at index 1 and again at index 3, with the count at index 2.
        // Each id binding switches to TI on null, so both id placeholders always get the same
        // value.
        DeviceRoomConfig config = (DeviceRoomConfig) entity;
        if (config.getRoomId() == null) {
            statement.TI(1);
        } else {
            statement.xs(1, config.getRoomId());
        }
        statement.Ax(2, config.getPartOpenChatCount());
        if (config.getRoomId() == null) {
            statement.TI(3);
        } else {
            statement.xs(3, config.getRoomId());
        }
    }

    @Override
    public final String aK() {
        String encoded = "YTHEXI dhizmgicvssqcgsrjmkd WIX dvssqcmhd A C0dtevxcstircglexcgsyrxd A C [LIVI dvssqcmhd A C";
        // Exactly 92 characters are produced, so this length and the loop bound must change
        // together with encoded.
        char[] chars = new char[92];

        // Undo the rotation applied to printable ASCII characters of the stored text.
        for (int i = 0; i < 92; i++) {
            int c = encoded.charAt(i);
            // Characters 33 to 127 are rotated and wrapped into a 94-character range starting at
            // 33; all other characters are kept.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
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
