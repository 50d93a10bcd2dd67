/*
 * Logs when playback finishes and reports event 13 to the owning AudioPlayer2's listener, but only
 * while the player is marked prepared.
 */
package audio;

import android.media.MediaPlayer;
import android.util.Log;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer2 audioPlayer;

    public CompletionListener(AudioPlayer2 audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // decode the obfuscated log text
        char[] decoded = new char[22];
        for (int index = 0; index < 22; index++) {
            int ch = "wsyrhTpe}iv srGsqtpixi".charAt(index);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int wrapped = ch % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                ch = wrapped + 33;
            }
            decoded[index] = (char) ch;
        }
        Log.i(AudioPlayer2.TAG, new String(decoded));
        // After an error, reset has already cleared prepared, so a completion that follows sends
        // no 13.
        if (this.audioPlayer.prepared) {
            this.audioPlayer.notifyListener(13);
        }
    }
}
