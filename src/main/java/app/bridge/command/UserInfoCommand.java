package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.chat.message.MessageSender;
import app.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import app.device.JsonUtil;
import app.game3.GameSession;
import app.game3.Logger;
import app.strings.Strings;
import app.text.MapUtil;

import com.syradex.lib.game.model.UserInfo;

import java.util.Map;

public final class UserInfoCommand implements Command {

    public static final String commandName;
    public final GameSession source;
    public final String tag = UserInfoCommand.class.getSimpleName();

    static {
        // Decode the command name at runtime
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "kixYwivMrjsw".charAt(i);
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

    public UserInfoCommand(GameSession source) {
        this.source = source;
    }

    @Override
    public final String name() {
        return commandName;
    }

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.debug(tag, MapUtil.format("bf987f0", params));
        String route = Strings.decodeString("jpckeqickixcywivcmrjs");
        String action = Strings.decodeString("gsgsw");
        GameSession source = this.source;
        // The request is sent on every call before userInfo is read. Nothing from it is used in
        // the returned map.
        MessageSender.sendRequest(EmptyMap.INSTANCE, route, action, source.builder.getName());

        Map result;
        // The map reflects the session's userInfo at the moment of the call.
        UserInfo userInfo = source.userInfo;
        String json = JsonUtil.toJson(userInfo == null ? null : userInfo);
        try {
            // Any parse failure yields an empty map rather than an error.
            result = JsonUtil.fromJsonMap(json, Object.class);
        } catch (Exception e) {
            result = EmptyMap.INSTANCE;
        }

        return result;
    }
}
