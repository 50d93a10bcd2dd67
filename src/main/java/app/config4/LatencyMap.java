package app.config4;

import app.route.Route;

import java.util.HashMap;

/**
 * The domain groups of the network config, by group name; the address prober measures each
 * group's domains.
 */
public final class LatencyMap extends HashMap<String, DomainConfig> {
    /** The route decided for each base url (UrlRouteResolver.findRoute), kept with this config. */
    public final HashMap<String, Route> cache = new HashMap<>();
}
