package app.record

/**
 * Base of the large-image monitor's records (ImageRecord, SvgaRecord): each says how it is
 * cleared and released.
 */
abstract class Record {

    abstract fun clear()

    abstract fun release()
}
