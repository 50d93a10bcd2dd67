/*
 * A serializable, mutable pair of a name string and a value string.
 */
package app.ui2;

import java.io.Serializable;

public final class NameValuePair implements Serializable {
   private static final long serialVersionUID = 9190718854844122495L;
   public String name;
   public String value;
}
