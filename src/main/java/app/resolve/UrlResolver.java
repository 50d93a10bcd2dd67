/*
 * Interface that finds a Route for an HttpUrl and applies a given Route to produce an HttpUrl.
 */
package app.resolve;

import com.syradex.lib.domain_optimization_api.utils.HttpUrl;

import app.route.Route;

public interface UrlResolver {
    Route findRoute(HttpUrl httpUrl);
    HttpUrl applyRoute(HttpUrl httpUrl, Route route);
}
