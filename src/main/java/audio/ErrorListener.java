/*
 * Handles MediaPlayer errors for AudioPlayer2: it logs the first error code, resets the player,
 * which clears prepared, and sends event 14.
 */
package audio;

import FormatUtil.CharLoopHelper;

import android.media.MediaPlayer;
import android.util.Log;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer2 audioPlayer;

    public ErrorListener(AudioPlayer2 audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        StringBuilder builder = new StringBuilder();
        // decode the obfuscated log text
        char[] decoded = new char[19];
        for (int index = 0; index < 19; index++) {
            int ch = "wsyrhTpe}iv ivvsv> ".charAt(index);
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
        // Only the first code i is logged; the extra code i2 is not used.
        Log.i(AudioPlayer2.TAG, CharLoopHelper.buildMessage(decoded, builder, i));
        this.audioPlayer.reset();
        this.audioPlayer.notifyListener(14);
        // Returning false tells the platform that the error was not handled, so it may go on to
        // call the completion listener, which then skips event 13 because prepared is now false.
        return false;
    }
}
