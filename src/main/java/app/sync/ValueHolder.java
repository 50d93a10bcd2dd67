/*
 * Immutable holder for one possibly null value. SyncRunner reads the current health check from it.
 */
package app.sync;

public final class ValueHolder<T> {
   public final T value;

   public ValueHolder(T value) {
      this.value = value;
   }
}
