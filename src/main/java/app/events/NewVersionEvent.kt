package app.events

/** Posted when the server asks for the new-version dialog; text is the dialog message. */
class NewVersionEvent(val text: String?)
