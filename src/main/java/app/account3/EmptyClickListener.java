/*
 * Gives a view a click listener whose click changes no state.
 */
package app.account3;

import android.view.View;

import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment;

// Click listener that performs no action.
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultValue = PayDialogFragment.DEFAULT_VALUE;
    }
}
