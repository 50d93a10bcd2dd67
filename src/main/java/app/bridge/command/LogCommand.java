/*
 * Implements a bridge command that writes a message to the shared Logger at a level chosen from
 * the request parameters. execute first logs the raw parameters under this class's tag. It then
 * reads three string values from params through MapLookup with decoded keys and builds the output
 * tag. Finally it dispatches on the level string's hash, falling back to a debug log when no case
 * matches, and always returns null, so the caller receives no result map.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import kotlin.coroutines.Continuation;
import format.ParamsFormat;
import logging.Logger;
import text.TextUtil;
import unnamed.MapLookup;

import java.util.Map;

/**
 * 打印日志
 */
public final class LogCommand implements Command {
    /**
     * Tag for the entry log written at the start of execute, kept apart from the tag built for the
     * user's message.
     */
    public final String tag = LogCommand.class.getSimpleName();

    @Override
    public String name() {
        // A new String is built on each call; the same decoded literal also serves as the message
        // key in execute.
        return new String(decode("psk"));
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger logger = Logger.INSTANCE;
        logger.d(this.tag, ParamsFormat.format("bf987f0", params));
        // With null params every lookup is skipped, so tag and msg become empty, tag2 stays null,
        // and the fallback logs an empty message at debug level.
        String level = (String) (params != null ? MapLookup.get(decode("pizip"), params) : null);
        String tag = level == null ? "" : level;
        String tag2 = (String) (params != null ? MapLookup.get(decode("xek"), params) : null);
        String tag3 = (String) (params != null ? MapLookup.get(decode("psk"), params) : null);
        String msg = tag3 == null ? "" : tag3;
        // A null or empty tag2 gives the fixed decoded base tag alone; otherwise a second decoded
        // literal and tag2 are joined through TextUtil.concat.
        String safeTag = tag2 != null && tag2.length() != 0 ? TextUtil.concat(new String(decode("NW> ")), new StringBuilder(), tag2) : new String(decode("NW"));
        // The hash only narrows the choice; each case still confirms the match against a decoded
        // literal, because distinct strings can share a hash. A hash hit that fails the check
        // breaks out to the debug fallback.
        switch (tag.hashCode()) {
            case 100:
                if (N1_2.fg(decode("h"), tag)) {
                    logger.d(safeTag, msg);
                    return null;
                }
                break;
            case 101:
                if (N1_2.fg(decode("i"), tag)) {
                    // Four of the cases route to logger.e, so several level strings share the
                    // error level.
                    logger.e(safeTag, msg);
                    return null;
                }
                break;
            case 102:
                if (N1_2.fg(decode("j"), tag)) {
                    logger.e(safeTag, msg);
                    return null;
                }
                break;
            case 118:
                if (N1_2.fg(decode("z"), tag)) {
                    logger.v(safeTag, msg);
                    return null;
                }
                break;
            case 119:
                if (N1_2.fg(decode("{"), tag)) {
                    logger.w(safeTag, msg);
                    return null;
                }
                break;
            case 95458899:
                if (N1_2.fg(decode("hifyk"), tag)) {
                    logger.d(safeTag, msg);
                    return null;
                }
                break;
            case 3237038:
                if (N1_2.fg(decode("mrjs"), tag)) {
                    logger.i(safeTag, msg);
                    return null;
                }
                break;
            case 105:
                if (N1_2.fg(decode("m"), tag)) {
                    logger.i(safeTag, msg);
                    return null;
                }
                break;
            case 96784904:
                if (N1_2.fg(decode("ivvsv"), tag)) {
                    logger.e(safeTag, msg);
                    return null;
                }
                break;
            case 97203460:
                if (N1_2.fg(decode("jexep"), tag)) {
                    logger.e(safeTag, msg);
                    return null;
                }
                break;
            case 351107458:
                if (N1_2.fg(decode("zivfswi"), tag)) {
                    logger.v(safeTag, msg);
                    return null;
                }
                break;
            case 1124446108:
                if (N1_2.fg(decode("{evrmrk"), tag)) {
                    logger.w(safeTag, msg);
                    return null;
                }
                break;
            default:
                break;
        }
        // Reached for an empty level, an unknown level, or a hash match that failed the literal
        // check.
        logger.d(safeTag, msg);
        return null;
    }

    // Decodes an obfuscated literal, shifting printable ASCII characters
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Characters outside 33..127 are copied unchanged. For characters inside that
                // range, a negative DB.hW result is raised by 94 before the offset of 33 is added
                // back.
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }
}
