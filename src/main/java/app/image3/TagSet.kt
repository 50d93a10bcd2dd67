package app.image3

import android.graphics.drawable.Drawable

/** The drawables loaded for the images of a text, by key, so that drawing the text again reuses them. */
class TagSet<K> {
    private val drawables = HashMap<K, Drawable>()

    @Synchronized
    fun get(key: K): Drawable? = drawables[key]

    @Synchronized
    fun put(drawable: Drawable, key: K) {
        drawables[key] = drawable
    }

    @Synchronized
    fun remove(key: K) {
        drawables.remove(key)
    }
}
