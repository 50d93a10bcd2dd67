package availability;

/**
 * Interface for objects that provide availability status.
 */
public interface Availability {

    /**
     * Reports whether this object is currently available.
     */
    boolean isAvailable();

}
