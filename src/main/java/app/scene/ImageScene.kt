package app.scene

/**
 * The photo wall's tabs (recommended, top-up, new); the current one's name goes into the wall's
 * reports as where the tap came from.
 */
enum class ImageScene {
    ImageRec,
    ImageTopUp,
    ImageNew,
}
