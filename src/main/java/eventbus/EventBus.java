package eventbus;

import app.ui5.TaggedValue;


/**
 * Application-wide event bus singleton.
 */
public final class EventBus {

  /**
   * A single bus shared by every post and registration below: greenrobot's default bus.
   */
  public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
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
      // A newer event of the same class replaces the older one; handlers may post sticky events
      // themselves.
      bus.postSticky(event);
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
   * Unregisters the given subscriber object, as its owner is destroyed.
   */
  public final void postIfRegistered(Object object) {
    // Unregistered objects are ignored.
    if (bus.isRegistered(object)) {
      bus.unregister(object);
    }
  }
}
