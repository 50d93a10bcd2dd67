package app.route;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Where the backup-domain route data in use came from, named in the network error reports and
 * request logs (" source=..."). Null until the route config sets it; readers then use "".
 */
public final class ProbeDefaults {
    public static final AtomicReference<String> info = new AtomicReference<>();
}
