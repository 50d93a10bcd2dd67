/*
 * Maps a download response to a filename by hashing its UUID, or its URL when the UUID is null,
 * and hex-encoding the hash. Results are kept per key in an instance-level map, so repeat lookups
 * skip the hashing.
 */
package app.download.model;

import app.lookup2.HexEncoder;
import app.strings.ReviewConfig;
import app.util.AppUtils;

import java.util.HashMap;

public final class CachedResolver implements Resolver {
  public final HashMap<String, String> cache = new HashMap<>();

  @Override
  public final String resolve(final DownloadResponse response) {
    String uuid = response.getUuid();

    if (uuid == null) {
      // Fall back to the URL when there is no UUID
      uuid = response.getUrl();
    }

    String filename = cache.get(uuid);

    if (filename == null) {
      // Reached only on a cache miss; a null key can only come from a response with neither a UUID
      // nor a URL.
      if (uuid == null) {
        throw new NullPointerException(
            ReviewConfig.decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti neze2perk2Wxvmrk"));
      }
      filename = HexEncoder.encode(AppUtils.hashBytes(uuid.getBytes(qOg.g.aK)));
      cache.put(uuid, filename);
    }

    return filename;
  }
}
