package app.bridge.command;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.DB;

import app.collections.CollectionUtils;
import app.collections.EmptyMap;
import app.collections.JsonBuilder;
import kotlin.coroutines.Continuation;
import app.game3.Logger;
import kotlin.Pair;
import app.strings.Strings;
import app.text.MapUtil;

import java.util.Map;

public final class ClipboardCommand implements Command {

    public final Context context;
    public final String tag = ClipboardCommand.class.getSimpleName();

    public ClipboardCommand(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        // Decode the command name at runtime
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "kixGpmtfsevh".charAt(i);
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

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.debug(this.tag, MapUtil.format("bf987f0", params));

        try {
            Pair[] pairs = new Pair[4];
            // This path always reports code 1, even when the clipboard is empty.
            pairs[0] = new Pair<>(Strings.decodeString("gshi"), new Integer(1));
            pairs[1] = new Pair<>(Strings.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
            pairs[2] = new Pair<>(Strings.decodeString("qwk"), Strings.decodeString(""));

            String dataKey = Strings.decodeString("hexe");
            String textKey = Strings.decodeString("xi|x");
            String serviceName = Strings.decodeString("gpmtfsevh");
            // A null service, or any exception thrown while reading the clip, ends in the 20001
            // error map.
            ClipData clipData = ((ClipboardManager) this.context.getSystemService(serviceName)).getPrimaryClip();
            // Only the first item is read. An absent or empty clip uses the fallback string, and
            // an item with no text makes getText null, which throws.
            String clipText = clipData != null && clipData.getItemCount() > 0
                    ? clipData.getItemAt(0).getText().toString() : Strings.decodeString("");
            Map clipMap = JsonBuilder.singletonMap(new Pair<>(textKey, clipText));
            pairs[3] = new Pair<>(dataKey, clipMap);
            return CollectionUtils.mapOf(pairs);
        } catch (Exception e) {
            // The same error shape as the other commands: code 20001, the message, and an empty
            // data map.
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair<>(Strings.decodeString("gshi"), new Integer(20001));
            pairs[1] = new Pair<>(Strings.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
            pairs[2] = new Pair<>(Strings.decodeString("qwk"), e.getMessage());
            pairs[3] = new Pair<>(Strings.decodeString("hexe"), EmptyMap.INSTANCE);
            return CollectionUtils.mapOf(pairs);
        }
    }
}
