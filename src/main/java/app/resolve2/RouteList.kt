package app.resolve2

/** The probed hosts, fastest first (AddressProber.probeAddresses). */
data class RouteList(val routes: List<Measurement>)
