package app.bundle

import android.os.Bundle
import android.os.Parcelable

/** The parcelable argument under the name given as characters; null when absent. */
@Suppress("DEPRECATION")
fun readParcelableArgument(name: CharArray, bundle: Bundle): Parcelable? = bundle.getParcelable(String(name))
