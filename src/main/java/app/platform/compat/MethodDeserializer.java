/*
 * Deserializes by parsing the input as the first parameter type of a reflective method, then
 * returning what that method produces from it. The method is invoked with a null receiver and one
 * argument, so it must be static. Reflection failures become JSONException.
 */
package app.platform.compat;

import com.alibaba.fastjson.JSONException;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class MethodDeserializer
        implements ObjectDeserializer {

    public final Method method;
    /**
     * Taken from the first declared parameter; a method with no parameters makes the constructor
     * throw ArrayIndexOutOfBoundsException.
     */
    public final Class<?> paramType;

    public MethodDeserializer(Method method) {
        this.method = method;
        this.paramType = method.getParameterTypes()[0];
    }

    @Override
    public final <T> T deserialze(
            DefaultJSONParser parser, Type type, Object fieldName) {
        // The parser reads the next value as paramType with a null field name.
        final Object param =
                parser.parseObject(paramType, null);

        // Both checked reflection failures are rethrown as JSONException with the same shifted
        // 16-character message and the original exception as the cause; unchecked exceptions pass
        // through unchanged.
        try {
            return (T) method.invoke(
                    null,
                    new Object[]{param});
        } catch (IllegalAccessException e) {
            char[] message = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "tevwi iryq ivvsv".charAt(i);
                // rotate printable ASCII within the 94-character range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            throw new JSONException(new String(message), e);
        } catch (InvocationTargetException e) {
            char[] message = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "tevwi iryq ivvsv".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            throw new JSONException(new String(message), e);
        }
    }

    /**
     * Returns 0, so no fast-match token is declared.
     */
    @Override
    public final int getFastMatchToken() {
        return 0;
    }
}
