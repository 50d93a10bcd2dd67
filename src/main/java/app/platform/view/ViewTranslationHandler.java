/*
 * Singleton that requires non-null call info, then returns whether BannerHost handles the input
 * event for the view.
 */
package app.platform.view;

import android.view.View;

import app.input.CallBizInfo;
import app.input.InputEvent;

public final class ViewTranslationHandler {
    public static final ViewTranslationHandler INSTANCE = new ViewTranslationHandler();

    public final boolean performTranslation(View view, CallBizInfo callBizInfo, InputEvent inputEvent) {
        callBizInfo.getClass();
        return BannerHost.handle(view, inputEvent);
    }
}
