/*
 * A BaseHandler whose constructor builds a log tag from a decoded string and then sets itself as
 * the presenter of the given owner.
 */
package app.binder;

import androidx.activity.ComponentActivity;

import app.store.Logger;

import app.ui.host.ViewHostActivity;

public final class SessionBinder extends BaseHandler {

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * handlerRef must be a ViewHostActivity, or the cast below throws ClassCastException.
     * activityRef is not used.
     */
    public SessionBinder(
            ComponentActivity activityRef,
            Owner<BaseHandler> handlerRef
    ) {
        // decode the obfuscated tag text
        char[] chars = new char[19];
        for (int index = 0; index < 19; index++) {
            int c = "RixFeromrkTviwirxiv".charAt(index);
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
        // The LogTag is created but not kept in a field.
        new Logger.LogTag(tag);
        ((ViewHostActivity) handlerRef).presenter = this;
    }
}
