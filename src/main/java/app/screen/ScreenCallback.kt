package app.screen

/** A screen that can load its content again, asked to when its host posts a reload. */
interface ScreenCallback {
    fun reload()
}
