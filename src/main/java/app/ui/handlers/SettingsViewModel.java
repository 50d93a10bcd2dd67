/*
 * View model with a single integer load-state observable that starts as null.
 */
package app.ui.handlers;

import androidx.lifecycle.Lx;

import app.livedata.IntValue;

public final class SettingsViewModel extends Lx {

    public SettingsViewModel() {
    }

    {
        this.loadState = new IntValue(null);
    }

    public final IntValue loadState;
}
