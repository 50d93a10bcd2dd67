package eventbus;

import app.ui5.TaggedValue;

import messaging.Bus;

/**
 * Application-wide event bus singleton.
 */
public final class EventBus {

  /**
   * A single bus shared by every post and registration below.
   */
  public static final Bus bus = Bus.create();
  public static final EventBus instance = new EventBus();

  /**
   * Posts an event to the bus.
   */
  public static void post(Object event) {
      bus.post(event);
  }

  /**
   * Posts a tagged value wrapper.
   */
  public static void postEvent(TaggedValue event) {
      bus.post(event);
  }

  /**
   * Stores the event as the sticky event for its class, then posts it.
   */
  public static void postSticky(Object event) {
      Bus eventBus = bus;
      // The map is locked so concurrent sticky posts do not corrupt it. A newer event of the same
      // class replaces the older one.
      synchronized (eventBus.stickyEvents) {
          eventBus.stickyEvents.put(event.getClass(), event);
      }
      // Posting happens outside the lock, so handlers can post sticky events themselves.
      eventBus.post(event);
  }

  /**
   * Registers an object if its class is annotated with @Subscribable.
   */
  public final void registerIfAnnotated(Object object) {
      Class<?> clazz = object.getClass();
      // Objects whose class lacks @Subscribable are silently ignored.
      if (clazz.isAnnotationPresent(Subscribable.class)) {
        // Checking first makes repeated calls harmless.
        if (!bus.isRegistered(object)) {
          bus.register(object);
        }
      }
  }

  /**
   * Invokes registered handlers for the given subscriber object.
   */
  public final void postIfRegistered(Object object) {
    // Unregistered objects are ignored.
    if (bus.isRegistered(object)) {
      bus.invokeSubscribers(object);
    }
  }
}
