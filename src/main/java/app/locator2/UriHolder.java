/*
 * Generic holder for one ConnectionUri typed as T; the first constructor argument is not kept.
 */
package app.locator2;

import com.syradex.lite.vibe.app.repository.network.ConnectionUri;

public final class UriHolder<T extends ConnectionUri> {
   public final T value;

   public UriHolder(ConnectionUri uri, ConnectionUri value) {
      this.value = (T) value;
   }
}
