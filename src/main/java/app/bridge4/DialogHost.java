package app.bridge4;

import androidx.fragment.app.mi;

import app.viewmodel2.WebBridge;

/**
 * Adds nothing to WebBridge and only forwards the fragment manager and error handler.
 */
public final class DialogHost extends WebBridge {
    public DialogHost(mi fragmentManager, qFu.kg_2 errorHandler) {
        super(fragmentManager, errorHandler);
    }
}
