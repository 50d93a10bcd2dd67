package encoding

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import java.io.File

/** Writes a decoded resource to a cache file (the shape of Glide's ResourceEncoder). */
interface AnimationValue {
    /** Whether the data was written to [file]. */
    fun encodeToFile(p: Any, file: File, p2: Options): Boolean

    fun getEncodeStrategy(p: Options): EncodeStrategy
}
