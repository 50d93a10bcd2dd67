/*
 * Event whose name is always the empty string and whose parameters are always the shared
 * rL.INSTANCE object, adding HealthCheck to what BaseValidator provides.
 */
package app.analytics3;

import app.health.HealthCheck;

import java.util.Map;

import qs9.rL;

public final class DefaultEvent extends BaseValidator implements HealthCheck {
    public final String name = "";
    public final rL params = rL.INSTANCE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }
}
