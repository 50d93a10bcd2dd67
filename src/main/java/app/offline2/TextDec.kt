package app.offline2

import app.strings.StringDecoder

/** The text of a hidden literal (ResourceCache's path parts), handed on unchanged by StringDecoder. */
internal fun String.dec(): String = StringDecoder.decode(this)
