package app.sync;

/**
 * Holds one value fixed at construction; the value may be null.
 */
public final class ValueHolder<T> {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
