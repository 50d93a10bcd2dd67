/*
 * Orders CameraConfig items by size height, ascending; any other type throws ClassCastException.
 */
package app.camera3

import java.util.Comparator

class HeightComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        lhs as CameraConfig; rhs as CameraConfig
        return compareValues(lhs.size.height, rhs.size.height)
    }
}
