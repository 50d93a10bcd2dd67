/*
 * Typed read access to one configuration value, as primitives or mapped objects.
 */
package app.config.api;

import java.lang.reflect.Type;

public interface ConfigValue{

    String asString();
    int getAsInt();
    long asLong();
    double asDouble();
    boolean asBoolean();
    <T> T getAs(Class<T> clazz);
    <T> T getAsType(Type type);
}
