package app.audit

/**
 * Route interface (RalraTia) of the incoming call of the new ("v2") call process: the incoming call
 * dialog hands the user's answer to it instead of accepting the call itself, and the live room's
 * call handler hands it a rejection.
 */
interface LiveCallback {
    /** The user answered the incoming call. */
    fun onStart()

    /** The user hung up the incoming call before it started. */
    fun onStop()

    /** The user rejected the call offered in the live room. */
    fun reject()
}
