package pay.module;

import app.marker.Marker;

/**
 * The Marker route (RalraTia). Marker has no members, so neither has this.
 */
public final class PayModule implements Marker {
}
