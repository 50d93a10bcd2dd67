/*
 * Contract for objects that report a reflective Type through getType.
 */
package app.platform.compat;

import java.lang.reflect.Type;

public interface TypeProvider {
    Type getType();
}
