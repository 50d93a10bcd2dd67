package app.analytics3;

/**
 * The tracking event that checks itself before it is sent: an event without a name is not
 * healthy, and EventLogger drops it.
 */
public abstract class BaseValidator extends TrackingEvent {
    @Override
    public boolean isHealthy() {
        String name = getName();
        return name != null && !name.isEmpty();
    }
}
