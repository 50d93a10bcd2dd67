/*
 * Defers cancelling autofocus and AE precapture triggers on a CacheLoader, with both choices fixed
 * when the runnable is constructed.
 */
package app.dispatch3;

public final class DeferredCallRunnable implements Runnable {
    public final CacheLoader cacheLoader;
    public final boolean cancelAfTrigger;
    public final boolean cancelAePrecaptureTrigger;

    public DeferredCallRunnable(CacheLoader cacheLoader, boolean cancelAfTrigger, boolean cancelAePrecaptureTrigger) {
        this.cacheLoader = cacheLoader;
        this.cancelAfTrigger = cancelAfTrigger;
        this.cancelAePrecaptureTrigger = cancelAePrecaptureTrigger;
    }

    @Override
    public final void run() {
        // Runs whenever the runnable is executed, against whatever triggerControl the loader holds
        // at that moment.
        this.cacheLoader.triggerControl.cancelTriggers(this.cancelAfTrigger, this.cancelAePrecaptureTrigger);
    }
}
