package observer

/** What watches a call screen (CallScreenView.observer); the screen holds one, or none. */
interface CallObserver
