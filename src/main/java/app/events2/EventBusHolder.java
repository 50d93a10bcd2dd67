/*
 * Holds one process-wide SharedEventBus for CallRole events, created with replay 0 when the class
 * loads.
 */
package app.events2;

import roles.CallRole;

final public class EventBusHolder {
   public static final SharedEventBus<CallRole> DEFAULT_BUS = new SharedEventBus<>(0);

}
