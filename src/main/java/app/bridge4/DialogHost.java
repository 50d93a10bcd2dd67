/*
 * WebBridge subclass that only passes the activity and the error-handling function to its parent
 * constructor.
 */
package app.bridge4;

import androidx.fragment.app.FragmentActivity;

import app.viewmodel2.WebBridge;

public final class DialogHost extends WebBridge {
    public DialogHost(FragmentActivity fragmentManager, kotlin.jvm.functions.Function1 errorHandler) {
        super(fragmentManager, errorHandler);
    }
}
