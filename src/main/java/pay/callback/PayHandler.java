/*
 * Subclasses supply a key and an execute action; params is a map owned by each instance.
 */
package pay.callback;

import java.util.HashMap;

public abstract class PayHandler {
   public final HashMap params = new HashMap<>();

   public abstract String getKey();

   public abstract void execute();
}
