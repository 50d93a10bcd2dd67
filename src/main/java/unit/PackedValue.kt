package unit

/** Two values packed into one long, the way layout offsets and sizes are stored. */
class PackedValue(@JvmField val packedValue: Long)
