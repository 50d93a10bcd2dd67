/*
 * Attachment of type 18 holding a single hint string. Its field name comes from a constant key run
 * through a per-character transform, repeated inline in decodeFields and toMap so both sides use
 * the same name. getAttachType reports the hint itself, with a transformed fallback when none is
 * set.
 */
package app.message;

import androidx.appcompat.widget.DB;

import json.ParamMap;

public final class HintAttachment extends TypedAttachment {
    /**
     * Stays null until decodeFields receives a map; a null map leaves the previous value.
     */
    private String hintMsg;

    public HintAttachment() {
        super(18);
    }

    @Override
    public final void decodeFields(ParamMap map) {
        if (map != null) {
            String key = "lmrxcqwk";
            String fieldName = "";
            {
                int i = 0;
                char[] decoded = new char[key.length()];
                while (i < key.length()) {
                    int ch = key.charAt(i);
                    // Only characters from 33 to 127 are transformed: a negative DB.hW result is
                    // raised by 94, then 33 is added; other characters, such as spaces, are copied
                    // unchanged.
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    decoded[i] = (char) ch;
                    i++;
                }
                fieldName = new String(decoded);
            }
            this.hintMsg = map.getString(fieldName);
        }
    }

    public final String getHintMsg() {
        return this.hintMsg;
    }

    @Override
    public final String getAttachType() {
        String msg = this.hintMsg;
        // A null hint falls back to a newly built string from the same transform, so callers never
        // get null here.
        if (msg == null) {
            String key = "";
            {
                int i = 0;
                char[] decoded = new char[key.length()];
                while (i < key.length()) {
                    int ch = key.charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    decoded[i] = (char) ch;
                    i++;
                }
                msg = new String(decoded);
            }
        }
        return msg;
    }

    @Override
    public final ParamMap toMap() {
        ParamMap quotes = new ParamMap();
        String key = "lmrxcqwk";
        String k = "";
        {
            int i = 0;
            char[] decoded = new char[key.length()];
            while (i < key.length()) {
                int ch = key.charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
                i++;
            }
            k = new String(decoded);
        }
        // hintMsg is passed without a null check, so an attachment that was never decoded writes
        // its unset value under the key.
        quotes.put(k, this.hintMsg);
        return quotes;
    }
}
