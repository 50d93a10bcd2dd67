/*
 * A list of name/value pairs that can look up a value by its name.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;

public final class NameValueList extends ArrayList<NameValuePair> {
   private static final long serialVersionUID = -6631846409206270206L;

   /**
    * Scans in order and returns the value of the first pair whose name equals the argument, or
    * null when no pair matches.
    */
   public final String getValueByName(String name) {
      Iterator<NameValuePair> iterator = this.iterator();

      NameValuePair pair;
      do {
         if (!iterator.hasNext()) {
            pair = null;
            break;
         }

         pair = iterator.next();
      } while(!pair.name.equals(name));

      return pair != null ? pair.value : null;
   }
}
