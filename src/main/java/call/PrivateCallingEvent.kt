package call

/** A private call started ([calling]) or ended. */
class PrivateCallingEvent(val calling: Boolean)
