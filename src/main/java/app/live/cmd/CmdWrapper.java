/*
 * Pairs an integer type code with a NotificationCmd, which is stored in a field typed Object.
 */
package app.live.cmd;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class CmdWrapper {
    public final Object cmd;
    public final int type;

    public CmdWrapper(int type2, NotificationCmd cmd2) {
        this.type = type2;
        this.cmd = cmd2;
    }
}
