package app.call.model

/** A random match finished, so that the user info is fetched again. */
class RandomMatchEvent
