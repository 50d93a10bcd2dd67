/*
 * Single-method interface through which an implementation reports a yes-or-no health state.
 */
package app.health;

public interface HealthCheck {
    boolean isHealthy();
}
