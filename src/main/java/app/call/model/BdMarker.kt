package app.call.model

/** Posted when a PK room's live ends by a server command. */
class BdMarker
