/*
 * Runnable that passes an integer to the music panel's play-state handler: 723 when the code is
 * 723, otherwise the stored value.
 */
package app.live.ui4;

public final class PresenterDispatchRunnable implements Runnable {

    public final int code;
    public final MusicPanel presenter;
    public final int value;

    public PresenterDispatchRunnable(int code, MusicPanel presenter, int value) {
        this.code = code;
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public final void run() {
        int intValue = this.code == 723 ? 723 : value;
        MusicPanel.onPlayStateChanged(presenter, intValue);
    }
}
