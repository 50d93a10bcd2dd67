package app.call.model

/** Posted once when the message tabs first show. */
class LeMarker
