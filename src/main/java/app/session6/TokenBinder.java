package app.session6;

import androidx.activity.ComponentActivity;

import app.store.Logger;

import app.pay.presenter.PayPresenterActivity;

public final class TokenBinder extends BaseRunner {

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes this binder the presenter of handlerRef, which must be a PayPresenterActivity or the
     * cast throws. activityRef is not read.
     */
    public TokenBinder(
            ComponentActivity activityRef,
            Holder<BaseRunner> handlerRef
    ) {
        // decode the obfuscated tag text
        char[] chars = new char[12];
        for (int index = 0; index < 12; index++) {
            int c = "YtmTviwirxiv".charAt(index);
            // Only codes 33..127 are shifted; spaces and other characters are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String tag = new String(chars);
        new Logger.LogTag(tag);
        ((PayPresenterActivity) handlerRef).presenter = this;
    }

    /**
     * The binder only makes itself the screen's presenter; it runs no task of its own, so it has
     * no error text and its start, stop, refresh and release hooks have nothing to do.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }
}
