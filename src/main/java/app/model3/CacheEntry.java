/*
 * Holds mutable cache state for one entry; reads and writes start allowed.
 */
package app.model3;

import app.net3.CacheMode;

public final class CacheEntry {
    public CacheMode mode;
    public Options client;
    public boolean pending;
    public boolean allowRead = true;
    public boolean allowWrite = true;
    public Endpoint fetchTask;
}
