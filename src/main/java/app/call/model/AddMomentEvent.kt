package app.call.model

/** Posted after a moment was added, so that the home tabs move to the moments tab. */
class AddMomentEvent
