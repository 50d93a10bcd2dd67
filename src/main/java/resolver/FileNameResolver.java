package resolver;

/** Names the cache file of a media url (CacheUtils.CacheKeyResolver for the video cache). */
public interface FileNameResolver {
    String getCacheKey(String uri);
}
