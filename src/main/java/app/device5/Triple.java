/*
 * Holds three values fixed at construction; the fields are typed Object, so readers cast them back
 * themselves.
 */
package app.device5;

import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;

public final class Triple<A, B, C> {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(JsonScalar json, JsonObjectWrapper generator, Integer isInstant) {
        this.first = json;
        this.second = generator;
        this.third = isInstant;
    }
}
