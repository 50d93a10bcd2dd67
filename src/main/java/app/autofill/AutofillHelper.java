/*
 * Static accessors for a view's content capture importance, its content capture session and its
 * autofill id. wrapAutofillId puts the id in a holder only on API 26 and above.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillHelper {

    public static final class ContentCaptureImportance {
        public static void setImportantForContentCapture(View view) {
            view.setImportantForContentCapture(1);
        }
    }

    public static final class ContentCaptureSessionHelper {
        public static ContentCaptureSession fetchContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    public static AutofillIdHolder wrapAutofillId(View view) {
        // Below API 26 this returns null without touching the view, so callers must handle a null
        // holder.
        if (Build.VERSION.SDK_INT >= 26) {
            return new AutofillIdHolder(AutofillIdHelper.fetchAutofillId(view));
        }
        return null;
    }

    public static final class AutofillIdHelper {
        public static AutofillId fetchAutofillId(View view) {
            return view.getAutofillId();
        }
    }
}
