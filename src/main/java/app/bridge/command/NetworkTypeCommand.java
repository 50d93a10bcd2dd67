package app.bridge.command;

import android.content.Context;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import app.collections.JsonBuilder;
import kotlin.coroutines.Continuation;
import app.device.NetworkTypeHelper;
import app.game3.Logger;
import kotlin.Pair;
import app.text.MapUtil;

import java.util.Map;

public final class NetworkTypeCommand implements Command {

    public final Context context;
    public final String tag = NetworkTypeCommand.class.getSimpleName();

    public NetworkTypeCommand(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        // Decode the command name at runtime
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int c = "kixRix{svoWxexyw".charAt(i);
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

        // Stays 0 for any name not matched below.
        int typeInt = 0;
        // The name must be non-null: hashCode is called on it and nothing here catches the
        // exception.
        String networkType = NetworkTypeHelper.getNetworkTypeName(this.context);
        // Each case compares against a runtime-decoded type name
        switch (networkType.hashCode()) {
            // All four two-character cases map to 3.
            case 1621: {
                char[] chars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "6K".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 3;
                }
                break;
            }
            case 1652: {
                char[] chars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "7K".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 3;
                }
                break;
            }
            case 1683: {
                char[] chars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "8K".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 3;
                }
                break;
            }
            case 1714: {
                char[] chars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "9K".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 3;
                }
                break;
            }
            // This name maps to 2.
            case 3649301: {
                char[] chars = new char[4];
                for (int i = 0; i < 4; i++) {
                    int c = "{mjm".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 2;
                }
                break;
            }
            case -284840886: {
                char[] chars = new char[7];
                for (int i = 0; i < 7; i++) {
                    int c = "yrors{r".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                // Matched or not, this type maps to 0
                N1_2.fg(chars, networkType);
                break;
            }
            // This name maps to 1.
            case -1040310753: {
                char[] chars = new char[6];
                for (int i = 0; i < 6; i++) {
                    int c = "rscrix".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                if (N1_2.fg(chars, networkType)) {
                    typeInt = 1;
                }
                break;
            }
            default:
                break;
        }

        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "wxexyw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String statusKey = new String(chars);
        // A single-entry map holding an integer from 0 to 3, with no code or timestamp envelope.
        return JsonBuilder.singletonMap(new Pair<>(statusKey, new Integer(typeInt)));
    }
}
