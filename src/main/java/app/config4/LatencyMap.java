package app.config4;

import java.util.HashMap;

/**
 * The domain groups of the network config, by group name; the address prober measures each
 * group's domains.
 */
public final class LatencyMap extends HashMap<String, DomainConfig> {
}
