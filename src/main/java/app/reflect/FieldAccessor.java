/*
 * Reads and writes one named field through reflection and looks the field up only when first used.
 * The constructor just records the owner class and name. write, read and readRaw each call resolve
 * first, which searches the owner and then its superclasses, makes the first match accessible and
 * caches it. Every method is synchronized on the accessor, so the search runs once per instance
 * even when threads share it. A lookup that finds nothing is cached as well.
 */
package app.reflect;

import app.game.LayoutUtils;

import androidx.appcompat.widget.DB;

import app.strings.StringTable;


import java.lang.reflect.Field;

public final class FieldAccessor<Type> {

    /**
     * Compared with each class's declared fields, so it must match the declared name exactly.
     */
    public final String fieldName;
    public final Class<?> owner;
    /**
     * Null until resolve finds a match. It stays null for good when none exists, because resolved
     * is set anyway.
     */
    public Field field;
    public boolean resolved;

    // Undoes the character shift of the string; the result is discarded.
    static {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "VijpigxJmpih".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LayoutUtils.concat(chars, "GE#");
    }

    /**
     * A null class or an empty name is rejected. If clz is non-null and name is null, the length
     * check throws NullPointerException instead.
     */
    public FieldAccessor(Class<?> clz, String name) {
        if (clz == null || name.length() == 0) {
            // Undoes the character shift of the message.
            char[] chars = new char[53];
            for (int i = 0; i < 53; i++) {
                int c = "Fsxl sj mrzsoiv erh jmiphReqi ger rsx fi rypp sv rmp2".charAt(i);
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
            throw new IllegalArgumentException(new String(chars));
        }

        this.owner = clz;
        this.fieldName = name;
    }

    /**
     * Returns true whenever it finishes normally, because every failure is thrown.
     */
    public final synchronized boolean write(Object obj, Object data) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolve();
        if (field == null) {
            throw new NoSuchFieldException(
                    StringTable.decodeString("Qixlsh ") + fieldName + StringTable.decodeString(" mw rsx i|mwxw2")
            );
        }
        // Field.set unboxes wrapper values for primitive fields and throws
        // IllegalArgumentException when obj or data has the wrong type. For a static field, obj is
        // ignored.
        this.field.set(obj, data);
        return true;
    }

    /**
     * Walks from owner up to Object and stops at the first class that declares the name. A field
     * in a subclass therefore hides one with the same name further up.
     */
    public final synchronized void resolve() {
        if (resolved) return;

        Class<?> c = owner;
        while (c != null) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                this.field = f;
                break;
            } catch (Exception e) {
                // Any exception moves the search one class up, whether the name is absent or
                // setAccessible is refused.
                c = c.getSuperclass();
            }
        }
        // Marking the lookup done even on failure lets later calls skip the search and fail fast
        // on the null field.
        this.resolved = true;
    }

    /**
     * The cast to Type is unchecked, so a wrong Type surfaces as ClassCastException where the
     * caller uses the value, not here.
     */
    public final synchronized Type read(Object obj) throws NoSuchFieldException, IllegalAccessException {
        return (Type) readRaw(obj);
    }

    public final synchronized Object readRaw(Object obj) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolve();
        if (field == null) throw new NoSuchFieldException();

        try {
            // For a static field, obj may be null. For an instance field, it must be an instance
            // of the declaring class.
            return this.field.get(obj);
        } catch (ClassCastException unused) {
            // Undoes the character shift of the message.
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int c = "yrefpi xs gewx sfnigx".charAt(i);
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
            throw new IllegalArgumentException(new String(chars));
        }
    }

}
