/*
 * Pairs a view with its content capture session and derives child autofill ids from them, while
 * the nested SessionApi forwards each call straight to the session. newAutofillId is the path that
 * combines both: it gets the view's own autofill id through AutofillHelper, then asks the session
 * for a child id keyed by the given number.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureHolder {
    /**
     * Held as Object and cast to ContentCaptureSession in newAutofillId, only after the API 29
     * check has passed.
     */
    public final Object session;
    public final View view;

    public ContentCaptureHolder(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public final AutofillId newAutofillId(long j) {
        // Below API 29 no id is produced, so callers get null.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
        AutofillIdHolder wrapAutofillId = AutofillHelper.wrapAutofillId(this.view);
        // This check holds here, because wrapAutofillId returns null only below API 26 and this
        // point is reached only at API 29 or above.
        Objects.requireNonNull(wrapAutofillId);
        return SessionApi.newAutofillId(contentCaptureSession, (AutofillId) wrapAutofillId.autofillId, j);
    }

    public static final class SessionApi {
        public static ViewStructure createVirtualStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
            return contentCaptureSession.newVirtualViewStructure(autofillId, j);
        }

        public static void notifyViewGone(ContentCaptureSession contentCaptureSession, AutofillId autofillId) {
            contentCaptureSession.notifyViewDisappeared(autofillId);
        }

        public static void notifyTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence charSequence) {
            contentCaptureSession.notifyViewTextChanged(autofillId, charSequence);
        }

        public static void notifyViewsGone(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] ids) {
            contentCaptureSession.notifyViewsDisappeared(autofillId, ids);
        }

        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
            contentCaptureSession.notifyViewAppeared(viewStructure);
        }

        /**
         * The session builds an id for the child numbered j under the given parent id.
         */
        public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
            return contentCaptureSession.newAutofillId(autofillId, j);
        }
    }
}
