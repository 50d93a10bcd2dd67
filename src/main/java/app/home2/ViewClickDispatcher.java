/*
 * Routes a View click to one of four behaviours selected by the integer type, casting target to
 * the class that behaviour needs, so a mismatched type and target throws ClassCastException. Type
 * 0 sets the search screen's clear button text to an empty string, type 1 toggles a stored
 * preference and reflects it on a view, type 2 dismisses a dialog, and other types forward the
 * click to a capture layout's listener.
 */
package app.home2;

import app.ui5.FullBleedDialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.binding2.Session;
import app.live.room.ui.SearchActivity;
import app.logexport.ImageDialogs;
import app.prefs.PrefsAccess;
import app.storage.PrefsStore;

import kotlin.Lazy;

import capture.CaptureClickListener;

import com.luck.picture.lib.camera.view.CaptureLayout;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int zero = SearchActivity.ZERO;
                TextView textView = searchActivity.getBinding().clearButton;
                char[] emptyChars = new char[0];
                textView.setText(new String(emptyChars));
                return;
            case 1:
                Session session = (Session) this.target;
                Handler handler = ImageDialogs.mainHandler;
                View view = session.flagView;
                Lazy prefsHolder = PrefsAccess.holder;
                // The stored flag is inverted on each click; unlike ClickDispatcher's similar
                // case, only the view's selected state and the preference are updated, with no
                // log, window flag, toast or event.
                boolean enabled = !PrefsAccess.readFlagD();
                view.setSelected(enabled);
                PrefsStore prefs = PrefsAccess.getPrefs();
                // Characters outside 33 to 127 pass through unchanged; for example '~' (126) gives
                // 126 − 37 = 89, and 89 + 33 = 122 yields 'z'.
                char[] keyChars = new char[20];
                // Shifts each printable ASCII character back by 37 within the 94-character range.
                for (int index = 0; index < 20; index++) {
                    int charAt = "yichsomxcxsspcirefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    keyChars[index] = (char) charAt;
                }
                prefs.putBoolean(new String(keyChars), enabled);
                return;
            case 2:
                ((FullBleedDialog) this.target).dismiss();
                return;
            default:
                // Forwards the click to the layout's kg listener when it is set; a null listener
                // makes the click a no-op.
                CaptureClickListener listener = ((CaptureLayout) this.target).kg;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
        }
    }
}
