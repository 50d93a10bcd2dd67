/*
 * Calls one named method through reflection and finds it only on first use. The constructor
 * records the owner, the name and the exact parameter types, and invoke triggers resolve. resolve
 * walks the class and its superclasses for a declared method with that signature, makes it
 * accessible and caches it. It marks the lookup done even when nothing matched. Each method is
 * synchronized on the instance, and invoke passes no target object.
 */
package app.reflect;

import app.game.LayoutUtils;

import androidx.appcompat.widget.DB;

import app.strings.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker {

    public final Class<?> owner;
    /**
     * These must equal the declared parameter types exactly, because getDeclaredMethod does no
     * widening or boxing. With none given, only a no-argument method matches.
     */
    public final Class[] parameterTypes;

    public final String methodName;
    public Method method;
    public boolean resolved;

    // Undoes the character shift of the string; the result is discarded.
    static {
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "VijpigxQixlsh".charAt(i);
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
     * Only an empty name is checked. A null clz is accepted, which leaves resolve with nothing to
     * search, so invoke then throws.
     */
    public MethodInvoker(Class<?> clz, String name, Class<?>... paramClasses) {
        if (name.length() == 0) {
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
        this.methodName = name;
        this.parameterTypes = paramClasses;
    }

    /**
     * Searches owner first, so a matching method declared lower in the hierarchy wins over one
     * declared higher.
     */
    public final synchronized void resolve() {
        if (resolved) return;

        Class<?> c = owner;
        while (c != null) {
            try {
                Method m = c.getDeclaredMethod(methodName, parameterTypes);
                m.setAccessible(true);
                this.method = m;
                break;
            }
            catch (Exception e) {
                // A missing method or a refused setAccessible both fall through to the superclass.
                c = c.getSuperclass();
            }
        }
        // Set whether or not a method was found, so a failed lookup is never retried on this
        // instance.
        this.resolved = true;
    }

    public final synchronized Object invoke(Object... args) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        resolve();

        if (method == null) {
            throw new NoSuchFieldException(StringTable.decodeString("Qixlsh ") + methodName + StringTable.decodeString(" mw rsx i|mwxw2"));
        }
        // The target is null, so only static methods can run; for an instance method,
        // Method.invoke throws NullPointerException. An exception thrown by the called method
        // arrives wrapped in InvocationTargetException.
        return method.invoke(null, args);
    }

}
