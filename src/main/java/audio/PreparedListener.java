/*
 * Finishes AudioPlayer2.open once prepareAsync completes: it logs, marks the player prepared,
 * sends event 10 and starts playback, which then sends 11.
 */
package audio;

import android.media.MediaPlayer;
import android.util.Log;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer2 audioPlayer;

    public PreparedListener(AudioPlayer2 audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // decode the obfuscated log text
        char[] decoded = new char[22];
        for (int index = 0; index < 22; index++) {
            int ch = "wsyrhTpe}iv SrTvitevih".charAt(index);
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
        // prepared is set before notifying, so both a listener reacting to 10 and the later
        // completion check see it as true.
        this.audioPlayer.prepared = true;
        this.audioPlayer.notifyListener(10);
        this.audioPlayer.start();
    }
}
