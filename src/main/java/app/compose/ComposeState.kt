package app.compose

/** The compose screen state service; it is set up before the screen's content is shown. */
interface ComposeState {
    fun initialize()
}
