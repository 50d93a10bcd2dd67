/*
 * Carries an autofill id in an Object-typed field, which readers cast back to AutofillId before
 * use.
 */
package app.autofill;

import android.view.autofill.AutofillId;

public final class AutofillIdHolder {
    public final Object autofillId;

    public AutofillIdHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }
}
