/*
 * Resets the voice-record header when playback finishes. It sets the shared state back to Play,
 * swaps the icon back and stops the shared player if it still reports playing, matching the
 * Playing-to-Play tap in RecordPlayClickListener.
 */
package app.dialog3

import android.media.MediaPlayer
import com.syradex.lite.vibe.app.R
import app.binding2.BaseProgressHeaderBinding
import kotlin.jvm.internal.Ref

internal class PlaybackCompletionListener(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val holder: BaseProgressHeaderBinding,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        // The state goes back to Play, so the next tap on the icon starts playback again instead
        // of trying to stop it.
        stateRef.element = VoiceRecordHelper.State.Play
        holder.mIconImage.setImageResource(R.mipmap.pwu)
        val mediaPlayer = VoiceRecordHelper.mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }
}
