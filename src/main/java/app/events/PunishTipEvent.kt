package app.events

/** Posted after a punishment notice was handled, so open screens can show the punish tip. */
class PunishTipEvent
