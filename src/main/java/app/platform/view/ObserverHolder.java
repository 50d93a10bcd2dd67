/*
 * Holds one ObserverSet, created with the holder and never replaced.
 */
package app.platform.view;

public final class ObserverHolder {
    public final ObserverSet observers = new ObserverSet();
}
