package app.camera3

import android.util.Size

/** Orders camera output sizes by area (width times height), smallest first. */
class SizeAreaComparator<T : Size> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        (a.width.toLong() * a.height).compareTo(b.width.toLong() * b.height)
}
