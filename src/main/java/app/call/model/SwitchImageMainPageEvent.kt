package app.call.model

/** Asks the home screen to switch to its first (image) page. */
class SwitchImageMainPageEvent
