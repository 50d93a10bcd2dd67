package app.config4;

import app.route.Route;
import app.strings.ReviewConfig;

import java.util.HashMap;

/**
 * The domain groups of the network config, by group name; the address prober measures each
 * group's domains.
 */
public final class LatencyMap extends HashMap<String, DomainConfig> {
    /** The route decided for each base url (UrlRouteResolver.findRoute), kept with this config. */
    public final HashMap<String, Route> cache = new HashMap<>();

    /**
     * Whether any group is keyed by a fuzzy host (a key holding the marker that UrlRouteResolver
     * matches the part after): only then does the resolver scan the keys for one.
     */
    public final boolean hasFuzzyMatch() {
        String marker = ReviewConfig.decodeString(".2");
        for (String key : keySet()) {
            if (key.contains(marker)) {
                return true;
            }
        }
        return false;
    }
}
