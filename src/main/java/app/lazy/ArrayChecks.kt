package app.lazy

/** True when the array is there and holds at least two elements. */
fun IntArray?.hasTwoOrMoreElements(): Boolean = this != null && size >= 2
