/*
 * Counts SoundPool load completions against a movie's audio entries and calls a callback once the
 * count reaches the number of entries.
 */
package app.download7

import android.media.SoundPool
import android.util.Log
import app.strings.ReviewConfig
import com.opensource.svgaplayer.proto.MovieEntity
import kotlin.jvm.internal.Ref
import runtime.flags.RuntimeFlags

class AudioLoadListener(
    val counter: Ref.IntRef,
    val movie: MovieEntity,
    val onAllLoaded: () -> Unit
) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
        val tag = ReviewConfig.decodeString("WZKETevwiv")
        val message = ReviewConfig.decodeString("tsspcgsqtpixi")
        if (RuntimeFlags.logEnabled) {
            Log.i(tag, message)
        }
        // Every callback increments the shared counter, whatever the status or sampleId.
        val loadedCount = counter.element + 1
        counter.element = loadedCount
        // With three audios, the third callback makes the count 3 and calls onAllLoaded, and each
        // later callback calls it again.
        if (loadedCount >= movie.audios.size) {
            onAllLoaded()
        }
    }
}
