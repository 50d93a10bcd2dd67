package packetlog;

import android.util.Log;

import com.netease.nimlib.push.packet.SessionPacket;

/** Packet logging: writes the opening line of a packet's log block. */
public final class PacketLog {

    private static final String TAG = "Packet";

    private PacketLog() {
    }

    /** Logs {@code banner} and gives back the type of {@code packet}, for the lines that follow. */
    public static int begin(String banner, SessionPacket packet) {
        Log.i(TAG, banner);
        return packet.getType();
    }
}
