/*
 * Holds a label and two string lists, items and tags, in public mutable fields, with a nested
 * PayloadCopy that carries the same three fields. Both constructors leave every field non-null:
 * label is built from a zero-length char array, so it starts with no characters, and both lists
 * start empty.
 */
package app.feedback2;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;

public final class SyncPayload {

    public String label;
    public ArrayList<String> items;
    public ArrayList<String> tags;

    public SyncPayload() {
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int c = "".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        label = new String(chars);
        items = new ArrayList<>();
        tags = new ArrayList<>();
    }

    public static final class PayloadCopy {
        public String label;
        public ArrayList<String> items;
        /**
         * Unlike the outer class, tags here is final: the list reference is fixed at construction,
         * though its contents can still be changed.
         */
        public final ArrayList<String> tags;

        public PayloadCopy() {
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int c = "".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            label = new String(chars);
            items = new ArrayList<>();
            tags = new ArrayList<>();
        }
    }
}
