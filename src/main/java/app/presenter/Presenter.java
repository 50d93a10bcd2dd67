/*
 * A presenter whose lifecycle callbacks are all empty and whose onCreate returns null. Its
 * constructor builds a log channel whose name is decoded from a fixed string, then registers
 * itself with the host.
 */
package app.presenter;

import app.store.Logger;

import pay.ui.cardform.CardFormActivity;

public final class Presenter implements PresenterView {
    /**
     * The host must be a CardFormActivity, because the constructor casts it to register itself;
     * any other Host makes the cast throw.
     */
    public Presenter(Host host) {
        // decode the channel name
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "GevhTviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // Each character in the printable range is shifted within that 94-character range; the
        // wrap on a negative remainder keeps the result printable.
        String name = new String(chars);
        new Logger.LogChannel(name);
        ((CardFormActivity) host).setPresenter(this);
    }

    @Override
    public String onCreate() {
        return null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void onDestroy2() {

    }

    @Override
    public void onRefresh() {

    }

}
