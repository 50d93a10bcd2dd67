package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * Rings an incoming call from a file path or URL, over and over until stopped. The call screen
 * falls back to it when the live pusher can't play the ringtone as an effect.
 */
class RingtonePlayer(private val context: Context) {

    private var player: MediaPlayer? = null

    /** Stops any ring still going, then rings [url] in a loop once it is prepared. */
    fun play(url: String?) {
        stop()
        if (url.isNullOrEmpty()) return
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer.setDataSource(context, Uri.parse(url))
            mediaPlayer.isLooping = true
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
            player = mediaPlayer
        } catch (e: Exception) {
            // An unreadable source leaves the call silent rather than failing it.
            mediaPlayer.release()
        }
    }

    /** Stops the ring and frees its player; a later play starts a new one. */
    fun stop() {
        val current = player ?: return
        player = null
        try {
            if (current.isPlaying) current.stop()
        } catch (e: IllegalStateException) {
            // Not prepared yet: there is nothing to stop, only to release.
        }
        current.release()
    }

    fun release() = stop()
}
