package app.bridge.command;

import androidx.appcompat.widget.DB;

import kotlin.coroutines.Continuation;
import device2.DeviceInfo2;
import app.game3.GameSession;
import app.game3.Logger;
import app.strings.Strings;
import app.text.MapUtil;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCommand implements Command {

    /**
     * Decoded once at class load and shared by every instance.
     */
    public static final String commandName;
    public final GameSession source;
    public final String tag = DeviceInfoCommand.class.getSimpleName();

    static {
        // Decode the command name at runtime
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "kixHizmgiMrjs".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        commandName = new String(chars);
    }

    public DeviceInfoCommand(GameSession source) {
        this.source = source;
    }

    @Override
    public final String name() {
        return commandName;
    }

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.debug(this.tag, MapUtil.format("bf987f0", params));

        // Two session values are added to the map from collectInfo; a put overwrites an existing
        // entry with the same key.
        HashMap<String, String> info = DeviceInfo2.INSTANCE.collectInfo();
        String firstKey = Strings.decodeString("keqiMh");
        GameSession source = this.source;
        info.put(firstKey, source.builder.getName());
        info.put(Strings.decodeString("vssqMh"), source.builder.getTag());

        // The raw string map is returned with no code or timestamp envelope.
        return info;
    }
}
