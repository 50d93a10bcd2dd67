/*
 * Keeps two pairs of host alias maps, one for dynamic domains and one for backup domains. Each
 * pair has a forward map from original host to alias and a reverse map from alias back to
 * original. registerAlias writes both directions of one pair while holding the singleton's lock.
 * resolveAlias reads only the reverse maps, turning an alias back into its original host.
 */
package app.alias;

import app.strings.ReviewConfig;

import android.util.LruCache;

import app.sync.Log2;

import kotlin.NoWhenBranchMatchedException;



import rsh.ConfigRequest;

public final class DomainAliasCache {
    public static final DomainAliasCache INSTANCE = new DomainAliasCache();
    public static final ConfigRequest dynamicCache = new ConfigRequest(3);
    public static final ConfigRequest backupCache = new ConfigRequest(3);

    /**
     * Writes both directions so the reverse lookup in resolveAlias can find the entry later. A
     * null domainType makes the Java switch throw NullPointerException, and a null host makes
     * LruCache.put throw.
     */
    public final void registerAlias(String originalHost, String aliasHost, DomainType domainType) {
        synchronized (this) {
            Log2.debug(ReviewConfig.decodeString("HsqemrGsrzivxVipexmsrKvetl"), ReviewConfig.decodeString("tyx ") + originalHost + ReviewConfig.decodeString(" 1B ") + aliasHost + ReviewConfig.decodeString(" > ") + domainType);
            ConfigRequest targetCache = null;
            switch (domainType) {
                case DynamicDomain: {
                    targetCache = dynamicCache;
                    break;
                }
                case BackupDomain: {
                    targetCache = backupCache;
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            ((LruCache) targetCache.forwardMap).put(originalHost, aliasHost);
            ((LruCache) targetCache.reverseMap).put(aliasHost, originalHost);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Undoes a backup alias first, then any dynamic alias of that result. Example: with dynamic a
     * to b and backup b to c registered, resolveAlias("c") gives b from the backup map and then a
     * from the dynamic map. A host registered in neither map comes back unchanged.
     */
    public static String resolveAlias(String host) {
        String mapped = (String) ((LruCache) backupCache.reverseMap).get(host);
        if (mapped == null) {
            mapped = host;
        }
        String resolved = (String) ((LruCache) dynamicCache.reverseMap).get(mapped);
        return resolved != null ? resolved : mapped;
    }
}
