package suppliers

/** Makes the maps a container fills. */
interface MapSupplier {
    fun createMap(): HashMap<Any?, Any?>
}
