package app.image

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes bitmaps to files. */
object BitmapSaver {

    /** Writes [bitmap] to [file] as a full-quality JPEG, replacing what the file held. */
    @JvmStatic
    fun save(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
    }
}
